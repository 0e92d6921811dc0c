/*
 * Collects a complaint text, a complaint target and a set of photos, and posts them to the
 * "complain" request for the order passed in as "oid". initViews wires the photo grid, the soft
 * keyboard and the text watcher. Photo picking and upload tracking come from BasePhotoActivity
 * through selectedPaths, uploadedCount, totalCount and the showNotice and showResult callbacks.
 * onClick either switches the complaint type or, for the confirm button, checks the text length
 * and finished uploads before sending. A successful reply sets RESULT_OK and closes the screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.view.ClickFilter;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.multigridview.MultiGridView;

import java.util.HashMap;
import java.util.Map;

public class ComplainActivity extends BasePhotoActivity {


    @BindView(R.id.tv_quexiaobao)
    TextView tv_quexiaobao;
    @BindView(R.id.tv_shangjia)
    TextView tv_shangjia;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_imgs)
    FrameLayout llImgs;
    @BindView(R.id.et_connect)
    EditText et_connect;


    private InputMethodManager inputManager;


    private MultiGridView imageGrid;
    private String orderId;

    /**
     * Starts at 2 to match tv_quexiaobao being selected in initViews; it is sent as "ttype".
     */
    private int complaintType = 2;  //投诉类型  1 商家 ， 2 确效宝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_deal_layout);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("oid");
        initViews();
    }


    private void initViews() {
        title.setText(R.string.activity_complaint_deal_title);
        // With enablePush on, confirm starts disabled and is enabled only while the content is
        // non-empty, which is rechecked on text change, image removal and upload results. With it
        // off, the button stays enabled and the length check in onClick is the only gate.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }
        tv_quexiaobao.setSelected(true);


        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Splits the screen width minus 50dp into thirds; for example, on a 1080px screen where
        // dpToPx(50) is 150px, each cell is (1080 - 150) / 3 = 310px wide.
        int everyWidth = (int) (getWindowManager().getDefaultDisplay().getWidth() - ViewUtils.dpToPx(50)) / 3;
        LinearLayout.LayoutParams linearParams = new
                LinearLayout.LayoutParams(everyWidth, (int) ViewUtils.dpToPx(35));
        int commentMargin = (int) ViewUtils.dpToPx(5);
        linearParams.setMargins(commentMargin, commentMargin, commentMargin, commentMargin);

        imageGrid = new MultiGridView(this, 9);
        llImgs.addView(imageGrid);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While a video chat is active, photo picking is refused with a toast.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                inputManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);    //隐藏软键盘
                // The picker opens only when uploads are finished and the grid allows a pick at
                // that cell; it receives position + 1, so tapping the first cell passes 1.
                if (checkUploadFinished()) {
                    if (imageGrid.canSelectAt(position)) {
                        startPhotoPicker(position + 1, 13, 9);
                    }
                }
            }
        });
        imageGrid.setResultChange(new MultiGridView.OnImageRemovedListener() {
            @Override
            public void onImageRemoved(String localPath) {
                // Dropping the path from selectedPaths keeps it out of the grid the next time
                // refreshSelectedViews rebuilds it.
                if (null != selectedPaths)
                    selectedPaths.remove(localPath);
                if (AppConfig.enablePush)
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(new String[]{etContent.getText().toString()}));
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips spaces as they are typed by splitting on spaces and rejoining, e.g. "ab
                // c" becomes "abc", then puts the cursor back at start. setText fires this watcher
                // again, but that second pass finds no space and does nothing.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    etContent.setText(str1);
                    etContent.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = etContent.getText().toString();
                // The counter shows the length out of 400, e.g. "12/400"; this watcher does not
                // shorten the text itself.
                tv_count.setText(content.length() > 0 ? (content.length() + "/400") : "0/400");
                if (AppConfig.enablePush)
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(new String[]{content}));
            }
        });
    }

    @OnClick({R.id.tv_quexiaobao, R.id.tv_shangjia, R.id.bt_confirm})
    public void onClick(View view) {
        // ClickFilter drops rapid repeat taps per view id, on top of the debouncing listeners
        // installed by the binding class.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_quexiaobao:
                //确效宝
                complaintType = 2;
                tv_quexiaobao.setSelected(true);
                tv_shangjia.setSelected(false);
                break;
            case R.id.tv_shangjia:
                //商家
                complaintType = 1;
                tv_quexiaobao.setSelected(false);
                tv_shangjia.setSelected(true);
                break;
            case R.id.bt_confirm:

                // Text shorter than 10 characters is refused with a toast before the upload check;
                // the length counts the untrimmed text, while the trimmed text is what gets sent.
                if (etContent.getText().toString().length()< 10) {
                    ToastUtils.showShort((CharSequence) "");
                    return;
                }
                // Sending waits until photo uploading ends, so the attachments are joined only
                // from uploads that have completed.
                if (!checkUploadFinished()) {
                    return;
                }
                // userId comes from the base class; orderId is null when the starting intent had
                // no "oid" extra.
                Map<String, Object> params = new HashMap<>();
                params.put("attachments", joinUploadedUrls());
                params.put("fuserid", userId);
                params.put("tcontent", etContent.getText().toString().trim());
                params.put("ttype", complaintType);
                params.put("orderid", orderId);
                new NetworkRequestUtils().simpleNetworkRequest("complain", params, new MyCallback<BaseRes>() {

                    @Override
                    public void loadingDataSuccess(BaseRes data) {
                        onComplainSubmitted(data);
                    }

                    // Called only from loadingDataSuccess; RESULT_OK lets the caller tell that a
                    // complaint was sent.
                    public void onComplainSubmitted(BaseRes data) {
                        ToastUtils.showShort("感谢您的吐槽");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void loadingDataError(Throwable error) {
                        super.loadingDataError(error);
                    }

                });


                break;
        }
    }


    @Override
    public void showNotice(String localFilePath, int position, int progress) {
        imageGrid.setProgress(localFilePath, position);
    }

    @Override
    public void showResult(String localFilePath, String resultMessage, int successCode) {
        super.showResult(localFilePath, resultMessage, successCode);
        imageGrid.setProgress(localFilePath, 100);
        if (uploadedCount == totalCount) {
            setUploading(false);
        }

        if (AppConfig.enablePush)
            btConfirm.setEnabled(ViewUtils.areNotEmpty(new String[]{etContent.getText().toString()}));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 999 carries the full list of chosen paths under "imgurls"; that list
        // replaces selectedPaths, and the grid is rebuilt from it.
        if (resultCode == 999) {
            selectedPaths = data.getStringArrayListExtra("imgurls");
            imageGrid.clearData();
            imageGrid.setFilenamesData(selectedPaths);
        }
    }

    @Override
    protected void refreshSelectedViews() {
        imageGrid.clearData();
        imageGrid.setFilenamesData(selectedPaths);
    }



}
