package com.hd.drawonphotolib.brushes;

/** Simple: the plain round-capped line of Brush. */
public class SimpleBrush extends Brush {
}
