/*
 * Tests the lock screen: its images spell a set time and follow a minute tick, a drag near the top
 * finishes it with vibration and sound only where the settings allow, and a lower release puts the
 * layout back. Images are compared by drawable resource id through SetActivityTest.image.
 */
package com.ValvaRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LockerActivityTest {

	private static LockerActivity open() {
		return Robolectric.buildActivity(LockerActivity.class).setup().get();
	}

	@Test
	public void showsTheClockAndFollowsIt() {
		SystemClock.setCurrentTimeMillis(new GregorianCalendar(2026, 11, 16, 21, 5).getTimeInMillis());
		LockerActivity activity = open();
		int[] ids = {R.id.time01, R.id.time02, R.id.time04, R.id.time05, R.id.date01, R.id.date02, R.id.date03,
				R.id.date04, R.id.date06, R.id.date07, R.id.date09, R.id.date10, R.id.weekimage};
		// Read digit by digit: hour 21 and minute 05, the four year digits, month 12 (the 11
		// given, as GregorianCalendar counts from 0, plus one), day 16 and weekday 3 with Sunday
		// as 0.
		int[] shown = {R.drawable.number2, R.drawable.number1, R.drawable.number0, R.drawable.number5,
				R.drawable.time_2, R.drawable.time_0, R.drawable.time_2, R.drawable.time_6,
				R.drawable.time_1, R.drawable.time_2, R.drawable.time_1, R.drawable.time_6, R.drawable.week3_e};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], SetActivityTest.image(activity, ids[i]));
		}
		SystemClock.setCurrentTimeMillis(new GregorianCalendar(2026, 11, 16, 21, 6).getTimeInMillis());
		// The tick reaches the registered receiver, which rereads the clock, so the last minute
		// digit goes from 5 to 6.
		activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.number6, SetActivityTest.image(activity, R.id.time05));
	}

	/**
	 * Drags the target from y 400 to toY and lets go, then moves the looper two seconds ahead so
	 * whatever the release posts has run.
	 */
	private static void slide(LockerActivity activity, float toY) {
		View target = activity.findViewById(R.id.targetImage);
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		float[] ys = {400, toY, toY};
		for (int i = 0; i < actions.length; i++) {
			target.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, ys[i], 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static void assertUnlocks(boolean withVibrationAndSound) {
		LockerActivity activity = open();
		slide(activity, 50);
		assertTrue(activity.isFinishing());
		// The shadow vibrator reports 0 when vibrate was never called.
		assertEquals(withVibrationAndSound ? 100 : 0, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		SoundPool pool = ReflectionHelpers.getField(activity, "mPool");
		assertEquals(withVibrationAndSound, shadowOf(pool).wasResourcePlayed(R.raw.lock03));
	}

	@Test
	public void slideToTheTopUnlocksWithVibrationAndSoundWhereTheyAreOn() {
		// Both switches start on, so the first clicks turn them off and the second ones back on;
		// each LockerActivity opened after reads the same stored settings.
		SetActivity settings = SetActivityTest.open();
		settings.findViewById(R.id.soundImage).performClick();
		settings.findViewById(R.id.vibrateImage).performClick();
		assertUnlocks(false);
		settings.findViewById(R.id.soundImage).performClick();
		settings.findViewById(R.id.vibrateImage).performClick();
		assertUnlocks(true);
	}

	@Test
	public void letGoLowerBouncesBackAndStays() {
		LockerActivity activity = open();
		View layout = activity.findViewById(R.id.allLayout);
		int top = layout.getTop();
		slide(activity, 300);
		assertFalse(activity.isFinishing());
		assertEquals(top, layout.getTop());
	}
}
