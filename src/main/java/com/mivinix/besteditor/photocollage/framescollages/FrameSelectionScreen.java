/*
 * Pages through a category's frame images with a ViewPager and keeps a current-of-total label up
 * to date. On a tap it starts EditScreen with the full path list and the index of the current
 * page. The pager's adapter and listeners are given the activity itself, so they can reach its
 * fields and call methods such as updateScroll and onFrameClicked.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.mivinix.besteditor.photocollage.R;

import java.util.ArrayList;

/**
 * Shows the frames of a category page by page; a tap opens the frame on screen in the edit screen.
 */
public class FrameSelectionScreen extends Activity {
	ViewPager viewPager;
	boolean scrolled;
	int scrollState;
	int currentPage;
	ArrayList<String> filePathList;
	TextView pageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame_selection);
		filePathList = getIntent().getStringArrayListExtra("filePathList");
		pageText = (TextView) findViewById(R.id.frame_selection_page);
		viewPager = (ViewPager) findViewById(R.id.frame_selection_pager);
		viewPager.setAdapter(new ImagePagerAdapter(this, filePathList));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setOnTouchListener(new FrameTouchListener(this));
		viewPager.setOnClickListener(new FrameClickListener(this));
		// Sets the label once before any page change, showing the first page.
		updateScroll();
	}

	/** Shows which page, of how many, is on screen. */
	void updateScroll() {
		// The pager index starts at 0, so index 2 of 12 shows as 3 / 12.
		pageText.setText((viewPager.getCurrentItem() + 1) + " / " + filePathList.size());
	}

	void onFrameClicked() {
		Intent intent = new Intent(this, EditScreen.class);
		intent.putStringArrayListExtra("filePathList", filePathList);
		// An index into filePathList, read by EditScreen as selectedIndex.
		intent.putExtra("selectedIndex", viewPager.getCurrentItem());
		startActivity(intent);
	}
}
