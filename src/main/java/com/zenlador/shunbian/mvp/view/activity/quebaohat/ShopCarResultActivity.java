/*
 * Shows the message after a cart submission and sends the user on to the order list.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;

/**
 * 订单提交成功后，页面提示信息
 */

public class ShopCarResultActivity extends BaseActivity {

    @BindView(R.id.iv_result_get)
    ImageView ivResultGet;

    @BindView(R.id.tv_result_get)
    TextView tvResultGet;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_result_layout);
        ButterKnife.bind(this);

        // Uses the same title as the cart list screen.
        title.setText("入驻详情");
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // Only the confirm button is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_confirm:
                //  跳转到订单列表
                startActivity(new Intent(activityContext, MyOrderListActivity.class));
                // Finishing here means back from the order list does not land on this message
                // again.
                finish();
                break;
        }
    }
}
