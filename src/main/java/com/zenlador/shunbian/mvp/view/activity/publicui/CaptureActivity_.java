/*
 * Extends the zxing CaptureActivity with its own layout and header controls. The override that
 * takes an Intent passes the "SCAN_RESULT" string extra to an AbilityValuePresenter. The override
 * that takes an Exception shows an error hint when the message matches one camera-release text.
 * Both use presenter and errorHint, which are set in onCreate. The three clickable controls go
 * back, show a help toast, or open ManualInputQRCodeActivity titled for manual entry.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.client.android.CaptureActivity;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.presenter.core.Presenter;
import com.zenlador.shunbian.mvp.presenter.core.impl.AbilityValuePresenter;
import com.zenlador.shunbian.utils.ToastUtils;

public class CaptureActivity_ extends CaptureActivity {
    private Presenter presenter;
    private TextView errorHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zxing_capture);
        // Attaches onClick to the three ids listed in its annotation.
        ButterKnife.bind(this);
        presenter = new AbilityValuePresenter(this);
        errorHint=(TextView)findViewById(R.id.error_hint);
    }

    @Override
    protected void  a(Intent intent){
        // The extra is passed on unchanged, including null when it is missing.
        String result=intent.getStringExtra("SCAN_RESULT");
        presenter.handleScanResult(result);
    }

    @Override
    public void d() {
        super.d();

    }

    @OnClick({R.id.back_layout, R.id.help_layout, R.id.manual_add_service_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                onBackPressed();
                break;
            case R.id.help_layout:
                ToastUtils.show("帮助");
                break;
            case R.id.manual_add_service_layout:
                Intent intent = new Intent(this, ManualInputQRCodeActivity.class);
                intent.putExtra("title","手动输入");
                startActivity(intent);
                break;
            default:break;
        }

    }

    @Override
    protected void a(Exception e){
        // Only this exact message shows the hint, and every other exception is ignored here.
        // Calling equals on the constant also copes with a null message.
        if ("Camera is being used after Camera.release() was called".equals(e.getMessage()))
        {
            errorHint.setVisibility(View.VISIBLE);
            errorHint.setText("打开摄像头失败，请在设置中打开相机权限");
        }
    }
}
