/*
 * Tests the settings screen: every switch starts on, a tap flips its image and the stored value
 * outlives the activity, the about dialog's buttons start the expected intents, and the lock
 * switch decides whether screen-off brings up LockerActivity. The open and image helpers are
 * shared with LockerActivityTest.
 */
package com.ValvaRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.CXScreenLock.SuperUtils.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	static SetActivity open() {
		return Robolectric.buildActivity(SetActivity.class).setup().get();
	}

	static int image(android.app.Activity activity, int id) {
		// Gives the resource id the ImageView's drawable was created from, so tests compare ids
		// rather than pixels.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensWithEverySwitchOn() {
		SetActivity activity = open();
		assertEquals(R.drawable.yes, image(activity, R.id.powerImage));
		assertEquals(R.drawable.yes, image(activity, R.id.soundImage));
		assertEquals(R.drawable.yes, image(activity, R.id.vibrateImage));
	}

	@Test
	public void tapFlipsEachSwitchAndKeepsIt() {
		SetActivity activity = open();
		int[] switches = {R.id.powerImage, R.id.soundImage, R.id.vibrateImage};
		for (int id : switches) {
			activity.findViewById(id).performClick();
			assertEquals(R.drawable.no, image(activity, id));
		}
		// A new activity reads its switches from preferences, so these checks show the values were
		// stored, not only drawn.
		SetActivity again = open();
		for (int id : switches) {
			assertEquals(R.drawable.no, image(again, id));
		}

		again.findViewById(R.id.soundImage).performClick();
		assertEquals(R.drawable.yes, image(again, R.id.soundImage));
		assertEquals(R.drawable.yes, image(open(), R.id.soundImage));
	}

	@Test
	public void aboutBoxRatesShowsMoreAppsAndCloses() {
		SetActivity activity = open();
		assertEquals("market://details?id=com.ValvaRel", pressAbout(activity, AlertDialog.BUTTON_POSITIVE).getDataString());
		assertEquals("http://catalog.example", pressAbout(activity, AlertDialog.BUTTON_NEUTRAL).getDataString());
		assertNull(pressAbout(activity, AlertDialog.BUTTON_NEGATIVE));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	private static Intent pressAbout(SetActivity activity, int button) {
		// Each press opens a new dialog, and getLatestDialog returns the newest one.
		activity.findViewById(R.id.about).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Dialog button clicks are posted to the main looper, so it is drained before the started
		// activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void screenOffBringsUpTheLockScreenOnlyWhileTheLockIsOn() {
		SetActivity activity = open();
		Application app = activity.getApplication();
		// Robolectric only records startService, so the service is built and created by hand from
		// the intent SetActivity started.
		ServiceController<LockService> service = Robolectric.buildService(LockService.class, shadowOf(app).getNextStartedService()).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LockerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.powerImage).performClick();
		assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// stopService is likewise only recorded, so destroy is called by hand to unregister the
		// receiver.
		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
