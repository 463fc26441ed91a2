/*
 * Robolectric tests of how the cover view handles items: one-finger drags, two-finger pinches,
 * taps reported to a tap listener, and which text takes newly applied colours. Each item is added
 * with addImage and placed with applyLastBounds straight afterwards. Touches go through
 * dispatchTouchEvent, and results are read from item centres, scale, angle or rendered pixels.
 */
package com.hd.photos.facebookcover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.hd.photos.facebookcover.touch.DrawableItem;
import com.hd.photos.facebookcover.touch.ShapeItem;
import com.hd.photos.facebookcover.touch.TextItem;
import com.mivinix.besteditor.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Items on the cover moved, pinched and tapped with the view joined as the screen joins it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverItemsTest extends CoverScreenBase {

	/**
	 * The shape spans x left to right and y 20 to 100, so it is centred at ((left+right)/2, 60);
	 * shape(20, 100) is centred at (60, 60).
	 */
	private ShapeItem shape(float left, float right) {
		ShapeItem shape = new ShapeItem(R.drawable.item_shape);
		cover.addImage(shape);
		cover.applyLastBounds(activity, new RectF(left, 20, right, 100));
		return shape;
	}

	/** An event with a pointer at each x and y pair. */
	private void send(int action, float... xy) {
		// Two numbers per pointer, so xy.length/2 pointers, given ids 0, 1, ... in the order
		// listed.
		int n = xy.length / 2;
		PointerProperties[] properties = new PointerProperties[n];
		PointerCoords[] coords = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new PointerProperties();
			properties[i].id = i;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Meta and button state, device, edge flags, source and flags are 0; the two 1s are the x
		// and y precision.
		cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void dragMovesOnlyTheItemUnderTheFinger() {
		ShapeItem left = shape(20, 100), right = shape(200, 280);
		// Down at (60,60) inside the left shape, move to (90,80), up there: the shape moves by
		// (30,20), so its centre goes from (60,60) to (90,80), while the untouched right shape
		// stays centred at 240.
		touch(cover, 60, 60, 90, 80, 90, 80);
		assertEquals(90, left.getCenterX(), 0.01f);
		assertEquals(80, left.getCenterY(), 0.01f);
		assertEquals(240, right.getCenterX(), 0.01f);
	}

	@Test
	public void pinchScalesAndTurnsTheItem() {
		ShapeItem item = shape(20, 100);
		send(MotionEvent.ACTION_DOWN, 40, 60);
		// Second finger down at (80,60); pointer index 1 is packed into the action's index bits.
		send(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40, 60, 80, 60);
		// The fingers go from 40 apart on a horizontal line to 80 apart on a vertical one (60,20
		// to 60,100): the distance doubles and the line turns a quarter, hence scale 2 and angle
		// π/2.
		send(MotionEvent.ACTION_MOVE, 60, 20, 60, 100);
		assertEquals(2, item.getScaleX(), 0.01f);
		assertEquals(Math.PI / 2, item.getAngle(), 0.01f);
	}

	@Test
	public void tapsReachTheListenerAndTheTopItemWins() {
		// With no items and no listener set, a tap must open no dialog.
		touch(cover, 150, 60, 150, 60);
		assertNull(ShadowDialog.getLatestDialog());
		List<Object> taps = new ArrayList<Object>();
		// Records each tapped item; a tap on empty space is recorded as null.
		cover.setOnTapListener((item, state) -> taps.add(item));
		ShapeItem under = shape(20, 100), over = shape(60, 140);
		DrawableItem photo = new DrawableItem(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		cover.addImage(photo);
		// The square photo in a 200x118 box is 118 px a side, centred on x 100, which gives the 41
		// to 159 below.
		cover.applyLastBounds(activity, new RectF(0, 0, 200, 118));
		// The photo spans x 41 to 159, the shapes 20 to 100 and 60 to 140
		for (float x : new float[] { 80, 50, 150, 250 })
			touch(cover, x, 60, x, 60);
		// At x 80 both shapes and the photo overlap, yet the later shape is reported: shapes are
		// found before the photo even though the photo was added last, and among shapes the later
		// one wins. x 50 hits only the lower shape and the photo, x 150 only the photo, x 250
		// nothing.
		assertSame(over, taps.get(0));
		assertSame(under, taps.get(1));
		assertSame(photo, taps.get(2));
		assertNull(taps.get(3));
	}

	/** Whether the text at (x, 60) shows in the colour. */
	private boolean shows(float x, int colour) {
		Bitmap shot = render();
		// Scans a 40x30 box, x-20 to x+20 and y 45 to 75, for a pixel exactly equal to the colour.
		for (int px = (int) x - 20; px < x + 20; px++)
			for (int py = 45; py < 75; py++)
				if (shot.getPixel(px, py) == colour)
					return true;
		return false;
	}

	@Test
	public void coloursGoToTheMovedOrTopTextAlone() {
		// A photo at x 260 to 300, away from both texts, is added first so the colour step has a
		// non-text item among the items.
		cover.addImage(new DrawableItem(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		cover.applyLastBounds(activity, new RectF(260, 0, 300, 40));
		cover.addImage(new TextItem("Hi", 60, 60));
		cover.addImage(new TextItem("Hi", 160, 60));
		// none moved: the top text takes them
		cover.applyLastColors(activity, false, new int[] { Color.BLUE });
		assertTrue(shows(160, Color.BLUE) && !shows(60, Color.BLUE));
		// Drags the text at x 60 to x 70, making it the moved item, which is why later checks look
		// at 70.
		touch(cover, 60, 60, 70, 60, 70, 60);
		cover.applyLastColors(activity, false, new int[] { Color.RED });
		// Red lands only on the moved text; the top text keeps its blue.
		assertTrue(shows(70, Color.RED) && shows(160, Color.BLUE));
		// a moved shape takes none
		shape(200, 240);
		// Dragging the shape from 220 to 225 makes it the last moved item, and green then changes
		// neither text.
		touch(cover, 220, 60, 225, 60, 225, 60);
		cover.applyLastColors(activity, false, new int[] { Color.GREEN });
		assertTrue(shows(70, Color.RED) && shows(160, Color.BLUE));
	}
}
