/*
 * The gradient spans the view diagonal from (0,0) to (width,height), so a stroke's colour depends
 * on where it lies in the view, not on its own shape.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/** A line coloured by a gradient across the whole view, from the colour to its inverse. */
public class GradientBrush extends Brush {

	private final int width, height;

	public GradientBrush(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	protected void configure(Paint paint) {
		// XOR with 0x00FFFFFF inverts red, green and blue and keeps alpha, so red 0xFFFF0000 ends
		// at cyan 0xFF00FFFF. CLAMP holds the end colours beyond the diagonal.
		paint.setShader(new LinearGradient(0, 0, width, height, color, color ^ 0x00FFFFFF,
				Shader.TileMode.CLAMP));
	}
}
