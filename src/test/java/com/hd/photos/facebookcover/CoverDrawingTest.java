/*
 * Robolectric tests that draw a horizontal stroke on the cover with each brush style and compare
 * renders taken before and after it. stroke chooses a style through the style dialog and returns
 * the before/after pair. changedSpots samples three points along the stroke line, so 3 means ink
 * along its whole length and 0 means none.
 */
package com.hd.photos.facebookcover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.mivinix.besteditor.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Strokes drawn on the cover with the screen's brushes, as pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverDrawingTest extends CoverScreenBase {

	/** Draws from (40, 60) to (200, 60) with style number i of the style dialog. */
	private Bitmap[] stroke(int style) {
		click(R.id.cover_style);
		shadowOf(alert()).clickOnItem(style);
		// Rendered after the style is chosen, so only the stroke itself can differ in the after
		// image.
		Bitmap before = render();
		touch(cover, 40, 60, 120, 60, 200, 60);
		return new Bitmap[] { before, render() };
	}

	/** How many of three spots along the stroke show a change within 10 px. */
	private static int changedSpots(Bitmap[] images) {
		int spots = 0;
		// x takes 50, 120 and 190; each spot checks a 21x21 box (x-10 to x+10, y 50 to 70) around
		// the stroke line at y 60.
		for (int x = 50; x <= 190; x += 70) {
			boolean changed = false;
			for (int dx = -10; dx <= 10; dx++)
				for (int y = 50; y <= 70; y++)
					changed |= images[0].getPixel(x + dx, y) != images[1].getPixel(x + dx, y);
			spots += changed ? 1 : 0;
		}
		return spots;
	}

	@Test
	public void everyStyleLeavesInkAlongTheStroke() {
		click(R.id.cover_draw);
		for (int i = 0; i < FacebookCoverActivity.STYLES.length; i++) {
			assertEquals("style " + i, 3, changedSpots(stroke(i)));
			// Takes the stroke away before the next style is tried.
			click(R.id.cover_undo);
		}
	}

	@Test
	public void disappearingInkFades() {
		click(R.id.cover_draw);
		// Index 17 of the style list, which FacebookCoverActivityTest shows selects
		// BrushStyle.disappearingInk.
		Bitmap[] images = stroke(17);
		assertEquals(3, changedSpots(images));
		// the cover asks to be drawn again while the ink fades, and no longer once it is gone
		shadowOf(cover).clearWasInvalidated();
		idle(100);
		assertTrue(shadowOf(cover).wasInvalidated());
		// 3.5 more seconds of looper time let the ink fade fully, so a fresh render compared with
		// the before image shows no change at any spot.
		idle(3500);
		images[1] = render();
		assertEquals(0, changedSpots(images));
		shadowOf(cover).clearWasInvalidated();
		idle(100);
		assertFalse(shadowOf(cover).wasInvalidated());
	}
}
