/*
 * One row cell of a vertical time line. Two drawables form the line above and below a round marker
 * painted with markerPaint. Sizes are fixed in dp and converted to pixels once in the constructor.
 * onMeasure asks for just the marker plus padding. onDraw fits the lines around the marker's
 * centre at whatever size the parent grants.
 */
package com.solvofen.zerorentsharing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical time-line cell: a line from the top to the marker (begin line), a round marker in the
 * middle and a line from the marker to the bottom (end line). A null line is not drawn, which is
 * how the first and last rows end the line.
 */
public class TimeLineMarker extends View {
    /**
     * Both start as light grey ColorDrawables; setting one to null hides that half of the line.
     */
    private Drawable beginLine;
    private Drawable endLine;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Line width and marker diameter in pixels, taken from the density at construction time.
     */
    private final int lineWidth;
    private final int markerSize;

    public TimeLineMarker(Context context) {
        this(context, null);
    }

    public TimeLineMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Never thinner than 1 px, e.g. density 0.75 would truncate 0.75 to 0.
        lineWidth = Math.max(1, (int) (1 * density));
        // 10 dp, e.g. 30 px at density 3.
        markerSize = (int) (10 * density);
        beginLine = new ColorDrawable(Color.parseColor("#DDDDDD"));
        endLine = new ColorDrawable(Color.parseColor("#DDDDDD"));
        markerPaint.setColor(Color.parseColor("#F43A4F"));
    }

    public void setBeginLine(Drawable beginLine) {
        this.beginLine = beginLine;
        invalidate();
    }

    public void setEndLine(Drawable endLine) {
        this.endLine = endLine;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the view asks for marker plus padding, e.g. 30 px plus 2×8 padding
        // gives 46; exact or bounded specs from the parent take priority.
        int width = resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        int radius = markerSize / 2;
        // Centres the line on the marker, e.g. width 100 and a 3 px line give a 49–52 strip.
        int left = centerX - lineWidth / 2;
        if (beginLine != null) {
            // The top line stops at the circle's top edge and the bottom line starts at its bottom
            // edge, so the lines meet the marker without passing behind it.
            beginLine.setBounds(left, 0, left + lineWidth, centerY - radius);
            beginLine.draw(canvas);
        }
        if (endLine != null) {
            endLine.setBounds(left, centerY + radius, left + lineWidth, getHeight());
            endLine.draw(canvas);
        }
        // The circle is drawn last, so it sits on top of anything the lines draw near it.
        canvas.drawCircle(centerX, centerY, radius, markerPaint);
    }
}
