package com.hd.photos.facebookcover;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

// SKELETON: to be written (issue 5).
public class FacebookCoverActivity extends Activity {
	public ViewFacebookCover coverView;
	ViewGroup rootLayout;
	View slidingPanel, nextPanel;
	public int brushSize = 15;
	public int brushColor;
	public int brushStyle;
	int textureId;

	void setCoverSize(float coverWidth, float coverHeight, int width, int height) {
	}

	void showPanel(View panel) {
	}

	Bitmap loadTexture(int id) {
		return null;
	}
}
