/*
 * Shows a swipeable preview of the image urls passed in the "images" extra, opening on the index
 * in "pos". One ImageView is made per url and loaded through GlideEngine, and the resulting list
 * of views backs the ViewPager through ImagePreviewAdapter.
 */
package com.solvofen.zerorentsharing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ImagePreviewAdapter;
import com.solvofen.zerorentsharing.base.BaseActivity;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the "images" urls, starting at "pos".
 */
public class ImagesPreviewActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_preview);
        setTitle("图片预览");
        setLeftTextView("");
        showTitle();
        // The caller must put a List of Strings under "images"; the cast is not checked, and the
        // loop reads the list as it is.
        List<String> images = (List<String>) getIntent().getSerializableExtra("images");
        List<View> views = new ArrayList<>();
        // Every ImageView is created and starts loading here, before the pager exists, not when
        // its page is first shown.
        for (String url : images) {
            ImageView imageView = new ImageView(this);
            GlideEngine.createGlideEngine().loadImage(this, url, imageView);
            views.add(imageView);
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ImagePreviewAdapter(this, views));
        // Without "pos" the first image is shown; ViewPager clamps an index past either end to the
        // nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
