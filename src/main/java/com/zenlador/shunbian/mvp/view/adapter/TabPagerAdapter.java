package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;

import java.util.List;

/**
 * Pages are the given views; titles[i] is the tab title of page i.
 */
public class TabPagerAdapter extends ViewPagerAdapter {
    private String[] titles;

    public TabPagerAdapter(String[] titles, List<View> pageViews) {
        super(pageViews);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
