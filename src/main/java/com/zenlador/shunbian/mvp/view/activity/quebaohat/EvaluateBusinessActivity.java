/*
 * Lets the user write an evaluation of, or a complaint about, a business representative, attach
 * pictures through a grid, and submit them in a joinRecommend request. swType holds the mode (2
 * evaluate, 3 complaint). It starts from the "swtype" intent extra and is switched by the two tab
 * rows, which clear the text and pictures when the mode actually changes. Chosen pictures come
 * back through onActivityResult into the inherited selectedPaths list. Upload progress arrives
 * through showNotice and showResult and is drawn on the grid, and both picking and submitting wait
 * until checkUploadFinished() allows them.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.content.Context;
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
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.multigridview.MultiGridView;

import java.util.HashMap;
import java.util.Map;

public class EvaluateBusinessActivity extends BasePhotoActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;

    private InputMethodManager im;
    private MultiGridView imageGrid;//要上传的图片的格子

    /**
     * Only 2 and 3 are used: the tab branches in onClick test these values to decide whether a
     * switch must clear the draft, and the value is sent as swtype on submit.
     */
    private int swType = 2;//2代表评价商务代表，3代表投诉商务代表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_business_layout);
        ButterKnife.bind(this);
        // An intent without the extra falls back to 2, the evaluation mode.
        swType = getIntent().getIntExtra("swtype", 2);
        im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {
        // Any value other than 2 gets the complaint title, but the tab styling below is switched
        // only for exactly 3.
        title.setText(swType == 2 ? "评价商务代表" : "投诉商务代表");
        // With this config flag on, the button starts disabled and the text watcher enables it
        // once the field has content.
        if (AppConfig.requireInputToSubmit) {
            btConfirm.setEnabled(false);
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw length with spaces included, e.g. typing 12 characters
                // shows 12/400.
                tvCount.setText(editable != null ? editable.length() + "/400" : "0/400");
                if (AppConfig.requireInputToSubmit)
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(editable.toString()));
            }
        });

        /**
         * 要上传的图片列表
         */
        imageGrid = new MultiGridView(this, 9);
        // The grid is built in code and added to the ll_imgs container instead of being bound from
        // the layout.
        llImgs.addView(imageGrid);

        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While a video chat is marked active the picker is not opened; a toast asks the
                // user to try again instead.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                // The keyboard is hidden first so it does not cover the grid or the picker.
                im.hideSoftInputFromWindow(etContent.getWindowToken(), 0);//隐藏键盘
                // Only the add cell opens the picker, and only once earlier uploads have finished;
                // taps on other cells are ignored by this listener.
                if (checkUploadFinished() && imageGrid.isAddItem(position)) {
                    //启动imagePicker
                    startPhotoPicker(position + 1, 13, 9);
                }
            }
        });
        // Keeps selectedPaths in step when the grid removes a picture, so a later redraw from that
        // list does not bring it back.
        imageGrid.setResultChange(new MultiGridView.OnImageRemovedListener() {
            @Override
            public void onImageRemoved(String name) {
                if (null != selectedPaths) {
                    selectedPaths.remove(name);
                }
            }
        });
        // In complaint mode the report tab is clicked in code to apply its colours, hint and
        // title. Because swType is already 3, the branch that clears the draft on a switch from 2
        // is skipped.
        if (swType == 3) {
            llReport.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with an empty or whitespace-only draft needs no confirmation. Otherwise a dialog
        // is shown whose positive button has no listener and whose negative button finishes the
        // activity.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            finish();
        } else {
            new AlertDialogBuilder(this.activityContext).createDialog().setMessage(R.string.hint_for_dialog_save_evaluateinfo).setPositiveButton(R.string.hint_for_dialog_think_about, null).setNegativeButton(R.string.hint_for_dialog_exit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        }
    }

    @OnClick({R.id.bt_confirm, R.id.ll_evaluate, R.id.ll_report})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                //提交信息
                Map<String, Object> params = new HashMap<>();
                // Whitespace-only text is rejected and wiped. Text whose trimmed length is under 8
                // is rejected but kept, e.g. "  abc  " trims to 3 characters and fails. No upper
                // limit is checked here.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showLong("请填写相关内容，8-400个字符");
                    etContent.setText("");
                    return;
                } else if (etContent.getText().toString().trim().length() < 8) {
                    ToastUtils.showLong("请填写相关内容，8-400个字符");
                    return;
                }
                // The untrimmed text is sent, so surrounding spaces reach the server.
                params.put("content", etContent.getText().toString());
                params.put("swtype", swType);
                // Submission is refused while pictures are still uploading.
                if (!checkUploadFinished()) {
                    return;
                }
                // img is added only when at least one uploaded URL exists, so a text-only
                // submission leaves the key out.
                if (!TextUtils.isEmpty(joinUploadedUrls())) {
                    params.put("img", joinUploadedUrls());
                }
                params.put("userid", SessionManager.getUserId());

                // Only success is overridden here: it shows a short toast and closes the screen.
                new NetworkRequestUtils().simpleNetworkRequest("joinRecommend", params, new MyCallback<BaseRes<String>>() {
                    @Override
                    public void loadingDataSuccess(BaseRes<String> result) {
                        ToastUtils.showShort("提交成功");
                        finish();
                    }
                });
                break;
            // The draft text and pictures are cleared only when switching from complaint mode, so
            // tapping the tab that is already active keeps them.
            case R.id.ll_evaluate:
                //点击评价商务代表
                if (swType == 3) {
                    //将图片文字等数据清空
                    selectedPaths.clear();
                    imageGrid.clearImages();
                    // The grid is rebuilt from the now empty list so it matches the cleared
                    // selection.
                    imageGrid.setFilenamesData(selectedPaths);
                    etContent.setText("");
                }
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_import));
                tvReport.setTextColor(getResources().getColor(R.color.text_content));
                ((View) tvEvaluate.getParent()).setBackgroundResource(R.drawable.bg_border_bottom_blue);
                ((View) tvReport.getParent()).setBackgroundResource(R.drawable.bg_border_bottom_gray);
                etContent.setHint(R.string.hint_for_quebao_business_recommend);
                tvContentTitle.setText(R.string.tv_evaluate_business_content_title_evaluate);
                // The mode changes last, after the check above has used the old value.
                swType = 2;
                break;
            // This mirrors the evaluate branch: a switch from evaluation (2) clears selectedPaths,
            // the grid and the text before restyling.
            case R.id.ll_report:
                //点击举报违规商务代表
                if (swType == 2) {
                    selectedPaths.clear();
                    imageGrid.clearImages();
                    imageGrid.setFilenamesData(selectedPaths);
                    etContent.setText("");
                }
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_content));
                tvReport.setTextColor(getResources().getColor(R.color.text_import));
                ((View) tvEvaluate.getParent()).setBackgroundResource(R.drawable.bg_border_bottom_gray);
                ((View) tvReport.getParent()).setBackgroundResource(R.drawable.bg_border_bottom_blue);
                etContent.setHint(R.string.hint_for_quebao_business_report);
                tvContentTitle.setText(R.string.tv_evaluate_business_content_title_report);
                swType = 3;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 999 carries the chosen pictures under imgurls. They replace
        // selectedPaths entirely and the grid is rebuilt from them. Other result codes leave the
        // selection unchanged.
        if (resultCode == 999) {
            selectedPaths = data.getStringArrayListExtra("imgurls");
            //多图选择成功
            imageGrid.clearImages();
            imageGrid.setFilenamesData(selectedPaths);
        }
    }

    @Override
    protected void refreshSelectedViews() {
        // Base-class hook that clears the grid and then refills it from selectedPaths.
        imageGrid.clearImages();
        imageGrid.setFilenamesData(selectedPaths);
    }

    @Override
    public void showNotice(String path, int progress, int index) {
        // Progress is matched to a grid cell by file path; the index argument is not used.
        imageGrid.updateProgress(path, progress);
    }

    @Override
    public void showResult(String path, String url, int index) {
        // The base class handles the result first. The grid cell is then set to 100, and once
        // uploadedCount reaches totalCount the uploading flag is cleared, e.g. the third of three
        // results ends the upload state.
        super.showResult(path, url, index);
        imageGrid.updateProgress(path, 100);
        if (uploadedCount == totalCount) {
            setUploading(false);
        }
    }
}
