package com.hd.photos.facebookcover;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.hd.drawonphotolib.brushes.SimpleTextureBrush;
import com.hd.drawonphotolib.brushstyles.BrushStyle;

/**
 * One-shot layout listener that sizes the cover once the view is measured and installs a default
 * brush.
 */
final class CoverLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final FacebookCoverActivity activity;

	CoverLayoutListener(FacebookCoverActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {

		// Removed first so later layout passes do not resize the cover or reset the brush.
		activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		int screenWidth = activity.coverView.getMeasuredWidth();
		int screenHeight = activity.coverView.getMeasuredHeight();

		activity.setCoverSize(851f, 315f, screenWidth, screenHeight);

		screenWidth = activity.coverView.getWidth();
		screenHeight = activity.coverView.getHeight();

		SimpleTextureBrush drawOn55 = new SimpleTextureBrush();
		int brushColor = Color.RED;

		drawOn55.setColor(brushColor);
		drawOn55.setSize(15f);
		drawOn55.setHardness(15f);
		drawOn55.setStyle(BrushStyle.simpleTexture);
		// Alpha comes from the colour, so opaque red gives 255.
		drawOn55.setAlpha(Color.alpha(brushColor));

		activity.coverView.setDrawingObject(drawOn55);
		activity.coverView.invalidate();
	}
}
