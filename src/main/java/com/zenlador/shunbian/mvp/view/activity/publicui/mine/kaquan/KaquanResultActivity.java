/*
 * Shows the outcome of a voucher action, chosen by the "type" extra. Type 1 shows the redemption
 * layout with the time string. Any other value, including the default -1 when the extra is
 * missing, shows the grab layout with a success or failure icon and text. Only a successful grab
 * shows tv_confirm, whose click opens MyKaquanActivity and closes this screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;

/**
 * 卡券操作结果 Activity
 */

public class KaquanResultActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_kaquan_result_use)
    LinearLayout llKaquanResultUse;
    @BindView(R.id.tv_result_get)
    TextView tvResultGet;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_kaquan_result_get)
    LinearLayout llKaquanResultGet;
    @BindView(R.id.iv_result_get)
    ImageView ivResultGet;
    //type=1卡券核销，其他为抢卡券
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaquan_result_layout);
        ButterKnife.bind(this);
        int type = getIntent().getIntExtra("type",-1);
        // result defaults to false, so a missing extra shows the failure state.
        boolean result = getIntent().getBooleanExtra("result",false);
        String message = getIntent().getStringExtra("message");
        String time = getIntent().getStringExtra("time");
        String userid = getIntent().getStringExtra("userid");
        if(type==1){
            title.setText("卡券核销");
            llKaquanResultGet.setVisibility(View.GONE);
            llKaquanResultUse.setVisibility(View.VISIBLE);
            // Concatenating with "" turns an absent extra into the text "null" instead of passing
            // null to setText.
            tvTime.setText(time+"");
        }else{
            title.setText("抢卡券");
            llKaquanResultGet.setVisibility(View.VISIBLE);
            llKaquanResultUse.setVisibility(View.GONE);
            ivResultGet.setImageResource(result?R.mipmap.ic_kaquan_result_y:R.mipmap.ic_kaquan_result_n);
            // Success uses fixed text. On failure the server message is shown, or a default text
            // when that message is null or empty.
            tvResultGet.setText(result?"恭喜您，抢券成功":TextUtils.isEmpty(message)?"抢券失败，请使用后再领取":message);
            tvConfirm.setVisibility(result?View.VISIBLE:View.GONE);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                startActivity(new Intent(activityContext,MyKaquanActivity.class));
                // Calling finish() after startActivity leaves MyKaquanActivity in place of this
                // screen in the back stack.
                finish();
                break;
        }
    }
}
