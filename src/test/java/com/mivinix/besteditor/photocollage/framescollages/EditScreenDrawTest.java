package com.mivinix.besteditor.photocollage.framescollages;

import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.click;
import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.open;
import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mivinix.besteditor.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Freehand drawing on the edit screen, checked on the pixels the view draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenDrawTest {

	static Bitmap shot(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** A short stroke along y from x 40 to 140. */
	static void stroke(View view, float y) {
		touch(view, MotionEvent.ACTION_DOWN, 40, y);
		for (int x = 50; x <= 140; x += 10)
			touch(view, MotionEvent.ACTION_MOVE, x, y);
		touch(view, MotionEvent.ACTION_UP, 140, y);
	}

	/** How many pixels of the band around y the view shows unlike the given picture. */
	static int changed(View view, Bitmap before, int y) {
		Bitmap after = shot(view);
		int count = 0;
		for (int py = y - 30; py < y + 30; py++)
			for (int px = 10; px < 170; px++)
				if (after.getPixel(px, py) != before.getPixel(px, py))
					count++;
		return count;
	}

	@Test
	public void everyOfferedStyleLeavesAStroke() throws Exception {
		EditScreen screen = open();
		click(screen, "Draw");
		String[] names = screen.getResources().getStringArray(R.array.edit_brush_names);
		assertEquals(EditScreen.BRUSH_STYLES.length, names.length);
		Bitmap blank = shot(screen.stickerView);
		for (int i = 0; i < names.length; i++) {
			click(screen, "Brush");
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
			assertEquals(EditScreen.BRUSH_STYLES[i], screen.brushStyle);
			stroke(screen.stickerView, 100);
			assertTrue(names[i], changed(screen.stickerView, blank, 100) > 0);
			click(screen, "Undo");
		}
	}

	@Test
	public void colourAppliesAndUndoRedoGoNewestFirst() throws Exception {
		EditScreen screen = open();
		View view = screen.stickerView;
		Bitmap blank = shot(view);
		click(screen, "Draw");
		stroke(view, 60);
		click(screen, "Colour");
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
		for (int i = 0; i < swatches.getChildCount(); i++)
			if (Integer.valueOf(Color.BLUE).equals(swatches.getChildAt(i).getTag()))
				swatches.getChildAt(i).performClick();
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Color.BLUE, screen.brushColor);
		stroke(view, 160);
		int pixel = shot(view).getPixel(90, 160);
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 100);

		String[] steps = { "Undo", "Undo", "Undo", "Redo", "Redo" };
		boolean[][] shown = { { true, false }, { false, false }, { false, false }, { true, false }, { true, true } };
		for (int i = 0; i < steps.length; i++) {
			click(screen, steps[i]);
			assertArrayEquals(steps[i] + i, shown[i],
					new boolean[] { changed(view, blank, 60) > 0, changed(view, blank, 160) > 0 });
		}
	}
}
