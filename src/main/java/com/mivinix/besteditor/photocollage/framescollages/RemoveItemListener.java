/*
 * Handles a click in a remove dialog: choosing the first entry (index 0) removes the stored item
 * from the screen's sticker view and then repaints it, and other entries do nothing.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.DialogInterface;

class RemoveItemListener implements DialogInterface.OnClickListener {
    	final EditScreen screen;
    	final Object item;
    	
    	
    	RemoveItemListener(EditScreen screen, Object item) {
    	    this.screen = screen;
    	    this.item = item;
    	}
    	
    	@Override
    	public void onClick(DialogInterface dialog, int which) {
    		switch (which) {
    		// first dialog entry removes the item
    		case 0: {
    			screen.stickerView.removeItem(item);
    			screen.stickerView.invalidate();
    			break;
    		}
    		}
        }
    }
