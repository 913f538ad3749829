/*
 * Lays out image views from a URL list as a grid: a lone image gets one square cell 0.7714286 of
 * the offered width, and two or more share four equal columns with 12dp gaps. setImageUrls
 * rebuilds the children, starts each load through GlideEngine, sets the aspect ratio that
 * onMeasure reads and makes each image report its index through CheckImageCallBack when tapped.
 * onMeasure stores the column count and cell size in fields that getDesiredHeight, getDesiredWidth
 * and onLayout then read, so layout relies on a measure pass having run first.
 */
package com.solvofen.zerorentsharing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.widget.RoundedImage.RoundedImageView;

import java.util.List;

public class MultTypeImageLayout extends ViewGroup {
    private final float DEFAULT_SPACING = 12.0F;
    private final float MAX_WIDTH_PERCENTAGE = 0.7714286F;
    private final float POSTERMAXHEIGHT = 16.0F / 9.0F;
    /**
     * Cell size in pixels, rewritten by each onMeasure and read by onLayout and the getters; both
     * are 0 before the first measure.
     */
    private int mItemWidth;
    private int mItemHeight;
    /**
     * Set on each measure, to 1 for a single child and 4 otherwise, and used as the divisor for
     * rows and columns.
     */
    private int mColumnCount;
    private float mSpacing;
    private int tagId = R.id.tag_first;
    /**
     * Width over height for multi-image cells, set by setImageUrls; it is 0 until that method gets
     * a non-empty list.
     */
    private float mItemAspectRatio;

    public MultTypeImageLayout(Context context) {
        this(context, null);
    }

    public MultTypeImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultTypeImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The 12 is in dp; at a density of 3 it becomes 36px, the spacing used in the examples
        // here.
        this.mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, context.getResources().getDisplayMetrics());
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = this.getChildCount();
        int maxSize = View.MeasureSpec.getSize(widthMeasureSpec);
        if (count == 1) {
            this.mColumnCount = 1;
            // Padding is not subtracted for a single image; an offered width of 1080 gives an 833
            // pixel cell.
            int maxWidth = (int) (maxSize * 0.7714286F);
            // Both branches give the same square, so the ratio does not change a single image's
            // size.
            if (mItemAspectRatio < 1.0F) {
                mItemWidth = maxWidth;
                mItemHeight = maxWidth;
            } else {
                mItemWidth = mItemHeight = maxWidth;
            }
        } else {
            this.mColumnCount = 4;
            // Example: width 1080, no padding and 36px spacing give (1080 - 108) / 4 = 243, and a
            // ratio of 1.0 keeps the height at 243.
            this.mItemWidth = (int) ((maxSize - this.getPaddingLeft() - this.getPaddingRight() - this.mSpacing * 3.0F) / 4);
            this.mItemHeight = (int) (this.mItemWidth / this.mItemAspectRatio);
        }

        // Writing the cell size into each child's layout params replaces any size from XML or
        // addView, which makes measureChild produce exact specs.
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            lp.width = mItemWidth;
            lp.height = mItemHeight;
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        // Only a height the parent leaves open is replaced by the grid's total; an EXACTLY height
        // is kept, and the width below follows the same rule.
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if ((heightSpecMode == MeasureSpec.AT_MOST) || (heightSpecMode == MeasureSpec.UNSPECIFIED)) {
            int desiredHeight = this.getDesiredHeight(this.mItemHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
        }

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if ((widthSpecMode == MeasureSpec.AT_MOST) || (widthSpecMode == MeasureSpec.UNSPECIFIED)) {
            int desiredWidth = this.getDesiredWidth(this.mItemWidth);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY);
        }

        // View's default onMeasure records the adjusted spec sizes as this view's measured size;
        // the children were already measured above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Since lp holds the non-negative cell size set in onMeasure, getChildMeasureSpec returns an
     * EXACTLY spec of that size and the padding argument does not change it.
     */
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        LayoutParams lp = child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, this.getPaddingLeft() + this.getPaddingRight(), lp.width);
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, this.getPaddingLeft() + this.getPaddingRight(), lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Rows are childCount / columns, rounded up. Example: 5 children in 4 columns give row index 1
     * and a height of 2 * 243 + 1 * 36 = 522, plus vertical padding. No children give padding
     * only.
     */
    private int getDesiredHeight(int itemHeight) {
        int desired = this.getPaddingTop() + this.getPaddingBottom();
        int childCount = this.getChildCount();
        if (childCount > 0) {
            int row = (childCount - 1) / this.mColumnCount;
            desired = (int) (desired + (row + 1) * itemHeight + row * this.mSpacing);
        }

        return desired;
    }

    /**
     * Fewer children than columns narrows the width to just those cells. For example, 3 cells of
     * 243 with 36px gaps give 801 plus padding.
     */
    private int getDesiredWidth(int itemWidth) {
        int desired = this.getPaddingLeft() + this.getPaddingRight();
        int childCount = this.getChildCount();
        if (childCount > 0) {
            if (childCount < this.mColumnCount) {
                desired = (int) (desired + childCount * itemWidth + (childCount - 1) * this.mSpacing);
            } else {
                desired = (int) (desired + this.mColumnCount * itemWidth + (this.mColumnCount - 1) * this.mSpacing);
            }
        }

        return desired;
    }

    /**
     * Positions ignore the bounds passed in and use the cell sizes from the last measure. Example:
     * child 5 in four columns sits at row 1, column 1, so left and top are both 243 + 36 = 279
     * past the padding.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            int row = i / this.mColumnCount;
            int column = i % this.mColumnCount;
            l = (int) (this.getPaddingLeft() + column * (this.mItemWidth + this.mSpacing));
            t = (int) (this.getPaddingTop() + row * (this.mItemHeight + this.mSpacing));
            r = l + this.mItemWidth;
            b = t + this.mItemHeight;
            child.layout(l, t, r, b);
        }
    }

    /**
     * Each call removes all children first, so the grid is replaced rather than appended to; a
     * null or empty list leaves it empty and keeps the previous aspect ratio. addView requests a
     * new layout, so the grid re-measures for the new count.
     */
    public void setImageUrls(final Context context, final List<String> imageUrls, int type, CheckImageCallBack checkImageCallBack) {
        removeAllViews();
        if (imageUrls != null && imageUrls.size() != 0) {
            int count = imageUrls.size();
            if (count == 1) {
                // The lone image is a RoundedImageView built in code with center-crop scaling;
                // this loop runs once.
                mItemAspectRatio = 0.7267442F;
                for (int i = 0; i < imageUrls.size(); i++) {
                    final RoundedImageView imageView = new RoundedImageView(getContext());
                    imageView.setCornerRadius(StringUtils.dip2px(context, 8.0));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setTag(tagId, i);
                    String url = imageUrls.get(i);
                    GlideEngine.loadImageView(getContext(), url, imageView);
                    addView(imageView);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkImageCallBack != null) {
                                // The position comes from the view's tag, and the third argument
                                // is 1 on both paths in this method.
                                int position = (int) imageView.getTag(tagId);
                                checkImageCallBack.imageCallBack(imageUrls, position, 1);
                            }
                        }
                    });
                }
            } else {
                // With several images each cell is the root of an inflated source_pic layout,
                // while the corner radius, tag and click listener sit on the inner image view.
                mItemAspectRatio = 1.0F;
                for (int i = 0; i < imageUrls.size(); i++) {
                    View v = inflate(context, R.layout.source_pic, null);
                    final RoundedImageView iv_source_pic = v.findViewById(R.id.iv_source_pic);
                    iv_source_pic.setCornerRadius(StringUtils.dip2px(context, 8.0));
                    iv_source_pic.setTag(tagId, i);
                    String url = imageUrls.get(i);
                    GlideEngine.loadImageView(getContext(), url, iv_source_pic);
                    addView(v);
                    iv_source_pic.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkImageCallBack != null) {
                                int position = (int) iv_source_pic.getTag(tagId);
                                checkImageCallBack.imageCallBack(imageUrls, position, 1);
                            }
                        }
                    });
                }
            }
        }
    }

    public int getItemWidth() {
        return this.mItemWidth;
    }

    public int getItemHeight() {
        return this.mItemHeight;
    }

    public int getColumnCount() {
        return this.mColumnCount;
    }

    /**
     * onMeasure resets the count to 1 or 4 on every pass, and invalidate only redraws without
     * asking for a new layout.
     */
    public void setColumnCount(int mColumnCount) {
        this.mColumnCount = mColumnCount;
        this.invalidate();
    }

    public float getSpacing() {
        return this.mSpacing;
    }

    /**
     * invalidate asks for a redraw but no new measure or layout, so the new gap shows once a
     * layout runs.
     */
    public void setSpacing(float spacing) {
        this.mSpacing = spacing;
        this.invalidate();
    }

    public float getItemAspectRatio() {
        return this.mItemAspectRatio;
    }

    /**
     * No redraw or layout is requested, and setImageUrls overwrites this whenever it gets a
     * non-empty list.
     */
    public void setItemAspectRatio(float mItemAspectRatio) {
        this.mItemAspectRatio = mItemAspectRatio;
    }
}
