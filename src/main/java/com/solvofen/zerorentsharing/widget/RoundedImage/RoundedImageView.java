/*
 * Clips the image to rounded corners by setting a rounded-rectangle clip in onDraw before the
 * normal ImageView drawing. The radius is set in code only, and a radius of 0 leaves normal
 * drawing untouched.
 */
package com.solvofen.zerorentsharing.widget.RoundedImage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * Pixels; starts at 0, which turns clipping off until setCornerRadius gives a positive value.
     */
    private float cornerRadius;
    /**
     * Path and rect are reused on every draw to avoid allocating objects inside onDraw.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Corner radius in pixels.
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // Redraws so a new radius shows without waiting for another change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            clipPath.reset();
            // The clip covers the whole view, padding included, so rounded corners sit at the
            // view's edges rather than the image's.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.save();
            // Clipping between save and restore limits the rounded shape to this view's own
            // drawing.
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
