/*
 * Handles a click in a remove-confirmation dialog: choosing the first entry (index 0) removes the
 * stored item from the screen's sticker view and repaints it, and any other entry does nothing.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.DialogInterface;

class ConfirmRemoveListener implements DialogInterface.OnClickListener {
    	final EditScreen screen;
    	final Object item;
    	final ItemActions.PendingAction action;
    	
    	ConfirmRemoveListener(EditScreen screen, Object pendingItem, ItemActions.PendingAction action) {
    	    this.screen = screen;
    	    this.item = pendingItem;
    	    this.action = action;
    	}
    	
    	@Override
    	public void onClick(DialogInterface dialog, int which) {
    		switch (which) {
    		// first dialog entry removes the item
    		case 0: {
    			screen.stickerView.removeItem(item);

    			// Only RemovableItem instances report the removal back to the screen, together
    			// with the pending action captured at construction.
    			if (item instanceof RemovableItem) {
    				screen.onItemRemoved(action);
    			}

    			screen.stickerView.invalidate();
    			break;
    		}
    		}
    	}

    }
