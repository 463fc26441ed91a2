/*
 * Reach 4 sizes, no overshoot, a main line one full size wide, and hairlines at 60% of the
 * stroke's alpha.
 */
package com.hd.drawonphotolib.brushes;

/** Chrome: a full-width line with strong hairlines to nearby earlier points. */
public class ChromeBrush extends NearbyLinesBrush {

	public ChromeBrush() {
		super(4, 0, 1, 0.6f);
	}
}
