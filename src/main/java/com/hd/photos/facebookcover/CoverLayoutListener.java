/*
 * Does one-time setup after the first layout. It passes a fixed 851 by 315 cover size, together
 * with the cover view's measured size, to setCoverSize. It then installs a red simple-texture
 * brush with size and hardness 15 as the view's drawing template and redraws.
 */
package com.hd.photos.facebookcover;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.hd.drawonphotolib.brushes.SimpleTextureBrush;
import com.hd.drawonphotolib.brushstyles.BrushStyle;

final class CoverLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final FacebookCoverActivity activity;

	CoverLayoutListener(FacebookCoverActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {

		// Removing itself first keeps later layout passes from resetting the cover size and the
		// brush.
		activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		int screenWidth = activity.coverView.getMeasuredWidth();
		int screenHeight = activity.coverView.getMeasuredHeight();

		activity.setCoverSize(851f, 315f, screenWidth, screenHeight);

		SimpleTextureBrush brush = new SimpleTextureBrush();
		int brushColor = Color.RED;

		brush.setColor(brushColor);
		brush.setSize(15f);
		brush.setHardness(15f);
		brush.setStyle(BrushStyle.simpleTexture);
		brush.setAlpha(Color.alpha(brushColor));

		activity.coverView.setDrawingObject(brush);
		activity.coverView.invalidate();
	}
}
