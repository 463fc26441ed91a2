/*
 * Gives the cover item classes collage-side method names: each default method forwards to the
 * abstract one the implementing cover class already has, so implementors write no code.
 */
package com.mivinix.besteditor.photocollage.freecollage.items;

import com.hd.photos.facebookcover.touch.TouchItem.Painter;
import com.mivinix.besteditor.photocollage.freecollage.items.CollageItem.ItemStateCallback;

/** The collage names of the item methods; the cover items supply the methods themselves. */
interface CollageNames {
	boolean containsPoint(float x, float y);

	boolean setPosition(Painter painter);

	boolean isActive();

	default boolean contains(float x, float y) {
		return containsPoint(x, y);
	}

	/**
	 * Takes the narrower ItemStateCallback, which is what TouchHandler.newPainter creates, though
	 * setPosition accepts any Painter.
	 */
	default boolean applyState(ItemStateCallback callback) {
		return setPosition(callback);
	}

	default boolean isSelected() {
		return isActive();
	}
}
