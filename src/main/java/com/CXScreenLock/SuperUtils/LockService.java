/*
 * Keeps one screen-off receiver registered for the life of the service, so each time the screen
 * goes dark LockerActivity is started; onCreate registers and onDestroy unregisters that same
 * instance.
 */
package com.CXScreenLock.SuperUtils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.ValvaRel.LockerActivity;

//brings up the lock screen each time the screen turns off
public class LockService extends Service {

	private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A service has no task to start into, so without the new-task flag startActivity
			// throws.
			startActivity(new Intent(context, LockerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(mScreenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));//only delivered to receivers registered at run time
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mScreenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
