/*
 * Keeps each item's centre, per-axis scale and angle. draw applies them in the order translate,
 * rotate, scale before the subclass paints about the origin, and containsPoint inverts them for
 * hit tests. place records a starting position that reset returns to. setPosition takes a
 * gesture's Painter and records, in one static field, the last item that actually changed, which
 * isActive reads.
 */
package com.hd.photos.facebookcover.touch;

import android.graphics.Canvas;

/**
 * Geometry shared by every item: a width x height box drawn turned by angle (radians) and scaled
 * about its centre. Subclasses paint their content in the box centred on the origin.
 */
public abstract class TouchItem {

	/** Position, scale and angle of an item; the flags tell which of them a gesture may change. */
	public static class Painter {
		/**
		 * Package-private; TouchHandler.move fills them and setPosition reads them.
		 */
		float x, y, scale, scaleX, scaleY, angle;
		boolean updateScale, updateScaleXY, updateAngle;

		public void set(float x, float y, boolean updateScale, float scale,
				boolean updateScaleXY, float scaleX, float scaleY, boolean updateAngle,
				float angle) {
			this.x = x;
			this.y = y;
			this.updateScale = updateScale;
			this.scale = scale;
			this.updateScaleXY = updateScaleXY;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.updateAngle = updateAngle;
			this.angle = angle;
		}
	}

	// The item the user moved last is the active one
	private static TouchItem lastMoved;

	protected float width, height;
	/**
	 * angle is in radians. containsPoint uses absolute scales, so a negative scale still hits the
	 * same box.
	 */
	private float centerX, centerY, scaleX = 1, scaleY = 1, angle;
	private float loadX, loadY, loadScaleX = 1, loadScaleY = 1;

	/** Gives the item its size and puts it at (x, y) with the given scale; reset returns here. */
	protected void place(float width, float height, float x, float y, float scaleX, float scaleY) {
		this.width = width;
		this.height = height;
		loadX = x;
		loadY = y;
		loadScaleX = scaleX;
		loadScaleY = scaleY;
		reset();
	}

	public void reset() {
		centerX = loadX;
		centerY = loadY;
		scaleX = loadScaleX;
		scaleY = loadScaleY;
		// A reset always clears the turn, since place records no angle.
		angle = 0;
	}

	/** Paints the content in the unscaled box from (-width/2, -height/2) to (width/2, height/2). */
	protected abstract void drawContent(Canvas canvas);

	public void draw(Canvas canvas) {
		canvas.save();
		canvas.translate(centerX, centerY);
		// Canvas.rotate takes degrees, while the item keeps radians.
		canvas.rotate((float) Math.toDegrees(angle));
		// Scaling after rotating stretches the box along its own turned axes.
		canvas.scale(scaleX, scaleY);
		drawContent(canvas);
		canvas.restore();
	}

	public boolean containsPoint(float x, float y) {
		// Turn the point back by the angle into the item's own axes
		double dx = x - centerX, dy = y - centerY;
		double cos = Math.cos(angle), sin = Math.sin(angle);
		// Example: at angle pi/2, a point 10 px below the centre gives u = 10 and v = 0, so it is
		// tested against the half width.
		double u = dx * cos + dy * sin, v = dy * cos - dx * sin;
		return Math.abs(u) <= width * Math.abs(scaleX) / 2
				&& Math.abs(v) <= height * Math.abs(scaleY) / 2;
	}

	/** Takes the painter's position, and its scale and angle as its flags allow. */
	public boolean setPosition(Painter p) {
		// updateScale wins over updateScaleXY; with neither flag set, the current scale stays.
		float sx = p.updateScale ? p.scale : p.updateScaleXY ? p.scaleX : scaleX;
		float sy = p.updateScale ? p.scale : p.updateScaleXY ? p.scaleY : scaleY;
		float a = p.updateAngle ? p.angle : angle;
		// Exact float comparison, so a painter equal to the current state leaves lastMoved as it
		// was.
		boolean changed = p.x != centerX || p.y != centerY || sx != scaleX || sy != scaleY
				|| a != angle;
		centerX = p.x;
		centerY = p.y;
		scaleX = sx;
		scaleY = sy;
		angle = a;
		if (changed)
			lastMoved = this;
		return changed;
	}

	/**
	 * True for at most one item across all items, since lastMoved is static.
	 */
	public boolean isActive() {
		return lastMoved == this;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getAngle() {
		return angle;
	}
}
