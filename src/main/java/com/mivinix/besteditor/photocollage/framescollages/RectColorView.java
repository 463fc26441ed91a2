/*
 * Paints its whole area in one colour, white until setColor is called; setColor stores the colour
 * and invalidates so onDraw repaints with it.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class RectColorView extends View {

    private int color = Color.WHITE;

    public RectColorView(Context context) {
        super(context);
    }

    public RectColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Filled first, so anything the base View draws lands on top.
        canvas.drawColor(color);
        super.onDraw(canvas);
    }
    
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
