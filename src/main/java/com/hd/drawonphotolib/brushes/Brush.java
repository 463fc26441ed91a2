/*
 * Base freehand stroke. handleTouch collects points, and draw rebuilds a Paint from the fields on
 * every call. draw then lets configure adjust the paint and calls paintPoints with it. Because the
 * paint is rebuilt each time, a setter changes the whole stroke at its next redraw, not only the
 * points added after it. Subclasses read points, color, alpha, size, hardness and spacing
 * directly.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One freehand stroke: the points of the touch events it is handed and the settings it paints
 * them with. This class paints a plain round-capped line; a subclass changes the paint in
 * configure and the marks in paintPoints.
 */
public class Brush {

	/**
	 * Points in touch order, in view coordinates; points are only ever appended.
	 */
	protected final List<PointF> points = new ArrayList<PointF>();
	protected int color;
	protected int alpha = 255;
	/**
	 * Values in pixels or free units for subclasses to read; hardness and spacing are used only by
	 * some subclasses.
	 */
	protected float size, hardness, spacing;
	private int style;
	private Paint.Cap cap = Paint.Cap.ROUND;
	/**
	 * One Paint reused across draws; the reset at the start of draw keeps a subclass's settings
	 * from leaking into the next draw.
	 */
	private final Paint paint = new Paint();

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setSize(float size) {
		this.size = size;
	}

	/** The size cut to whole pixels, as the views store it. */
	public int getSize() {
		return (int) size;
	}

	public void setHardness(float hardness) {
		this.hardness = hardness;
	}

	public float getHardness() {
		return hardness;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}

	public float getSpacing() {
		return spacing;
	}

	/** Opacity 0-255 that replaces the colour's own alpha; 255 by default. */
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public int getStyle() {
		return style;
	}

	public void setStrokeCap(Paint.Cap cap) {
		this.cap = cap;
	}

	/** Same as handleTouch. */
	public void onTouch(MotionEvent event) {
		handleTouch(event);
	}

	/** Keeps the point of a DOWN, MOVE or UP event. */
	public void handleTouch(MotionEvent event) {
		// The masked action drops the pointer-index bits. CANCEL, POINTER_DOWN and other actions
		// add no point, and only the first pointer's coordinates are kept.
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
				|| action == MotionEvent.ACTION_UP)
			points.add(new PointF(event.getX(), event.getY()));
	}

	/** Paints the stroke; a stroke without points paints nothing. */
	public void draw(Canvas canvas) {
		if (points.isEmpty())
			return;
		// Order matters: the base settings come first, configure may override them, and
		// paintPoints may change them again.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(color);
		// setAlpha after setColor replaces the colour's own alpha; for example, a half-transparent
		// colour with alpha 255 paints opaque.
		paint.setAlpha(alpha);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(size);
		paint.setStrokeCap(cap);
		paint.setStrokeJoin(Paint.Join.ROUND);
		configure(paint);
		paintPoints(canvas, paint);
	}

	/** Changes the paint for this brush's look. */
	protected void configure(Paint paint) {
	}

	/** Paints the points; here one line through them. */
	protected void paintPoints(Canvas canvas, Paint paint) {
		canvas.drawPath(path(), paint);
	}

	/** The line through the points; a lone point gives a zero-length line (a dot when capped). */
	protected Path path() {
		Path path = new Path();
		// The loop visits the first point too, adding a zero-length segment to itself. For a
		// one-point stroke, that segment is what the cap turns into a dot.
		path.moveTo(points.get(0).x, points.get(0).y);
		for (PointF p : points)
			path.lineTo(p.x, p.y);
		return path;
	}

	/** Blurs what the paint draws, by at least 1 px (BlurMaskFilter refuses 0). */
	protected static void blur(Paint paint, float radius, BlurMaskFilter.Blur style) {
		// A radius of 0 or less is raised to 1; for example, size/3 for size 2 gives 0.67, which
		// becomes 1.
		paint.setMaskFilter(new BlurMaskFilter(Math.max(1, radius), style));
	}
}
