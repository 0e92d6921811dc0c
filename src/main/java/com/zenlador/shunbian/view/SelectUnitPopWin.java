/*
 * Shows a full-screen focusable popup where the user picks a unit, either by tapping a grid cell
 * or by typing a custom unit and confirming it. The constructor inflates the layout, lets
 * ButterKnife bind the views and click handlers, then fills the grid from the given array. Each
 * choice goes to OnUnitSelectedListener, grid taps with the cell position and typed text with
 * index -1, after which the picker container slides down and the popup is dismissed.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.utils.ToastUtils;

public class SelectUnitPopWin extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {


    @BindView(R.id.gv_unit)
    GridView gvUnit;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.container_picker)
    LinearLayout containerPicker;
    @BindView(R.id.ll_contentView)
    RelativeLayout llContentView;
    /**
     * Grid positions match indexes in this array because the adapter is built from it, which lets
     * onItemClick read units[position] directly.
     */
    private String[] units;
    private int selectedIndex;
    private InputMethodManager inputMethodManager;
    private String customUnit;
    private OnUnitSelectedListener listener;

    public SelectUnitPopWin(Context context, String[] units, OnUnitSelectedListener listener) {
        super(View.inflate(context, R.layout.pop_select_unit, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Binding has to come after super, which creates the content view, and before the adapter
        // setup below, which needs gvUnit to be non-null.
        ButterKnife.bind(this, getContentView());
        this.units = units;
        this.listener = listener;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        gvUnit.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, units));
        gvUnit.setOnItemClickListener(this);
    }

    @OnClick({R.id.bt_confirm, R.id.ll_contentView})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                customUnit = etInput.getText().toString();
                // TextUtils.isEmpty only catches null or zero length, so input made only of spaces
                // is accepted and reported as the unit.
                if (TextUtils.isEmpty(customUnit)) {
                    etInput.setText("");
                    ToastUtils.showLong("请输入自定义单位");
                } else {
                    // Index -1 tells the listener the unit was typed, not taken from the grid.
                    listener.onUnitSelected(-1, customUnit);
                    inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0); //强制隐藏键盘 
                    hideWithAnimation();
                    // Disabling the button stops a second tap during the 400 ms slide from
                    // reporting the same unit again.
                    btConfirm.setEnabled(false);
                }
                break;
            case R.id.ll_contentView:
                hideWithAnimation();
                // Tapping the content root closes the popup without calling the listener;
                // disabling it stops repeat taps while the slide runs.
                llContentView.setEnabled(false);
                break;
        }
    }


    public interface OnUnitSelectedListener {
        /**
         * index is the grid position for a tapped cell, or -1 for a typed unit.
         */
        void onUnitSelected(int index, String unit);

    }

    /**
     * Slides the picker container down by its own height over 400 ms with acceleration, and
     * dismisses only when the animation ends so the popup stays visible while it moves.
     */
    public void hideWithAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SelectUnitPopWin.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerPicker.startAnimation(translateAnimation);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        // Unlike the confirm path, nothing is disabled here, so another cell tap during the slide
        // calls the listener again.
        listener.onUnitSelected(selectedIndex, units[position]);
        hideWithAnimation();
    }
}
