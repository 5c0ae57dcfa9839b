/*
 * Keeps the lock, sound and vibrate switches as booleans in the private "settings" preferences and
 * starts or stops LockService to match the lock switch. Each creation writes the stored lock value
 * back through openLock, so the service is brought in line with the switch whenever this screen
 * opens.
 */
package com.CXScreenLock.SuperUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SuperSettingsActivity extends Activity {

	static final String LOCK = "lock", SOUND = "sound", VIBRATE = "vibrate";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		openLock(getLockStatus());//the lock service runs while the lock is on
	}

	//each switch is on until it is switched off
	static boolean getStatus(Context context, String key) {
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean(key, true);
	}

	private void setStatus(String key, boolean status) {
		getSharedPreferences("settings", MODE_PRIVATE).edit().putBoolean(key, status).commit();
	}

	public boolean getLockStatus() {
		return getStatus(this, LOCK);
	}

	public boolean getSoundStatus() {
		return getStatus(this, SOUND);
	}

	public boolean getVibrateStatus() {
		return getStatus(this, VIBRATE);
	}

	public void openLock(boolean open) {
		setStatus(LOCK, open);
		Intent service = new Intent(this, LockService.class);
		// A start while the service already runs does not create it again, so only one screen-off
		// receiver is registered.
		if (open) {
			startService(service);
		} else {
			stopService(service);
		}
	}

	public void openSound(boolean open) {
		setStatus(SOUND, open);
	}

	public void openVibrate(boolean open) {
		setStatus(VIBRATE, open);
	}
}
