/*
 * Wraps a ViewPager whose adapter creates one ImageView per entry of its own image list. Integer
 * entries load as drawable resources, and any other entry goes through Glide as a String.
 * setBannerResources replaces the list and asks the pager to rebuild its pages.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 可左右滑动的图片轮播。图片可以是资源 id（Integer）或图片地址（String）。
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    /**
     * Filled by copying in setBannerResources, so later edits to the caller's list do not show
     * until the list is passed again.
     */
    private final List<Object> images = new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so an identity comparison matches
                // a page to its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object image = images.get(position);
                if (image instanceof Integer) {
                    iv.setImageResource((Integer) image);
                } else {
                    // String.valueOf turns any non-Integer entry into the address Glide loads.
                    Glide.with(getContext()).load(String.valueOf(image)).into(iv);
                }
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page; without
                // it the pager would keep showing the old images.
                return POSITION_NONE;
            }
        });
    }

    public void setBannerResources(ArrayList<Object> resources) {
        images.clear();
        images.addAll(resources);
        pager.getAdapter().notifyDataSetChanged();
    }
}
