package com.hd.drawonphotolib.brushes;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/** A line in rainbow bands (ten brush sizes per run of the rainbow); the colour is not used. */
public class RainbowBrush extends Brush {

	private static final int[] RAINBOW = { Color.RED, 0xFFFF8000, Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, Color.MAGENTA };

	@Override
	protected void configure(Paint paint) {
		// Null positions spread the colours evenly along the diagonal from (0,0) to (10 size, 10
		// size). MIRROR repeats them back and forth beyond it, so the bands are fixed to the
		// canvas, not the stroke.
		paint.setShader(new LinearGradient(0, 0, size * 10, size * 10, RAINBOW, null,
				Shader.TileMode.MIRROR));
	}
}
