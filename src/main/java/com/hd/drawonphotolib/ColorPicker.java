/*
 * Builds an AlertDialog holding a row of equal-width colour swatches and reports the choice
 * through OnColorListener. Swatch taps only change the color field, and nothing reaches the
 * listener until a button is pressed or the dialog is cancelled. The listener therefore sees the
 * last tapped colour, or initialColor if none was tapped. The one object listens to both the
 * swatches and the buttons, and the two onClick overloads tell them apart.
 */
package com.hd.drawonphotolib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Colour dialog: a row of swatches; tapping one selects its colour, OK reports the selected
 * colour (the initial one if none was tapped) and Cancel, or closing the dialog, reports a cancel.
 */
public class ColorPicker implements DialogInterface.OnClickListener, View.OnClickListener {

	/** Told of the colour picked with OK, or of a cancel. */
	public interface OnColorListener {
		void onColorPicked(ColorPicker picker, int color);

		void onCancel(ColorPicker picker);
	}

	/**
	 * The swatches in display order, left to right; the orange is written as an opaque ARGB
	 * literal.
	 */
	private static final int[] COLORS = { Color.BLACK, Color.WHITE, Color.GRAY, Color.RED,
			0xFFFF8000, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA };

	private final AlertDialog dialog;
	private final OnColorListener listener;
	private int color;

	public ColorPicker(Context context, int initialColor, OnColorListener listener) {
		this.listener = listener;
		color = initialColor;
		LinearLayout row = new LinearLayout(context);
		// Converts 32 dp to pixels for each swatch's height. With width 0 and weight 1, the
		// swatches share the row's width equally.
		int side = (int) (32 * context.getResources().getDisplayMetrics().density);
		for (int c : COLORS) {
			View swatch = new View(context);
			swatch.setBackgroundColor(c);
			// The tag carries the swatch's colour so the shared click handler can read it back.
			swatch.setTag(c);
			swatch.setOnClickListener(this);
			row.addView(swatch, new LinearLayout.LayoutParams(0, side, 1));
		}
		dialog = new AlertDialog.Builder(context).setView(row)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this)
				.setOnCancelListener(d -> listener.onCancel(this)).create();
	}

	public void show() {
		dialog.show();
	}

	/** A swatch was tapped: its colour becomes the selection. */
	@Override
	public void onClick(View swatch) {
		// Unboxes the Integer stored as the tag in the constructor.
		color = (Integer) swatch.getTag();
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Only OK reports a colour; the Cancel button reports onCancel. The back key or a touch
		// outside goes through the cancel listener set in the constructor instead, so each way out
		// reports once.
		if (which == DialogInterface.BUTTON_POSITIVE)
			listener.onColorPicked(this, color);
		else
			listener.onCancel(this);
	}
}
