/*
 * Animation callback that sets the activity's sliding panel to GONE once the animation ends, so
 * the panel no longer takes layout space; start and repeat do nothing.
 */
package com.hd.photos.facebookcover;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {

	final FacebookCoverActivity activity;

	HideAnimationListener(FacebookCoverActivity activity) {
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

	}
}
