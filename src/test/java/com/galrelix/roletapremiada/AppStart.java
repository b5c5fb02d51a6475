/*
 * Runs the app under Robolectric from its launcher activity through each screen it opens, and
 * records every screen along the way. start() builds a Host, opens the launcher intent, then runs
 * the main looper in 100 ms slices. On each turn it prints new toasts and opens any started intent
 * that names a class in the app's own package. show() prints a screen's class, title, visible
 * texts and any showing dialog, then draws the window, with the dialog on top, into a 480×800
 * picture saved under target/screens.
 */
package com.galrelix.roletapremiada;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host (the README's start command): the server stand-in
 * on a free loopback port, the launcher activity, then each screen the app opens, until it waits
 * for the user. Each screen is printed and saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	/**
	 * Counts saved pictures, so the file names sort in the order the screens appeared: 01-…, 02-…
	 * and so on.
	 */
	private int shots;

	@Test
	public void start() throws Exception {
		Host host = new Host();
		System.out.println("server stand-in at " + host.server.url());
		Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
		Activity screen = Host.open(launch);
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 60000;
		String toast = null;
		// The loop ends after 5000 ms with no new screen, because quietSince is reset on each
		// opened one, or 60000 ms after the launch, whichever comes first.
		while (System.currentTimeMillis() - quietSince < 5000 && System.currentTimeMillis() < end) {
			Host.run(100);
			String t = ShadowToast.getTextOfLatestToast();
			// Only a toast text that differs from the last one printed is logged, so a toast that
			// stays latest over many turns is printed once.
			if (t != null && !t.equals(toast))
				System.out.println("toast: " + (toast = t));
			Intent next = host.nextStarted();
			if (next == null)
				continue;
			// Intents with no component, such as a chooser or a view intent, or aimed at another
			// package, are printed and skipped, because Host.open needs a class name to build the
			// activity.
			if (next.getComponent() == null || !next.getComponent().getPackageName().equals(host.app.getPackageName())) {
				System.out.println("the app opens outside: " + next);
				continue;
			}
			// The current screen is pictured before the next one replaces it.
			show(screen);
			screen = Host.open(next);
			quietSince = System.currentTimeMillis();
		}
		show(screen);
		host.stop();
	}

	private void show(Activity screen) throws Exception {
		View root = screen.getWindow().getDecorView();
		System.out.println("== screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
		System.out.println("title: " + screen.getTitle());
		System.out.println("texts: " + Host.texts(root));
		Dialog dialog = Host.dialog();
		if (dialog != null)
			System.out.println("dialog: " + Host.dialogText());
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(root, canvas, 480, 800);
		if (dialog != null) {
			// The dialog is drawn on the same canvas, moved 20 right and 200 down and sized
			// 440×400, so it lands over the middle of the screen picture.
			canvas.translate(20, 200);
			draw(dialog.getWindow().getDecorView(), canvas, 440, 400);
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, String.format("%02d-%s.png", ++shots, screen.getClass().getSimpleName()));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + file);
	}

	private static void draw(View view, Canvas canvas, int width, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		view.draw(canvas);
	}
}
