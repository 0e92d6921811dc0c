/*
 * Shows one message whose title, time and content arrive as intent extras of those names, and
 * closes when the cancel icon is tapped.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.KmsActivity;

public class SecretaryActivity extends KmsActivity {

    @BindView(R.id.ic_cancel)
    ImageView icCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_secretary);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String time = getIntent().getStringExtra("time");
        String content = getIntent().getStringExtra("content");
        // Appending an empty string turns each extra into text; a missing extra is shown as the
        // word null.
        tvTitle.setText(title + "");
        tvCreatedate.setText(time + "");
        tvContent.setText(content + "");
    }

    @OnClick(R.id.ic_cancel)
    public void onClick(View view) {
        // Only ic_cancel is wired to this handler, and it finishes the activity.
        switch (view.getId()) {
            case R.id.ic_cancel:
                finish();
                break;
        }
    }
}
