/*
 * Runs one walk-through: opens the launcher activity, builds the service that activity started,
 * sends a screen-off broadcast and opens the activity it started, saving each as a picture.
 * Classes are found by name from the recorded intents, so the walk follows whatever the app
 * starts.
 */
package com.ValvaRel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

//Starts the app with Robolectric as its host, as Android would, and writes each screen it shows to target/screens/
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		// Sets the emulated clock to the real time, so the saved lock screen shows the time of the
		// run.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		Application app = RuntimeEnvironment.getApplication();
		show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "settings");

		//the screen turns off: the lock service the settings screen started brings up the lock screen
		Robolectric.buildService(Class.forName(shadowOf(app).getNextStartedService().getComponent().getClassName())
				.asSubclass(android.app.Service.class)).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered on the main looper, so it runs before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		show(shadowOf(app).getNextStartedActivity(), "lock");
	}

	private static void show(Intent intent, String name) throws Exception {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		View view = activity.getWindow().getDecorView();
		// setup() has laid the window out, so the size is not zero; createBitmap throws on a zero
		// width or height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getAbsolutePath());
	}
}
