/*
 * Decodes the pattern bitmap once in the constructor and reuses the same shader on every draw.
 * configure sets that shader and a MULTIPLY colour filter, so white texels take the brush colour
 * and dark ones stay dark.
 */
package com.hd.drawonphotolib.brushes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;

import com.mivinix.besteditor.photocollage.R;

/** A line filled with the tiled drawable brush_pattern, tinted (multiplied) by the colour. */
public class PatternBrush extends Brush {

	private final BitmapShader pattern;

	public PatternBrush(Context context) {
		// REPEAT on both axes tiles the bitmap from the canvas origin, so the pattern stays fixed
		// to the canvas rather than moving with the stroke.
		pattern = new BitmapShader(BitmapFactory.decodeResource(context.getResources(),
				R.drawable.brush_pattern), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
	}

	@Override
	protected void configure(Paint paint) {
		paint.setShader(pattern);
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
	}
}
