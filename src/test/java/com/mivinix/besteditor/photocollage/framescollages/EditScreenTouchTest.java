package com.mivinix.besteditor.photocollage.framescollages;

import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.click;
import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.open;
import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.pickPhoto;
import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.png;
import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.tap;
import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.top;
import static com.mivinix.besteditor.photocollage.framescollages.EditScreenTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.mivinix.besteditor.photocollage.freecollage.items.CollageItem;
import com.mivinix.besteditor.photocollage.freecollage.items.ShapeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Gestures on the items of the edit screen's view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTouchTest {

	@Test
	public void dragMovesOnlyTheItemUnderTheFinger() throws Exception {
		EditScreen screen = open();
		View view = screen.stickerView;
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		click(screen, "Shape");
		ShapeItem under = (ShapeItem) top(screen);
		click(screen, "Shape");
		ShapeItem over = (ShapeItem) top(screen);
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + 20, y + 15);
		touch(view, MotionEvent.ACTION_MOVE, x + 40, y + 30);
		touch(view, MotionEvent.ACTION_UP, x + 40, y + 30);
		assertEquals(x + 40, over.getCenterX(), 0.01);
		assertEquals(y + 30, over.getCenterY(), 0.01);
		assertEquals(x, under.getCenterX(), 0.01);
		assertEquals(y, under.getCenterY(), 0.01);
	}

	@Test
	public void pinchScalesAndTurns() throws Exception {
		EditScreen screen = open();
		View view = screen.stickerView;
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		click(screen, "Shape");
		ShapeItem shape = (ShapeItem) top(screen);
		float scale = (shape.getScaleX() + shape.getScaleY()) / 2;
		int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		touch(view, MotionEvent.ACTION_DOWN, x - 20, y);
		touch(view, secondDown, x - 20, y, x + 20, y);
		// twice as far apart, and a quarter turn
		touch(view, MotionEvent.ACTION_MOVE, x, y - 40, x, y + 40);
		assertEquals(2 * scale, shape.getScaleX(), 0.01);
		assertEquals(Math.PI / 2, shape.getAngle(), 0.01);
		assertEquals(x, shape.getCenterX(), 0.01);
	}

	@Test
	public void tapsFindShapesBeforePhotosAndEmptySpaceDoesNothing() throws Exception {
		EditScreen screen = open();
		View view = screen.stickerView;
		float w = view.getWidth(), h = view.getHeight();
		click(screen, "Shape");
		ShapeItem shape = (ShapeItem) top(screen);
		pickPhoto(screen, png(new File(screen.getCacheDir(), "photo.png"), 30, 20));
		CollageItem photo = (CollageItem) top(screen);
		assertTrue(photo.contains(w * 0.6f, h / 4 + 10) && shape.contains(w * 0.6f, h / 4 + 10));

		tap(view, 5, h - 5);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		tap(view, w * 0.6f, h / 4 + 10);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertFalse(screen.stickerView.getImages().contains(shape));
		assertSame(photo, top(screen));
	}
}
