/*
 * Starts the app from its launcher intent under Robolectric and follows the splash screen to Home.
 * It waits until Home shows its banner and prices, prints each screen's visible texts and draws
 * Home's window into a PNG.
 */
package com.lorvolin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lorvolin.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the manifest's launcher activity as the device would, follows it to Home,
 * prints the texts Home shows and writes a picture of it to target/screens/home.png.
 * Run it with `mvn -q test -Dtest=AppStart`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

	@Test
	public void start() throws Exception {
		// The package manager resolves the manifest's launcher activity, so the same screen starts
		// as on a device.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = start(launch);
		System.out.println("== " + splash.getClass().getSimpleName() + "\n" + texts(splash));
		// Advancing the main looper's clock three seconds lets the splash screen start Home.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		final HomeActivity home = next(splash);
		waitFor("home data", () -> home.findViewById(R.id.bannerPager).getVisibility() == View.VISIBLE
				&& texts(home).contains("$"));
		final ImageView banner = (ImageView) home.findViewById(R.id.productIV);
		// A layout without productIV passes at once; otherwise the test waits for its picture to
		// load.
		waitFor("pictures", () -> banner == null || banner.getDrawable() != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		System.out.println("== " + home.getClass().getSimpleName() + "\n" + texts(home));
		View screen = home.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
		// render real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== picture: target/screens/home.png");
	}
}
