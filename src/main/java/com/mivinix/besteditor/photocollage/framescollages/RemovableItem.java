package com.mivinix.besteditor.photocollage.framescollages;

/** Marks an item whose removal is reported back to the screen. */
public interface RemovableItem {
}
