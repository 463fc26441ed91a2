/*
 * Draws one line of text as a touch item. The constructor measures the line at 48 px to size the
 * box and centres it at the given point. setColors swaps the fill colour and adds or drops an
 * outline paint. drawContent places the baseline so that the text's ascent meets the box's top.
 */
package com.hd.photos.facebookcover.touch;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A line of text, black and 48 px until setColors; its box is measured from the text. */
public class TextItem extends TouchItem {

	private final String text;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint outline;

	/** The text centred at (x, y). */
	public TextItem(String text, float x, float y) {
		this.text = text;
		paint.setColor(Color.BLACK);
		paint.setTextSize(48);
		Paint.FontMetrics m = paint.getFontMetrics();
		// The height is descent minus ascent; ascent is negative, so this is the full line height.
		place(paint.measureText(text), m.descent - m.ascent, x, y, 1, 1);
	}

	/** colors[0] is the text colour, colors[1] (if given) an outline colour. */
	public void setColors(Resources resources, int[] colors) {
		// colors must hold at least one entry.
		paint.setColor(colors[0]);
		// Cleared first, so a later call with one colour removes an earlier outline.
		outline = null;
		if (colors.length > 1) {
			// The copy keeps the size and anti-aliasing; only the colour and style are then
			// changed.
			outline = new Paint(paint);
			outline.setColor(colors[1]);
			outline.setStyle(Paint.Style.STROKE);
			// At the fixed 48 px size this is 4 px.
			outline.setStrokeWidth(paint.getTextSize() / 12);
		}
	}

	@Override
	protected void drawContent(Canvas canvas) {
		// The box top is at -height/2, and the baseline lies -ascent below it; with an ascent of
		// -45 and a height of 57, the baseline is -28.5 + 45 = 16.5.
		float baseline = -height / 2 - paint.getFontMetrics().ascent;
		// The outline is drawn first, so the fill covers the inner half of its stroke.
		if (outline != null)
			canvas.drawText(text, -width / 2, baseline, outline);
		canvas.drawText(text, -width / 2, baseline, paint);
	}
}
