/*
 * Holds only the enum of follow-up actions; the private constructor means the class itself is
 * never instantiated.
 */
package com.mivinix.besteditor.photocollage.framescollages;

/**
 * What the edit screen does once the user removed an item.
 */
final class ItemActions {

	enum PendingAction {
		/** Ask for a new photo in place of the removed one. */
		PICK_PHOTO
	}

	private ItemActions() {
	}
}
