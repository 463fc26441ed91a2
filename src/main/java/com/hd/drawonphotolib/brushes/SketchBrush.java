/*
 * Reach 4 sizes, no overshoot, a 0.1-size main line and hairlines at 30% alpha.
 */
package com.hd.drawonphotolib.brushes;

/** Pencil sketch: a thin line hatched with faint hairlines to nearby earlier points. */
public class SketchBrush extends NearbyLinesBrush {

	public SketchBrush() {
		super(4, 0, 0.1f, 0.3f);
	}
}
