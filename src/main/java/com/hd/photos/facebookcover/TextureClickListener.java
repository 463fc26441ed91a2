/*
 * Applies a texture chosen by clicking a view: records it on the activity, loads it and hands the
 * bitmap to the cover view.
 */
package com.hd.photos.facebookcover;

import android.graphics.Bitmap;
import android.view.View;

import com.hd.photos.facebookcover.data.TextureIds;

final class TextureClickListener implements View.OnClickListener {

	final FacebookCoverActivity activity;

	TextureClickListener(FacebookCoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Ids start at 1000, so a view with id 1003 selects ids[3].
		int texture = TextureIds.ids[v.getId() - 1000];
		activity.textureId = texture;
		Bitmap bitmap = activity.loadTexture(texture);
		if (bitmap != null) {

			activity.coverView.setTexture(bitmap);
			activity.coverView.invalidate();
		}
	}
}
