/*
 * Makes the pager wrap around: when scrolling comes to rest on the first page it jumps to the
 * last, and from the last to the first, without animation. Every scroll step also sets
 * screen.scrolled, which FrameTouchListener reads to tell a swipe from a tap.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final FrameSelectionScreen screen;

    PageChangeListener(FrameSelectionScreen screen) {
	this.screen = screen;
    }

    private void handleIdleScroll() {
	if (!isSettling()) {
	    wrapToEdgePage();
	}
    }

    private boolean isSettling() {
	return screen.scrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    private void wrapToEdgePage() {
	int lastPageIndex = screen.viewPager.getAdapter().getCount() - 1;

	if (screen.currentPage == 0) {
	    screen.viewPager.setCurrentItem(lastPageIndex, false);
	} else if (screen.currentPage == lastPageIndex) {
	    screen.viewPager.setCurrentItem(0, false);
	}
    }

    private void handleScrollState(int state) {

	if (state == ViewPager.SCROLL_STATE_IDLE) {
	    handleIdleScroll();
	}
    }

    @Override
    public void onPageSelected(int position) {

	screen.currentPage = position;
	screen.updateScroll();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	screen.scrolled = true;
	screen.updateScroll();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
	// handleScrollState runs before scrollState is updated, so isSettling sees the previous state:
	// an idle reached through settling does not wrap.
	handleScrollState(state);

	screen.scrollState = state;

    }

}
