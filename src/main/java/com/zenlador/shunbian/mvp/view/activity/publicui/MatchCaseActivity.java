/*
 * A filter screen that collects an area, a category tag, a work-year choice and an authorization
 * choice, and returns them to its caller. Area and category are picked in child activities started
 * with request codes 188 and 19, whose results arrive in onActivityResult and update the fields
 * and labels. Work years come from a StringPopWin picker, and authorization comes from a radio
 * group listener. The confirm button packs everything into a result intent with RESULT_OK and
 * finishes, so the caller reads the extras under the keys used there.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.AreaSelectActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SelectCategoryActivity;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.view.StringPopWin;

import java.util.Arrays;

public class MatchCaseActivity extends BaseActivity {
  @BindView(R.id.alert)
  TextView           alert;
  @BindView(R.id.area_name)
  TextView           areaName;
  @BindView(R.id.area_sel)
  LinearLayout       areaSel;
  @BindView(R.id.tv_workyear)
  TextView           tvWorkyear;
  @BindView(R.id.work_sel)
  LinearLayout       workSel;
  @BindView(R.id.category_name)
  TextView           categoryName;
  @BindView(R.id.normal_auth)
  RadioButton        normalAuth;
  @BindView(R.id.auth)
  RadioButton        auth;
  @BindView(R.id.no_auth)
  RadioButton        noAuth;
  @BindView(R.id.auth_type)
  RadioGroup         authType;
  @BindView(R.id.iv_cancel)
  ImageView          ivCancel;
  /**
   * Mapped from the radio group: 1 for auth, 0 for no_auth, and -1 for normal_auth, which is also
   * the starting value.
   */
  private int authorized    = -1;
  /**
   * Starts at 0 and stays 0 when the area result lacks a "code" extra.
   */
  public  int districtCode  = 0;
  /**
   * 0 when no category is chosen; the cancel icon resets it to 0.
   */
  public  int tagId         = 0;
  /**
   * The index of the picked item in the workyear array, not a year value; workYear holds that
   * item's text and stays null until something is picked.
   */
  public  int entryYear;
  public  String workYear;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_match_case_layout);
    ButterKnife.bind(this);
    title.setText("筛选条件");
    initAuthTypeListener();
    // The two names are read from the labels, so they match what is on screen; after a cancel the
    // tag name is an empty string.
    setRightButtonByResId(R.string.hint_for_dialog_ok, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("authorized", authorized);
        intent.putExtra("districtcode", districtCode);
        intent.putExtra("workyear", workYear);
        intent.putExtra("entryYear", entryYear);
        intent.putExtra("tagid", tagId);
        intent.putExtra("tagname", categoryName.getText().toString());
        intent.putExtra("districtname", areaName.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        MatchCaseActivity.this.finish();
      }
    });
  }

  private void initAuthTypeListener() {
    authType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other checked id leaves authorized unchanged.
        switch (checkedId) {
          case R.id.auth:
            authorized = 1;
            break;
          case R.id.no_auth:
            authorized = 0;
            break;
          case R.id.normal_auth:
            authorized = -1;
            break;
        }
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 19 is the request code used for the category picker. Only a non-null data intent is
    // required; resultCode is not checked.
    if (requestCode == 19 && data != null) {
      TagBean category = data.getParcelableExtra("category");
      if (category != null) {
        tagId = category.getTagid();
        categoryName.setText(category.getName());
        categoryName.performClick();
        // Switches the row icon to a close icon, matching the iv_cancel branch that clears the
        // category and restores the grey arrow.
        ivCancel.setImageResource(R.mipmap.ic_btn_close);
      }
    }
    // 188 is the area picker's request code; the label shows the "desc" extra while districtCode
    // takes "code".
    if (requestCode == 188 && data != null) {
      districtCode = data.getIntExtra("code", 0);
      data.getStringExtra("name");
      String desc = data.getStringExtra("desc");
      areaName.setText(desc);
    }
  }

  @OnClick({R.id.area_sel, R.id.workyear, R.id.work_sel, R.id.iv_cancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.area_sel:
        Intent intent = new Intent(this, AreaSelectActivity.class);
        startActivityForResult(intent, 188);
        break;
      case R.id.work_sel:
        Intent i = new Intent(activityContext, SelectCategoryActivity.class);
        startActivityForResult(i, 19);
        break;
      // Clears the category whether or not one was chosen.
      case R.id.iv_cancel:
        tagId = 0;
        categoryName.setText("");
        ivCancel.setImageResource(R.mipmap.ic_goto_grey);
        break;
      case R.id.workyear:
        // Any exception while building or showing the picker is printed and ignored, leaving
        // entryYear and workYear unchanged.
        try {
          new StringPopWin
              .Builder(this, new StringPopWin.OnResultListener() {
            @Override
            public void onItemSelected(int position, String mPickedItem) {
              // For example, picking the third entry stores entryYear 2 and shows that entry's
              // text.
              entryYear = position;
              workYear = mPickedItem;
              tvWorkyear.setText(mPickedItem);
            }
          }).setTitle("选择入职年限").setConfirmText("确定").setCancelText("取消")
              .setItems(Arrays.asList(activityContext.getResources().getStringArray(R.array.workyear)))
              .setSelectedItem(tvWorkyear.getText().toString())
              .setCancelTextSize(18).setConfirmTextSize(18).setCancelColor(Color.parseColor("#999999")).setConfirmColor(Color.parseColor("#009900"))
              .build().show(this);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
  }
}
