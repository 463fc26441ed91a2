/*
 * Pushes seek bar progress into the activity's brush size and on to the cover view, whether the
 * change comes from a user drag or from code.
 */
package com.hd.photos.facebookcover;

import android.widget.SeekBar;

final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {

	final FacebookCoverActivity activity;

	BrushSizeListener(FacebookCoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress below 10 becomes 10, so a progress of 4 gives a size of 10.
		if (progress < 10) {
			progress = 10;
		}
		activity.brushSize = progress;
		activity.coverView.setBrushSize(activity.brushSize);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
