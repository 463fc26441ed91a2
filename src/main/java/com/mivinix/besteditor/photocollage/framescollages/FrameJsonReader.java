package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;

// SKELETON: to be written (issue 6).
final class FrameJsonReader {
	static String readJson(Context context, String path) {
		return null;
	}
}
