/*
 * Adds nothing to DrawableItem but collage-side names: CollageNames' defaults forward contains,
 * applyState and isSelected to DrawableItem's own methods, and ItemStateCallback is a Painter
 * subclass that adds no members.
 */
package com.mivinix.besteditor.photocollage.freecollage.items;

import android.graphics.Bitmap;

import com.hd.photos.facebookcover.touch.DrawableItem;
import com.mivinix.besteditor.photocollage.framescollages.RemovableItem;

/** A photo item under the collage names. */
public class CollageItem extends DrawableItem implements CollageNames, RemovableItem {

	/** The painter under the collage name. */
	public static class ItemStateCallback extends Painter {
	}

	public CollageItem(Bitmap bitmap) {
		super(bitmap);
	}
}
