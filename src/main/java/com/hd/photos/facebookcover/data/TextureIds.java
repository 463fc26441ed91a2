package com.hd.photos.facebookcover.data;

// SKELETON: to be written (issue 5).
public final class TextureIds {
	public static final int[] ids = {};
}
