/*
 * Shows a looping image carousel with a row of indicator dots. The adapter reports
 * Integer.MAX_VALUE pages and maps each position onto the images as position modulo the list size.
 * The pager starts near the middle of that range, so the user can swipe far in either direction. A
 * page-change listener recolors the dots from the same modulo index. mImageIds is shared by the
 * activity and the adapter and must hold at least one entry before any modulo runs, or it divides
 * by zero.
 */
package com.solvofen.zerorentsharing.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TestBannerActivity extends BaseActMvpActivity {
    private ViewPager mGalleryPager;
    private LinearLayout mGalleryIndicator;
    /**
     * Filled in onCreate before the adapter is created, and the adapter keeps this same list
     * reference.
     */
    private List<Integer> mImageIds = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_banner);
        setTitle("测试banner");
        setLeftTextView("");
        showTitle();
        // 获取 UI 元素
        mGalleryPager = findViewById(R.id.gallery_pager);
        mGalleryIndicator = findViewById(R.id.gallery_indicator);

        // 设置图片资源 ID
        mImageIds.add(R.mipmap.image1);
        mImageIds.add(R.mipmap.image2);
        mImageIds.add(R.mipmap.image3);

        // 设置适配器
        GalleryAdapter adapter = new GalleryAdapter(mImageIds);
        mGalleryPager.setAdapter(adapter);

        // 设置指示器
        for (int i = 0; i < mImageIds.size(); i++) {
            // There is one dot per image. Each starts with the drawable that updateIndicator uses
            // for the selected dot, with 8 px margins on its left and right.
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shape_bg_0f1_12dp_radius);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(8, 0, 8, 0);
            mGalleryIndicator.addView(imageView, layoutParams);
        }
// 设置 ViewPager 页面切换监听器
        mGalleryPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // 使 ViewPager 处于中间位置
        mGalleryPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % mImageIds.size());

        // 设置 Page 的间距和可见宽度
        int pageMargin = getResources().getDimensionPixelSize(R.dimen.measure_8dp);
        mGalleryPager.setPageMargin(pageMargin);
        // Keeps two pages on each side of the current one attached, so neighbouring images stay
        // built while the pager is narrower than the screen.
        mGalleryPager.setOffscreenPageLimit(2);


        // The width is the screen width minus six page margins. For example, a 24 px margin on a
        // 1080 px screen gives 1080 - 48 - 96 = 936 px.
        int pageWidth = getResources().getDisplayMetrics().widthPixels - pageMargin * 2 - 4 * pageMargin;
        ViewGroup.LayoutParams layoutParams = mGalleryPager.getLayoutParams();
        layoutParams.width = pageWidth;
        mGalleryPager.setLayoutParams(layoutParams);
    }

    /**
     * currentPosition is the raw pager position, so it is reduced modulo the image count. With
     * three images, position 1073741824 marks dot 1 and gives every other dot the gradient border
     * drawable.
     */
    private void updateIndicator(int currentPosition) {
        for (int i = 0; i < mGalleryIndicator.getChildCount(); i++) {
            ImageView imageView = (ImageView) mGalleryIndicator.getChildAt(i);
            if (i == currentPosition % mImageIds.size()) {
                imageView.setImageResource(R.drawable.shape_bg_0f1_12dp_radius);
            } else {
                imageView.setImageResource(R.drawable.shape_bg672_11dp_border_radius_gradient);
            }
        }
    }
    /**
     * Each page is a new ImageView built in instantiateItem and returned as its own key. That is
     * why isViewFromObject compares by identity and destroyItem removes that same object from the
     * container.
     */
    public class GalleryAdapter extends PagerAdapter {
        private List<Integer> mImageIds;

        public GalleryAdapter(List<Integer> imageIds) {
            mImageIds = imageIds;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());

            // 设置 ImageView 的缩放方式
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 根据当前 position 的值计算资源 ID
            int resId = mImageIds.get(position % mImageIds.size());
            imageView.setImageResource(resId);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable e) {

    }
}
