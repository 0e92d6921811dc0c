/*
 * Lists districts on a wheel, showing each district's name as the item text in place of the
 * inherited toString() text.
 */
package com.zenlador.shunbian.view.wheelview.adapter;

import android.content.Context;

import com.zenlador.shunbian.ormlite.bean.DistrictBean;

import java.util.List;

/**
 * 地区滚轮的数据：每项显示地区名称。
 */
public class ArrayWheelAdapter extends ListWheelAdapter<DistrictBean> {

    public ArrayWheelAdapter(Context context, List<DistrictBean> districts) {
        super(context, districts);
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.valueOf(getItem(index).getName());
    }
}
