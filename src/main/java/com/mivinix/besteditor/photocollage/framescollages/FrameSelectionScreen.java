package com.mivinix.besteditor.photocollage.framescollages;

import android.app.Activity;
import android.support.v4.view.ViewPager;

// SKELETON: to be written (issue 6).
public class FrameSelectionScreen extends Activity {
	ViewPager viewPager;
	boolean scrolled;
	int scrollState;
	int currentPage;

	void updateScroll() {
	}

	void onFrameClicked() {
	}
}
