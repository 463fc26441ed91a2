/*
 * Reach 4 sizes; hairlines run half the point distance past each end, with a 0.1-size main line
 * and hairlines at 40% alpha.
 */
package com.hd.drawonphotolib.brushes;

/** Fur: short hairs to nearby earlier points that run half their length past both ends. */
public class FurBrush extends NearbyLinesBrush {

	public FurBrush() {
		super(4, 0.5f, 0.1f, 0.4f);
	}

	/** The view's size is not needed: fur depends only on the points. */
	public FurBrush(int width, int height) {
		this();
	}
}
