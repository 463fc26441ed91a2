/*
 * A single static, mutable list shared between screens; readers see whichever list was last
 * assigned, or null before the first assignment.
 */
package com.mivinix.besteditor.photocollage.freecollage.model;

import com.mivinix.besteditor.photocollage.framescollages.FrameLayoutInfo;

import java.util.List;

/**
 * The layouts of the frames of the opened category, filled by FramesActivity and read by the edit
 * screen.
 */
public final class ImageList {
	public static List<FrameLayoutInfo> images;

	private ImageList() {
	}
}
