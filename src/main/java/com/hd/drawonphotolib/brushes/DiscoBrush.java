/*
 * Each stamp picks a random hue at full saturation and value with the brush alpha, ignoring color.
 * Hues come from the seeded Random, so redraws repeat them.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/** Disco: dots of half a brush size in random bright hues, scattered a little off the stroke. */
public class DiscoBrush extends StampBrush {

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		paint.setColor(Color.HSVToColor(alpha, new float[] { random.nextFloat() * 360, 1, 1 }));
		canvas.drawCircle(x + jitter(random, size / 2), y + jitter(random, size / 2), size / 2,
				paint);
	}
}
