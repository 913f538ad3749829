package com.solvofen.zerorentsharing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar of ProgressDiglogUtils2: the framework's horizontal style draws the track
 * and the progress against the maximum set by setMaxValue.
 */
public class DownLoadProgressbar extends ProgressBar {

    public DownLoadProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setMaxValue(float maxValue) {
        setMax(Math.round(maxValue));
    }
}
