/*
 * Reach 8 sizes and no overshoot; width 0 makes the main line a hairline, and the other hairlines
 * are at 15% alpha.
 */
package com.hd.drawonphotolib.brushes;

/** Shading: a hairline with very faint hairlines to earlier points within a wide reach. */
public class ShadedBrush extends NearbyLinesBrush {

	public ShadedBrush() {
		super(8, 0, 0, 0.15f);
	}
}
