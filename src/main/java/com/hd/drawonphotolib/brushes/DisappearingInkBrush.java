/*
 * Plain line whose opacity falls linearly to zero over FADE_MS after the latest touch point, and
 * every touch restarts the clock. The fade is applied only in configure, so it shows only as the
 * view redraws. isFading tells the caller whether more redraws are needed.
 */
package com.hd.drawonphotolib.brushes;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * A plain line that fades out over 3 s after its last point; the view redraws while it fades.
 */
public class DisappearingInkBrush extends Brush {

	private static final long FADE_MS = 3000;
	/**
	 * uptimeMillis of the latest touch event. It is 0 before any touch, so a new brush already
	 * reports no time left.
	 */
	private long lastPointTime;

	/** The context is not needed: the ink is plain paint. */
	public DisappearingInkBrush(Context context) {
	}

	@Override
	public void handleTouch(MotionEvent event) {
		super.handleTouch(event);
		lastPointTime = SystemClock.uptimeMillis();
	}

	/** True until the ink is gone. */
	public boolean isFading() {
		return timeLeft() > 0;
	}

	private long timeLeft() {
		return Math.max(0, FADE_MS - (SystemClock.uptimeMillis() - lastPointTime));
	}

	@Override
	protected void configure(Paint paint) {
		// Example: alpha 255 with 1500 ms left gives 255 * 1500 / 3000 = 127. Multiplying before
		// dividing keeps the integer result from dropping to 0.
		paint.setAlpha((int) (paint.getAlpha() * timeLeft() / FADE_MS));
	}
}
