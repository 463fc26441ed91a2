/*
 * Reach 5 sizes; hairlines overshoot a full point distance past each end, with a 0.1-size main
 * line and hairlines at 30% alpha.
 */
package com.hd.drawonphotolib.brushes;

/** Long fur: hairs to nearby earlier points that run far past both ends. */
public class LongFurBrush extends NearbyLinesBrush {

	public LongFurBrush() {
		super(5, 1, 0.1f, 0.3f);
	}
}
