package com.mivinix.besteditor.photocollage.framescollages;

/**
 * An element of a frame layout besides its photo slots.
 */
public class FrameItem {
}
