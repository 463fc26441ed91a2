/*
 * Forwards every click on the view it is attached to to FrameSelectionScreen.onFrameClicked,
 * without looking at which view was clicked.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.view.View;

class FrameClickListener implements View.OnClickListener {

    final FrameSelectionScreen screen;

    FrameClickListener(FrameSelectionScreen screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	screen.onFrameClicked();

    }

}
