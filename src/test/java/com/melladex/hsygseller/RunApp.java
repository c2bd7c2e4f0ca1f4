/*
 * Launches the app outside a device so its first screen can be inspected from the command line.
 * main starts the backend, then runs Launch through JUnit so Robolectric can build the Android
 * sandbox. Launch opens the chosen activity, lets the main looper and background threads run for a
 * while, then prints the visible view tree and saves a PNG of the window. The exit code is 0 only
 * when the run succeeded, and any failure traces go to stderr.
 */
package com.melladex.hsygseller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * Starts the program here: the backend stand-in, then AppApplication and the launcher activity (or
 * -Dapp.activity=<class>) under Robolectric; prints the screen's views and texts and writes a PNG
 * (-Dapp.screenshot, default target/app.png). Run: mvn -q test-compile exec:java@run-app
 */
public class RunApp {
	public static void main(String[] args) throws Exception {
		// The backend is started in this process before the run, so it is already up while the
		// activity is created and running under the test runner.
		Backend.start();
		// Going through JUnitCore lets RobolectricTestRunner set up the Application, resources and
		// looper shadows; calling launch() directly would have none of them.
		Result r = new JUnitCore().run(Launch.class);
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	/**
	 * The qualifiers give a 360x640 dp screen at hdpi (1.5x), so the window and the screenshot
	 * come out at 540x960 px; NATIVE graphics mode makes draw() produce real pixels.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-hdpi")
	public static class Launch {
		@Test
		@SuppressWarnings("unchecked")
		public void launch() throws Exception {
			Application app = RuntimeEnvironment.getApplication();
			String name = System.getProperty("app.activity");
			// With app.activity set, the intent names that class in the app's package; otherwise
			// the manifest's launcher intent picks the activity.
			Intent i = name != null ? new Intent().setClassName(app, name)
					: app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// setup() drives create, start, resume and visible, so the decor view is attached and
			// laid out before anything is measured or drawn.
			Activity act = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i)
					.setup().get();
			// Each round sleeps 100 ms of real time so background work can finish, then advances
			// the paused main looper by 100 ms so posted and delayed callbacks run; 20 rounds give
			// about 2 s on both clocks.
			for (int t = 0; t < 20; t++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			}
			System.out.println("== started " + act.getClass().getName() + " (application " + app.getClass().getName() + ")");
			View root = act.getWindow().getDecorView();
			print(root, "");
			Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bmp));
			File out = new File(System.getProperty("app.screenshot", "target/app.png"));
			// The absolute path gives a relative name such as target/app.png a parent directory to
			// create.
			out.getAbsoluteFile().getParentFile().mkdirs();
			try (FileOutputStream os = new FileOutputStream(out)) {
				bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
			}
			System.out.println("== screenshot " + out + " " + bmp.getWidth() + "x" + bmp.getHeight());
		}

		/**
		 * Prints depth-first with two more spaces per level; a view that is not VISIBLE is skipped
		 * together with its whole subtree.
		 */
		private static void print(View v, String indent) {
			if (v.getVisibility() != View.VISIBLE) {
				return;
			}
			StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
			if (v.getId() != View.NO_ID) {
				try {
					// Ids that are not in the resources, such as ones generated at runtime, make
					// this throw; the view is then printed without a name.
					s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
				} catch (Exception noName) {
					// an id made in code
				}
			}
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				// Non-empty text takes precedence, and the hint is shown only for an empty field.
				if (tv.getText().length() > 0) {
					s.append(" \"").append(tv.getText()).append('"');
				} else if (tv.getHint() != null) {
					s.append(" hint \"").append(tv.getHint()).append('"');
				}
			}
			System.out.println(s);
			if (v instanceof ViewGroup) {
				ViewGroup g = (ViewGroup) v;
				for (int c = 0; c < g.getChildCount(); c++) {
					print(g.getChildAt(c), indent + "  ");
				}
			}
		}
	}
}
