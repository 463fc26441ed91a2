/*
 * Animation callback: at the start it asks the activity to show the panel held in nextPanel, and
 * at the end it sets slidingPanel to GONE; repeats are ignored.
 */
package com.hd.photos.facebookcover;

import android.view.View;
import android.view.animation.Animation;

final class ShowAnimationListener implements Animation.AnimationListener {

	final FacebookCoverActivity activity;

	ShowAnimationListener(FacebookCoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.slidingPanel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.showPanel(activity.nextPanel);
	}
}
