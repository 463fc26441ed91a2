/*
 * Receives colour-picker results for the editing screen, passing a picked colour to
 * ColorHelper.applyColor. Cancelling and picking both finish by making the screen's toolbar not
 * clickable.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import com.hd.drawonphotolib.ColorPicker;

class SelectionChangeListener implements ColorPicker.OnColorListener {
    final EditScreen screen;
    
    SelectionChangeListener(EditScreen screen) {
        this.screen = screen;
    }
    
	        @Override
	        public void onCancel(ColorPicker picker) {
	            screen.toolbar.setClickable(false);
	        }

	        @Override
	        public void onColorPicked(ColorPicker picker, int color) {
	            ColorHelper.applyColor(screen, color);
	            screen.toolbar.setClickable(false);
	        }
	    }
