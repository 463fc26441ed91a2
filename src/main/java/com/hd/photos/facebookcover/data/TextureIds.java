/*
 * Lists the drawable resource ids of the three cover textures as one shared array, indexed from 0
 * to 2.
 */
package com.hd.photos.facebookcover.data;

import com.mivinix.besteditor.photocollage.R;

/**
 * The cover's background textures, in the order of the texture panel's buttons.
 */
public final class TextureIds {
	public static final int[] ids = { R.drawable.cover_texture_sand, R.drawable.cover_texture_sky,
			R.drawable.cover_texture_grass };
}
