/*
 * Reads the picture list and start index from the launching Intent, clamps the index into range,
 * and hands the list to a ViewPager whose inner adapter builds one zoomable PhotoView per page.
 * The shared imageUrls list is read by both the adapter and the indicator, so it is filled before
 * the adapter is attached. A page-change listener plus one direct call keep the counter text in
 * step with the visible page.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer. "image_urls" holds the pictures (URLs or local paths) and "position"
 * the one shown first; the pages swipe, zoom, and a tap closes the screen. Nothing is injected.
 */
public class SeeImageActivity extends BaseActivity {

    private ViewPager vp_image;
    private TextView tv_indicator;
    private List<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_see_image);
        // The base header is hidden; the pictures take the whole screen.
        layout_base_top.setVisibility(View.GONE);
        vp_image = findViewById(R.id.vp_image);
        tv_indicator = findViewById(R.id.tv_indicator);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so getCount returns 0 and the indicator stays
        // blank instead of throwing.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range start, e.g. 7 with five pictures, falls back to the first page; with no
        // pictures it stays 0.
        if (position < 0 || position >= imageUrls.size()) {
            position = 0;
        }
        vp_image.setAdapter(new ImagePagerAdapter());
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        vp_image.setCurrentItem(position);
        // The listener only reports later page changes, and starting on page 0 produces none, so
        // the counter is set here directly.
        showIndicator(position);
    }

    /**
     * Shows "n/total", e.g. "2/5" on the second of five pictures.
     */
    private void showIndicator(int position) {
        tv_indicator.setText(imageUrls.size() == 0 ? "" : (position + 1) + "/" + imageUrls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its PhotoView itself, the same view instantiateItem
            // returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            GlideDisplay.display(SeeImageActivity.this, photoView, imageUrls.get(position), R.mipmap.default_image);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // ViewPager keeps only the returned object as the page key, so the view must be put
            // into the container here.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the PhotoView that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }
    }
}
