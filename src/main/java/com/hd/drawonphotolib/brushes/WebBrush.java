/*
 * Reach 12 sizes, no overshoot, a 0.1-size main line and hairlines at 20% alpha.
 */
package com.hd.drawonphotolib.brushes;

/** Web: a thin line with faint hairlines to earlier points far along the stroke. */
public class WebBrush extends NearbyLinesBrush {

	public WebBrush() {
		super(12, 0, 0.1f, 0.2f);
	}
}
