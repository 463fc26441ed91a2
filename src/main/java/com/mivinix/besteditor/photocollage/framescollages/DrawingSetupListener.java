/*
 * Runs once, after the canvas container's layout pass, to give the sticker view its starting
 * freehand brush: a red pen with size and spacing 15 and the alpha of opaque red.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.hd.drawonphotolib.brushes.PenBrush;
import com.hd.drawonphotolib.brushstyles.BrushStyle;

class DrawingSetupListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditScreen screen;
    
   DrawingSetupListener(EditScreen screen) {
        this.screen = screen;
    }
    
        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
            // Unregistering first makes this a one-shot setup, so later layout passes do not reset
            // the brush settings.
            screen.canvasContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            PenBrush brush = new PenBrush();
            brush.setColor(Color.RED);
            brush.setSize(15f);
            brush.setSpacing(15f);
            brush.setStyle(BrushStyle.PEN);
            brush.setAlpha(Color.alpha(Color.RED));
            // The view copies the colour, size, spacing, alpha and style from this brush into its
            // own fields.
            screen.stickerView.setDrawingObject(brush);
            screen.stickerView.invalidate();
        }
    }
