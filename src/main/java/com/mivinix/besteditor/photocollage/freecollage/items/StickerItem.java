/*
 * A TextItem that also implements EditableItem and picks up CollageNames' forwarding methods; load
 * adds no logic of its own, only passing the resources and colour array to TextItem.setColors.
 */
package com.mivinix.besteditor.photocollage.freecollage.items;

import android.content.res.Resources;

import com.hd.photos.facebookcover.touch.TextItem;
import com.mivinix.besteditor.photocollage.framescollages.EditableItem;

/** A text item under the collage names. */
public class StickerItem extends TextItem implements CollageNames, EditableItem {

	/** The text centred at (x, y). */
	public StickerItem(String text, float x, float y) {
		super(text, x, y);
	}

	/** colors[0] is the text colour, colors[1] (if given) an outline colour. */
	public void load(Resources resources, int[] colors) {
		setColors(resources, colors);
	}
}
