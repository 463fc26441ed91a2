package com.mivinix.besteditor.photocollage.framescollages;

import java.util.ArrayList;
import java.util.List;

// SKELETON: to be written (issue 6).
final class FrameLayoutParser {
	static List<FrameLayoutInfo> parse(String json) {
		return new ArrayList<FrameLayoutInfo>();
	}
}
