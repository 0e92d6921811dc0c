/*
 * Displays the text passed in the "url" extra in tv_content under a fixed complaint-result title.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;

public class MsgReportActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_report_no);
        ButterKnife.bind(this);

        title.setText("投诉结果通知");

        String urlContent = getIntent().getStringExtra("url");
        // The string concatenation makes a missing extra show as the text "null" rather than an
        // empty view.
        tvContent.setText(urlContent+"");
    }
}
