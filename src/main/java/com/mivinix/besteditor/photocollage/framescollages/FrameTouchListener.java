/*
 * Turns a touch into a click only when no page scroll happened between press and release.
 * ACTION_DOWN clears screen.scrolled, which PageChangeListener sets while the pager moves.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.view.MotionEvent;
import android.view.View;

class FrameTouchListener implements View.OnTouchListener {

    final FrameSelectionScreen screen;

    FrameTouchListener(FrameSelectionScreen screen) {
	this.screen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    screen.scrolled = false;
	    break;
	case MotionEvent.ACTION_UP:
	    if (!screen.scrolled) {
		v.performClick();
		screen.scrolled = false;
	    }
	    break;

	default:
	    break;
	}
	// Returning false leaves the event unconsumed, so the view and the pager still receive it.
	return false;
    }

}
