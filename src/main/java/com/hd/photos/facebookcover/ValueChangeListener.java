/*
 * Receives ColorPicker results: a picked color goes, with the activity, to ColorHelper.applyColor,
 * and a cancel changes nothing.
 */
package com.hd.photos.facebookcover;

import com.mivinix.besteditor.photocollage.framescollages.ColorHelper;
import com.hd.drawonphotolib.ColorPicker;

final class ValueChangeListener implements ColorPicker.OnColorListener {

	final FacebookCoverActivity activity;

	ValueChangeListener(FacebookCoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(ColorPicker colorPicker) {

	}

	@Override
	public void onColorPicked(ColorPicker colorPicker, int color) {
		ColorHelper.applyColor(activity, color);
	}

}
