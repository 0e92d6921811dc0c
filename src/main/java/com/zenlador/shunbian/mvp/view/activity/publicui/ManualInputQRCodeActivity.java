/*
 * A screen where the user types a code by hand and hands it to a scan presenter. The caller
 * supplies the title and an optional hint as the intent extras "title" and "hint". A text watcher
 * limits the input length. The add button trims the text, rejects it if empty, and otherwise calls
 * handleManualCode on the presenter.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.presenter.scan.ScanPresenter;
import com.zenlador.shunbian.mvp.presenter.message.CaptureIsbnTask;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.ToastUtils;

public class ManualInputQRCodeActivity extends BaseActivity {
  @BindView(R.id.edit_serve_code)
  EditText                 editServeCode;
  private ScanPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_manual_input_qr_code_layout);
    ButterKnife.bind(this);

    String name = getIntent().getStringExtra("title");
    String hint = getIntent().getStringExtra("hint");
    // title is inherited from BaseActivity and is bound by its binding through ButterKnife.bind
    // above.
    title.setText(name);
    // The layout's own hint is replaced only when a non-empty hint extra was passed.
    if (!TextUtils.isEmpty(hint))
      editServeCode.setHint(hint);
    // The presenter is a CaptureIsbnTask, used through the ScanPresenter type.
    presenter = new CaptureIsbnTask(this);
    editServeCode.addTextChangedListener(new TextWatcher() {
      // The limit that afterTextChanged checks against the text recorded in beforeTextChanged.
      private final int maxLength = 9;
      private CharSequence beforeText;
      private int         selectionStart;
      private int         selectionEnd;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before afterTextChanged on every edit, so beforeText is set by the time it is read
        // below.
        beforeText = s;
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        selectionStart = editServeCode.getSelectionStart();
        selectionEnd = editServeCode.getSelectionEnd();
        // When over the limit, shows a toast and deletes the character just before the cursor,
        // through the end of any selection. It then resets the text and puts the cursor back at
        // the position read before the delete.
        if (beforeText.length() > maxLength) {
          Toast.makeText(getApplicationContext(), "你输入的号码已经超过了限制！", Toast.LENGTH_LONG).show();
          s.delete(selectionStart - 1, selectionEnd);
          int tempSelection = selectionStart;
          editServeCode.setText(s);
          editServeCode.setSelection(tempSelection);
        }

      }
    });
  }

  @OnClick(R.id.add)
  public void onClick() {
    // Trimmed first, so input of only whitespace counts as empty and only triggers the toast.
    String code = editServeCode.getText().toString().trim();
    if (TextUtils.isEmpty(code)) {
      ToastUtils.showShort((CharSequence) "请输入编码");
      return;
    }
    presenter.handleManualCode(code);
  }
}
