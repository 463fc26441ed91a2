/*
 * Two entry points store the colour on their screen and rebuild the template brush from it. The
 * cover activity keeps its own size and style. The edit screen uses a fixed size of 15 and also
 * repaints its swatch.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.graphics.Color;

import com.hd.drawonphotolib.brushes.Brush;
import com.hd.photos.facebookcover.FacebookCoverActivity;

/**
 * Hands a screen's canvas a template brush with the screen's colour and style: the view builds
 * each new stroke from it.
 */
public final class ColorHelper {

	private ColorHelper() {
	}

	public static void applyColor(FacebookCoverActivity activity, int color) {
		activity.brushColor = color;
		activity.coverView.setDrawingObject(templateBrush(color, activity.brushSize, activity.brushStyle));
	}

	static void applyColor(EditScreen screen, int color) {
		screen.brushColor = color;
		screen.swatch.setColor(color);
		screen.stickerView.setDrawingObject(templateBrush(color, 15, screen.brushStyle));
	}

	private static Brush templateBrush(int color, int size, int style) {
		Brush brush = new Brush();
		brush.setColor(color);
		brush.setSize(size);
		brush.setHardness(15f);
		brush.setSpacing(15f);
		brush.setStyle(style);
		// The alpha comes from the colour's own alpha channel, so a translucent pick draws
		// translucent strokes.
		brush.setAlpha(Color.alpha(color));
		return brush;
	}
}
