/*
 * A smoke test for the two launcher activities. Each one is built and started with Robolectric,
 * its decor view is drawn into a bitmap and saved as a PNG, and the distinct colours in a pixel
 * sample are counted. More than one colour is taken to mean the screen drew more than a single
 * flat fill.
 */
package com.mivinix.besteditor.photocollage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.hd.photos.facebookcover.FacebookCoverActivity;
import com.mivinix.besteditor.photocollage.framescollages.FramesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Starts the two launcher screens and writes what each shows to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	@Test
	public void launcherScreensStartAndShowSomething() throws Exception {
		assertTrue(shoot(FramesActivity.class) > 1);
		assertTrue(shoot(FacebookCoverActivity.class) > 1);
	}

	/** Returns how many colours the screen shows. */
	private static int shoot(Class<? extends Activity> screen) throws Exception {
		// setup() takes the activity through create, start, resume and visible, so the decor view
		// has been laid out with a size to draw.
		View root = Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// A relative path, resolved against the test's working directory.
		File out = new File("target/screens", screen.getSimpleName() + ".png");
		out.getParentFile().mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		Set<Integer> colours = new HashSet<Integer>();
		// Samples every fourth pixel in each direction, one pixel in sixteen, which is enough to
		// tell one colour from several.
		for (int y = 0; y < bitmap.getHeight(); y += 4)
			for (int x = 0; x < bitmap.getWidth(); x += 4)
				colours.add(bitmap.getPixel(x, y));
		return colours.size();
	}
}
