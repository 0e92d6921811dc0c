/*
 * Collects a feedback category, a description, a phone number or email to reply to, and images
 * picked into a grid, checks them, and sends them through the user presenter. Text watchers strip
 * spaces from the description and contact fields as they are typed. When AppConfig.enablePush is
 * set, the watchers enable the confirm button only once the category text, description and contact
 * are all filled in. The image grid passes taps to the photo picker and removals to selectedPaths,
 * while upload progress from the base class comes back through showNotice and showResult.
 * submitFeedback checks the fields in a fixed order and sends nothing until checkUploadFinished
 * allows it.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.ActionSheetsPopWin;
import com.zenlador.shunbian.view.multigridview.MultiGridView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 *         功能：实现反馈的功能
 */
public class FeedbackActivity extends BasePhotoActivity {

  @BindView(R.id.txt_feedback_type)
  TextView txtFeedbackType;
  @BindView(R.id.edit_content)
  EditText editContent;
  @BindView(R.id.phone_or_email)
  EditText phoneOrEmail;
  @BindView(R.id.ll_imgs)
  LinearLayout llImgs;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.bt_confirm)
  Button btConfirm;

  /**
   * Reused for every submission; submitFeedback clears it first, so no key from an earlier attempt
   * is sent.
   */
  private Map<String, Object> params = new HashMap<>();
  private UserContract presenter;

  /**
   * 0 means no category has been chosen yet and blocks submission; the popup sets 1 to 4 for its
   * four labels in list order.
   */
  private int feedbackTypeIndex = 0;

  private MultiGridView imageGrid;

  private InputMethodManager inputMethodManager;

  private String[] feedbackTypes;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback_layout);
    ButterKnife.bind(this);
    presenter = new UserPresenter(this);
    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    initViews();
  }


  private void initViews() {
    title.setText(R.string.activity_feedback_title);
    // With enablePush set, the button starts disabled and only the three watchers below enable it
    // again; otherwise it stays enabled and submitFeedback's checks alone guard the request.
    if (AppConfig.enablePush) {
      btConfirm.setEnabled(false);
    }
    phoneOrEmail.setText(SessionManager.getMobile());
    imageGrid = new MultiGridView(this, 3);
    llImgs.addView(imageGrid);
    imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are refused while the App instance flags a video chat as active, before the
        // keyboard is hidden or the picker is opened.
        if (App.getInstance().videoChatActive) {
          ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
          return;
        }
        inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(phoneOrEmail.getWindowToken(), 0);
        // The picker opens only when checkUploadFinished returns true and the tapped cell is the
        // grid's add item; taps on images already in the grid do nothing here.
        if (checkUploadFinished() && imageGrid.isAddItem(position)) {
          startPhotoPicker(position + 1, 13, 3);
        }
      }
    });
    imageGrid.setResultChange(new MultiGridView.OnImageRemovedListener() {
      @Override
      public void onImageRemoved(String filename) {
        // Keeps selectedPaths in step with the grid when an image is removed; a null list is
        // skipped.
        if (selectedPaths != null) {
          selectedPaths.remove(filename);
        }
      }
    });
    txtFeedbackType.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each watcher checks its own new text together with the other two fields, so the button
        // state follows whichever field changed last.
        if (AppConfig.enablePush) {
          btConfirm.setEnabled(ViewUtils.areNotEmpty(s.toString(), phoneOrEmail.getText().toString(), editContent.getText().toString()));
        }
      }
    });
    editContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rewriting the field fires this watcher again, and the second pass finds no space and
        // stops. Example: typing a space after "ab" gives "ab " with start 2, the field becomes
        // "ab" and the cursor goes back to 2.
        String s1 = "";
        if (s.toString().contains(" ")) {//判断s字符串中是否包含空格
          String[] str = s.toString().split(" ");//去除空格
          for (int i = 0; i < str.length; i++) {
            s1 += str[i];//去除空格以后重新赋值给s1.
          }
          editContent.setText(s1);//赋值给控件
          editContent.setSelection(start);//光标放回修改的位置
        }

      }

      @Override
      public void afterTextChanged(Editable s) {
        String str = s.toString();
        // Shows the current length against 400; for example, 57 characters show as "57/400".
        tvCount.setText(str.length() + "/400");
        if (AppConfig.enablePush) {
          btConfirm.setEnabled(ViewUtils.areNotEmpty(s.toString(), phoneOrEmail.getText().toString(), txtFeedbackType.getText().toString()));
        }
      }
    });
    phoneOrEmail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same space stripping as the description field, so a contact typed as "138 0013 8000" is
        // stored as one run of digits.
        String s1 = "";
        if (s.toString().contains(" ")) {//判断s字符串中是否包含空格
          String[] str = s.toString().split(" ");//去除空格
          for (int i = 0; i < str.length; i++) {
            s1 += str[i];//去除空格以后重新赋值给s1.
          }
          phoneOrEmail.setText(s1);//赋值给控件
          phoneOrEmail.setSelection(start);//光标放回修改的位置
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (AppConfig.enablePush) {
          btConfirm.setEnabled(ViewUtils.areNotEmpty(s.toString(), txtFeedbackType.getText().toString(), editContent.getText().toString()));
        }
      }
    });
    feedbackTypes = activityContext.getResources().getStringArray(R.array.feedback_type);
  }

  @Override
  public void showNotice(String file, int position, int type) {
    // The int argument is passed to the grid as the file's progress value; showResult sends 100
    // once an upload has finished.
    imageGrid.updateProgress(file, position);
  }

  @Override
  public void showResult(String imgRemotePath, String file, int position) {
    // The base class records the result first, then the grid marks the image complete by its
    // remote path; once uploadedCount reaches totalCount, the uploading state is cleared.
    super.showResult(imgRemotePath, file, position);
    imageGrid.updateProgress(imgRemotePath, 100);
    if (uploadedCount == totalCount) {
      setUploading(false);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 999 is handled: the "imgurls" string list replaces selectedPaths and the
    // grid is rebuilt from it. A 999 result must carry an Intent, since data is read directly.
    if (resultCode == 999) {
      selectedPaths = data.getStringArrayListExtra("imgurls");
      imageGrid.clearData();
      imageGrid.setFilenamesData(selectedPaths);
    }
  }

  @Override
  protected void refreshSelectedViews() {
    // Clears the grid before refilling it, so it matches selectedPaths exactly instead of adding
    // to what it already shows.
    imageGrid.clearData();
    imageGrid.setFilenamesData(selectedPaths);
  }

  @OnClick({R.id.txt_feedback_type, R.id.bt_confirm})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.txt_feedback_type:
        // Hides the keyboard for both text fields before the popup opens.
        inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(phoneOrEmail.getWindowToken(), 0);
        List<String> items = Arrays.asList("分类不全", "功能建议", "操作问题", "其他问题");
        ActionSheetsPopWin pop = new ActionSheetsPopWin.Builder(activityContext, new ActionSheetsPopWin.OnItemSelectedListener() {
          @Override
          public void onItemSelected(String text) {
            // Each label maps to its position in the list plus one; for example, "操作问题" gives 3.
            // Setting the label into txtFeedbackType also fires that field's watcher, which can
            // enable the confirm button.
            switch (text) {
              case "分类不全":
                feedbackTypeIndex = 1;
                break;
              case "功能建议":
                feedbackTypeIndex = 2;
                break;
              case "操作问题":
                feedbackTypeIndex = 3;
                break;
              case "其他问题":
                feedbackTypeIndex = 4;
                break;
            }
            txtFeedbackType.setText(text);
          }
        }).setItems(items).setTitle("请选择意见类型").build();
        pop.show(this);
        break;
      case R.id.bt_confirm:
        submitFeedback();
        break;
    }
  }

  private void submitFeedback() {
    String contact = this.phoneOrEmail.getText().toString();//联系方式
    String suggest = this.editContent.getText().toString();//意见描述
    // Checks run in this order, and the first one that fails shows a toast and returns without
    // sending anything.
    if (feedbackTypeIndex == 0) {
      ToastUtils.showLong("请选择意见类型");
      return;
    }
    // Empty and short descriptions get the same message. Both are judged on the trimmed text, so
    // nine letters padded with spaces still fail, while the untrimmed text is what gets sent.
    if (TextUtils.isEmpty(suggest.trim())) {
      ToastUtils.showLong("反馈内容不得少于10个字符");
      return;
    }
    if (suggest.trim().length() < 10) {
      ToastUtils.showLong("反馈内容不得少于10个字符");
      return;
    }
    if (TextUtils.isEmpty(contact.trim())) {
      ToastUtils.showLong("请填写正确的联系方式");
      return;
    }
    // A contact made only of digits is treated as a phone number: it must be exactly 11 digits and
    // pass ViewUtils.isPhoneNumber, so "1380013800" with ten digits fails here. Anything
    // containing a non-digit goes to the email check.
    if (Pattern.matches("^\\d+$", contact.trim())) {
      //说明是手机号码
      if (!Pattern.matches("^\\d{11}+$", contact.trim())) {
        ToastUtils.showLong("请填写正确的联系方式");
        return;
      }
      if (!ViewUtils.isPhoneNumber(contact.trim())) {
        ToastUtils.showLong(R.string.toast_check_mobile);
        return;
      }
    } else {
      if (!Pattern.matches("^(\\w)+([.-]\\w+)*@(\\w)+([.-]\\w+)*(\\.[\\D,^_]{2,}+)$", contact.trim())) {
        ToastUtils.showLong("请输入正确格式的邮箱地址");
        return;
      }
    }
    // No request is sent while checkUploadFinished returns false.
    if (!checkUploadFinished()) {
      return;
    }
    params.clear();
    params.put("contact", contact);
    params.put("description", suggest);
    params.put("img", joinUploadedUrls());
    params.put("suggesttype", feedbackTypeIndex);
    // userId comes from the base activity.
    params.put("userid", userId);
    // On success, the screen closes after the thank-you toast. An empty response or an error
    // leaves the screen open with the form as it was, so the user can submit again.
    presenter.modifyInfo(params, new MyCallback<BaseRes>() {

      @Override
      public void loadingDataSuccess(BaseRes data) {
        ToastUtils.showLong("提交成功，感谢您的反馈");
        finish();
      }

      @Override
      public void emptyData() {
        ToastUtils.showShort("操作失败");
      }

      @Override
      public void loadingDataError(Throwable e) {
        ToastUtils.showLong(e.getMessage());
      }
    });
  }


}
