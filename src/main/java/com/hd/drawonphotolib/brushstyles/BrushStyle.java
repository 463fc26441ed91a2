/*
 * A holder of int constants that is never instantiated. The two groups together run 1 to 36
 * without gaps, so one int says which brush is meant, whichever view reads it. A new style needs a
 * value not yet used, such as 37.
 */
package com.hd.drawonphotolib.brushstyles;

/**
 * Style ids that the drawing views match to pick the brush class for a new stroke. The first
 * group is ViewFacebookCover's, the second StickerViewFreeCollage's; all values differ.
 */
public final class BrushStyle {

	public static final int shader = 1, square = 2, detailedPattern = 3, drop = 4, fur = 5,
			gradient = 6, neonGlow = 7, bubble = 8, disco = 9, lightning = 10, rainbow = 11,
			bokeh = 12, scatteredGlow = 13, waveGlow = 14, gradientGlow = 15, simpleTexture = 16,
			solidLine = 17, disappearingInk = 18;

	public static final int SKETCH = 19, SHADED = 20, CHROME = 21, FUR = 22, SPRAY = 23,
			GRID = 24, DOTTED = 25, SIMPLE = 26, RIBBON = 27, WEB = 28, SQUARES = 29, CIRCLES = 30,
			LONG_FUR = 31, MARKER = 32, HIGHLIGHTER = 33, PEN = 34, NEON = 35, PATTERN = 36;

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private BrushStyle() {
	}
}
