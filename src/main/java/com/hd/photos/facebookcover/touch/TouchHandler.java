/*
 * Runs one gesture at a time against the single item chosen at the first down. onTouchEvent reads
 * each event's pointers into the shared TouchState. On every change in the number of pointers,
 * begin snapshots the item through measureItem, together with the pointers' midpoint, spread and
 * angle. Each move recomputes those three values, derives the scale and turn since the snapshot,
 * and hands the callback a Painter to copy into the item. Taking a new snapshot whenever a finger
 * lands or lifts stops the item from jumping.
 */
package com.hd.photos.facebookcover.touch;

import android.view.MotionEvent;

import com.hd.photos.facebookcover.touch.TouchItem.Painter;

/**
 * Turns touches into item gestures: one finger moves the item, two scale and turn it about their
 * midpoint, and a down and up that stays within the touch slop is a tap.
 */
public class TouchHandler {

	/** The view that holds the items. */
	public interface TouchCallback {
		/** The item under the first pointer, or null. */
		Object hitTest(TouchState state);

		/** Called at the first down (item or null) and after the last up. */
		void moveToTop(Object obj, TouchState state);

		/** Copies the item's position, scale and angle into the painter. */
		void measureItem(Object obj, Painter painter);

		/** Copies the painter into the item. */
		boolean handleItemTouch(Object obj, Painter painter, TouchState state);

		/**
		 * Called only after ACTION_UP, when the first pointer never moved past the slop and no
		 * second pointer came or went; obj is null for a tap on empty space.
		 */
		void notifyTap(Object obj, TouchState state);
	}

	/** The pointers of the last event. */
	public static class TouchState {
		// Arrays are made anew for each event, so copies may share them
		private float[] xs = new float[0], ys = xs, pressures = xs;
		/**
		 * False only for the state read at the last up or cancel.
		 */
		private boolean down;

		/** Reads the event's pointers, leaving out the one at index skip (or none for -1). */
		void read(MotionEvent event, boolean down, int skip) {
			int n = event.getPointerCount();
			// A pointer-up always has at least two pointers, so count stays at least 1.
			int count = skip < 0 ? n : n - 1;
			xs = new float[count];
			ys = new float[count];
			pressures = new float[count];
			// j packs the kept pointers; with three pointers and skip 1, pointers 0 and 2 become
			// entries 0 and 1.
			for (int i = 0, j = 0; i < n; i++) {
				if (i != skip) {
					xs[j] = event.getX(i);
					ys[j] = event.getY(i);
					pressures[j++] = event.getPressure(i);
				}
			}
			this.down = down;
		}

		public void set(TouchState other) {
			xs = other.xs;
			ys = other.ys;
			pressures = other.pressures;
			down = other.down;
		}

		public boolean isDown() {
			return down;
		}

		/**
		 * The arrays start empty, so this throws if called before any event has been read.
		 */
		public float getX() {
			return xs[0];
		}

		public float getY() {
			return ys[0];
		}

		public float[] getXs() {
			return xs;
		}

		public float[] getYs() {
			return ys;
		}

		public float[] getPressures() {
			return pressures;
		}

		public int getPointCount() {
			return xs.length;
		}
	}

	/**
	 * Measured in the event's pixels from the first pointer's position at the first down.
	 */
	private static final float TOUCH_SLOP = 10;

	private final TouchCallback callback;
	private final TouchState state = newTouchState();
	// start holds the item as measured at the last change in the number of pointers
	private final Painter start = newPainter(), painter = newPainter();
	/**
	 * Null for the whole gesture when the first down hit nothing, so moves then change nothing.
	 */
	private Object item;
	private boolean tap;
	private float downX, downY;
	private float midX, midY, distance, angle;
	private float startMidX, startMidY, startDistance, startAngle;

	public TouchHandler(TouchCallback callback) {
		this.callback = callback;
	}

	/** Makes the state handed to the callback. */
	protected TouchState newTouchState() {
		return new TouchState();
	}

	/** Makes the painters handed to the callback. */
	protected Painter newPainter() {
		return new Painter();
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			state.read(event, true, -1);
			item = callback.hitTest(state);
			// Called even when item is null, so the callback also learns of downs on empty space.
			callback.moveToTop(item, state);
			tap = true;
			downX = state.getX();
			downY = state.getY();
			begin();
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			state.read(event, true,
					action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
			// A second finger landing or lifting ends any tap.
			tap = false;
			begin();
			return true;
		case MotionEvent.ACTION_MOVE:
			state.read(event, true, -1);
			// Only the first pointer counts; a down at (100, 100) and a move to (106, 108) is
			// exactly 10 away, so it is still a tap.
			if (Math.hypot(state.getX() - downX, state.getY() - downY) > TOUCH_SLOP)
				tap = false;
			// The tap test above still runs without an item, so taps on empty space are reported.
			if (item != null)
				move();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			state.read(event, false, -1);
			callback.moveToTop(item, state);
			// A cancel ends the gesture but never counts as a tap.
			if (tap && action == MotionEvent.ACTION_UP)
				callback.notifyTap(item, state);
			item = null;
			return true;
		}
		return false;
	}

	// Midpoint, distance and angle of the first two pointers (of the only one, if one)
	private void measurePointers() {
		float[] xs = state.getXs(), ys = state.getYs();
		// With one pointer, last is 0, so the midpoint is that pointer and distance and angle are
		// 0 (atan2(0, 0) is 0).
		int last = Math.min(state.getPointCount(), 2) - 1;
		midX = (xs[0] + xs[last]) / 2;
		midY = (ys[0] + ys[last]) / 2;
		distance = (float) Math.hypot(xs[last] - xs[0], ys[last] - ys[0]);
		angle = (float) Math.atan2(ys[last] - ys[0], xs[last] - xs[0]);
	}

	/**
	 * Must run at every pointer-count change, because move measures scale and turn against these
	 * start values.
	 */
	private void begin() {
		if (item == null)
			return;
		callback.measureItem(item, start);
		measurePointers();
		startMidX = midX;
		startMidY = midY;
		startDistance = distance;
		startAngle = angle;
	}

	private void move() {
		measurePointers();
		boolean two = state.getPointCount() > 1;
		// Example: a start spread of 100 and a current one of 150 give s = 1.5. Math.max keeps a
		// zero start spread, from two fingers at one spot, from dividing by zero.
		float s = two && (start.updateScale || start.updateScaleXY)
				? distance / Math.max(startDistance, 1) : 1;
		float a = two && start.updateAngle ? angle - startAngle : 0;
		// The centre keeps its place relative to the pointers' midpoint
		float dx = start.x - startMidX, dy = start.y - startMidY;
		// With one finger, s is 1 and a is 0, so the centre moves exactly as far as the midpoint
		// did.
		float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
		// The start offset is turned by a and scaled by s; a centre 50 px right of the midpoint,
		// with a = pi/2 and s = 2, lands 100 px below it.
		painter.set(midX + s * (dx * cos - dy * sin), midY + s * (dx * sin + dy * cos),
				start.updateScale, start.scale * s, start.updateScaleXY, start.scaleX * s,
				start.scaleY * s, start.updateAngle, start.angle + a);
		callback.handleItemTouch(item, painter, state);
	}
}
