/*
 * Base for a lock screen whose clock stays current: while in the foreground it listens for minute
 * ticks and clock or time-zone changes, copies the current local date and time into the protected
 * fields, then calls the subclass's updateTimeUi to redraw. Sound and vibrate switches come from
 * SuperSettingsActivity's stored settings.
 */
package com.CXScreenLock.SuperUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.Time;

@SuppressWarnings("deprecation")
public abstract class SuperScreenLockActivity extends Activity {

	protected int hour, minute, year, month, monthDay, weekDay;

	//the clock changed: show it again
	private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			readTime();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		registerReceiver(mTimeReceiver, filter);
		// Read at once, since the next tick can be up to a minute away.
		readTime();
	}

	@Override
	protected void onPause() {
		unregisterReceiver(mTimeReceiver);
		super.onPause();
	}

	private void readTime() {
		Time time = new Time();
		time.setToNow();
		hour = time.hour;
		minute = time.minute;
		year = time.year;
		month = time.month + 1;//Time counts months from 0
		monthDay = time.monthDay;
		weekDay = time.weekDay;
		updateTimeUi();
	}

	public abstract void updateTimeUi();

	public boolean getSoundStatus() {
		return SuperSettingsActivity.getStatus(this, SuperSettingsActivity.SOUND);
	}

	public boolean getVibrateStatus() {
		return SuperSettingsActivity.getStatus(this, SuperSettingsActivity.VIBRATE);
	}
}
