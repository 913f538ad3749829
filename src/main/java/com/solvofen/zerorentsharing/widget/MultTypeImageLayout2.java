/*
 * Lays out image views from a URL list in a six-column grid of equal cells with 5dp gaps, adding
 * rows as needed. setImageUrls rebuilds the children from inflated source_pic layouts, starts each
 * load through GlideEngine, sets a square aspect ratio and makes each image report its index
 * through CheckImageCallBack when tapped. onMeasure stores the cell size and column count in
 * fields that getDesiredHeight, getDesiredWidth and onLayout read afterwards, so layout relies on
 * a measure pass having run first.
 */
package com.solvofen.zerorentsharing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.widget.RoundedImage.RoundedImageView;

import java.util.List;

public class MultTypeImageLayout2 extends ViewGroup {
    private final float DEFAULT_SPACING = 5F;
    private final float MAX_WIDTH_PERCENTAGE = 0.7714286F;
    private final float POSTERMAXHEIGHT = 16.0F / 9.0F;
    /**
     * Cell size in pixels, rewritten by each onMeasure and read by onLayout and the getters; both
     * are 0 before the first measure.
     */
    private int mItemWidth;
    private int mItemHeight;
    private int mColumnCount;
    private float mSpacing;
    private int tagId = R.id.tag_first;
    /**
     * Width over height for each cell; setImageUrls sets it to 1.0 and it is 0 before that.
     */
    private float mItemAspectRatio;

    public MultTypeImageLayout2(Context context) {
        this(context, null);
    }

    public MultTypeImageLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultTypeImageLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The 5 is in dp; at a density of 3 it becomes 15px, the gap used in the examples here.
        this.mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, context.getResources().getDisplayMetrics());
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.getChildCount();
        int maxSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Six columns are set on every measure, replacing any value from setColumnCount.
        this.mColumnCount = 6;
        // Example: width 1080, no padding and 15px spacing give (1080 - 75) / 6 = 167, and the 1.0
        // ratio from setImageUrls keeps the height at 167.
        this.mItemWidth = (int) ((maxSize - this.getPaddingLeft() - this.getPaddingRight() - this.mSpacing * 5.0F) / 6);
        this.mItemHeight = (int) (this.mItemWidth / this.mItemAspectRatio);

        // Writing the cell size into each child's layout params replaces any size from the
        // inflated layout, so measureChild produces exact specs.
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            lp.width = mItemWidth;
            lp.height = mItemHeight;
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        // Only a height the parent leaves open is replaced by the rows' total; an EXACTLY height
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

        // View's default onMeasure records the adjusted spec sizes as this view's measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Because lp holds the non-negative cell size, getChildMeasureSpec returns an EXACTLY spec of
     * that size and the padding argument does not change it.
     */
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        LayoutParams lp = child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, this.getPaddingLeft() + this.getPaddingRight(), lp.width);
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, this.getPaddingLeft() + this.getPaddingRight(), lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Example: 7 children in six columns give row index 1 and a height of 2 * 167 + 15 = 349, plus
     * vertical padding. Zero children give padding only.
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
     * Fewer than six children narrows the width to those cells. For example, 2 cells give 2 * 167
     * + 15 = 349 plus padding.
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
     * Cell positions come from the last measure, not the bounds passed in. Child 6 starts row 1,
     * column 0, with its top at 167 + 15 = 182 past the padding.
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
     * Each call removes all children first, so the grid is replaced; a null or empty list leaves
     * it empty and keeps the previous ratio. addView requests a new layout for the new count.
     */
    public void setImageUrls(final Context context, final List<String> imageUrls, int type, CheckImageCallBack checkImageCallBack) {
        removeAllViews();
        if (imageUrls != null && imageUrls.size() != 0) {
            mItemAspectRatio = 1.0F;
            for (int i = 0; i < imageUrls.size(); i++) {
                // Inflating with a null parent leaves the root detached until addView, which gives
                // it wrap-content params that onMeasure then overwrites.
                View v = inflate(context, R.layout.source_pic, null);
                final RoundedImageView iv_source_pic = v.findViewById(R.id.iv_source_pic);
                iv_source_pic.setCornerRadius(StringUtils.dip2px(context, 8.0));
                // The list index is stored on the image view, and the click handler reads the
                // position back from that tag.
                iv_source_pic.setTag(tagId, i);
                String url = imageUrls.get(i);
                GlideEngine.loadImageView(getContext(), url, iv_source_pic);
                addView(v);
                iv_source_pic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkImageCallBack != null) {
                            int position = (int) iv_source_pic.getTag(tagId);
                            // The whole list goes to the callback with the tapped index, and the
                            // third argument is always 1.
                            checkImageCallBack.imageCallBack(imageUrls, position, 1);
                        }
                    }
                });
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
     * onMeasure sets the count back to 6 on every pass, and invalidate only redraws.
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
