/*
 * Opens a full-screen black pager over a list of image URLs. start packs the list and the first
 * index into the Intent, onCreate reads them back, and the adapter builds a zoomable PhotoView per
 * page and loads its URL through Glide. Page changes rewrite the inherited title as page number
 * over total, and a tap on any image finishes the activity. The two longer start methods drop
 * their extra arguments and forward to start.
 */
package com.zenlador.shunbian.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图浏览：左右滑动切换，双指缩放，单击关闭。标题显示“当前/总数”。
 */
public class ImagePagerActivity extends BaseActivity {
    private static final String EXTRA_URLS = "image_urls";
    private static final String EXTRA_POSITION = "position";

    private List<String> urls;

    public static void start(Activity activity, List<String> urls, int position) {
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        activity.startActivity(new Intent(activity, ImagePagerActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls))
                .putExtra(EXTRA_POSITION, position));
    }

    /**
     * imageSize and type are accepted for the callers' sake; the pager always fits the image to
     * the screen.
     */
    public static void startImagePager(AppCompatActivity activity, List<String> urls, int position,
                                       ImageSize imageSize, int type) {
        start(activity, urls, position);
    }

    public static void startImagePagerActivity(AppCompatActivity activity, List<String> urls, int position,
                                               ImageSize imageSize, int type) {
        start(activity, urls, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the PhotoView itself, which is what instantiateItem
                // returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                // Glide.with ties the request to this activity, so loading stops with it.
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // A page leaving the pager's cached range loses its view; swiping back builds and
                // loads a new one.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the second of five images shows 2/5.
                title.setText((position + 1) + "/" + urls.size());
            }
        });
        setContentView(pager);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position);
        // setCurrentItem does not report a page that is already current, so onPageSelected never
        // fires for position 0. Setting the title here covers the opening page: position 2 of 5
        // shows 3/5.
        title.setText((position + 1) + "/" + urls.size());
    }

    /**
     * 点击的缩略图尺寸（大图页不使用）
     */
    public static class ImageSize {
        /**
         * Width and height are not stored; the object only fills the start methods' parameter.
         */
        public ImageSize(int width, int height) {
        }
    }
}
