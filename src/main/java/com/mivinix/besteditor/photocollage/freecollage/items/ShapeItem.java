/*
 * The cover ShapeItem unchanged, apart from the collage method names that CollageNames supplies by
 * default.
 */
package com.mivinix.besteditor.photocollage.freecollage.items;

/** A shape item under the collage names. */
public class ShapeItem extends com.hd.photos.facebookcover.touch.ShapeItem implements CollageNames {

	public ShapeItem(int drawableResId) {
		super(drawableResId);
	}
}
