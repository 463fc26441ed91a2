package com.mivinix.besteditor.photocollage.framescollages;

/** Marks an item the user can edit, such as text. */
public interface EditableItem {
}
