/*
 * Shows the activity_qy layout under a fixed title, after ButterKnife binds any annotated views of
 * this class and its base.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;

public class QYActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qy);
    ButterKnife.bind(this);
    title.setText("开放区域");

  }
}
