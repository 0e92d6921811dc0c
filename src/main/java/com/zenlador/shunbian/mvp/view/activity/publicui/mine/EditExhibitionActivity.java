/*
 * Lets a logged-in user add or edit a "my exhibition" post with a title, text content, a category
 * and pictures, then submits it through the "publishDynamic" request. Add versus edit depends on
 * whether the launching intent carries a DynamicRes parcel; when it does, initViews fills every
 * field from it. Picking and uploading pictures run in BasePhotoActivity, which calls back into
 * refreshSelectedViews, showNotice and showResult to redraw the grid and its progress. The send
 * button checks the input and waits for uploads before posting. A back press compares the fields
 * with their starting values and asks for confirmation when anything changed.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.DynamicRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.SelectIntentCategoryActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.IntentTypeBean;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.multigridview.MultiGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EditExhibitionActivity extends BasePhotoActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Built in code rather than bound by ButterKnife; it shows selectedPaths and per-file upload
     * progress.
     */
    private MultiGridView gridView;

    /**
     * Trimmed copy of the content kept by the TextWatcher; here it only feeds the character
     * counter.
     */
    private String contentText;
    /**
     * The post being edited, or null when adding one; it chooses the header, the success toast,
     * whether feedid is sent and what onBackPressed compares against.
     */
    private DynamicRes dynamicRes;
    //记录上一个界面传过来的数字
    private int exhibitionCount;
    /**
     * Read from the "next" extra in onCreate; false when the extra is absent.
     */
    private boolean nextFlag;
    //类型的ID
    private int exhibitionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_exhibition_layout);
        // Binding must follow setContentView so the views exist, and precede initViews, which uses
        // them.
        ButterKnife.bind(this);
        nextFlag = getIntent().getBooleanExtra("next", false);
        dynamicRes = getIntent().getParcelableExtra("dynamicRes");
        // A count of 0 from the caller, together with a new post, makes a successful save open
        // ExhibitionListActivity.
        exhibitionCount = getIntent().getIntExtra("count", 0);
        title.setText(dynamicRes == null ? "添加我的展示" : "编辑我的展示");
        send.setText("保存");
        // Keeps the soft keyboard hidden on open, even though initViews gives the title focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The back icon goes through onBackPressed so the unsaved-changes check runs for it too.
        setLeftButtonWithIcon(R.mipmap.back_w_icon, "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        initViews();

    }

    private void initViews() {
        // The grid is added into the llImgs container, because the layout only provides that
        // container.
        gridView = new MultiGridView(this, 9);
        llImgs.addView(gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add tile opens the photo picker, and only for a logged-in user; taps on
                // existing pictures do nothing here.
                if (UserUtils.isLoggedIn() && gridView.isAddItem(position)) {
                    startPhotoPicker(position + 1, 10, 9);
                }

            }
        });
        etTitle.requestFocus();
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means surrounding spaces are not counted; "  abc " shows as 3/300.
                contentText = s.toString().trim();
                tvCount.setText(contentText.length() + "/" + "300");
            }
        });
        // The agreement hint is a string resource rendered as HTML.
        hint.setText(Html.fromHtml(getString(R.string.h5_agreement1)));
        if (dynamicRes != null) {
            tvType.setText(dynamicRes.getFtypeName());
            exhibitionType = dynamicRes.getFeedtype();
            etTitle.setText(dynamicRes.getTitle());
            tvContent.setText(dynamicRes.getContent());
            if (!TextUtils.isEmpty(dynamicRes.getImg())) {
                // img holds a comma-separated list; "a.jpg,b.jpg" becomes two paths.
                selectedPaths = new ArrayList<>(Arrays.asList(dynamicRes.getImg().split(",")));
            }
            for (int i = 0; i < selectedPaths.size(); i++) {
                // Each existing image is mapped to itself in uploadedUrls, so images that are
                // already remote count as uploaded and show up in joinUploadedUrls without being
                // uploaded again.
                uploadedUrls.put(selectedPaths.get(i), selectedPaths.get(i));
            }
            gridView.setFilenamesData(selectedPaths);
        }
    }

    @OnClick({R.id.send, R.id.hint, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                // The title needs at least 2 characters after trimming; " a " is rejected.
                if (etTitle.getText().toString().trim().length() < 2) {
                    ToastUtils.show("请填写标题，2-20个字符");
                    return;
                }
                // The content needs at least 5 characters after trimming.
                if (tvContent.getText().toString().trim().length() < 5) {
                    ToastUtils.show("请填写我的展示详情，5-300个字符");
                    return;
                }
                // Stops here while a picture upload has not finished.
                if (!checkUploadFinished()) {
                    return;
                }
                // At least one uploaded picture URL is required.
                if (TextUtils.isEmpty(joinUploadedUrls())) {
                    ToastUtils.show("请填上传图片");
                    return;
                }
                // When the user is not logged in, nothing is sent and no message is shown.
                if (UserUtils.isLoggedIn()) {
                    Map<String, Object> params = new HashMap<>();
                    // feedid is included only when editing an existing post.
                    if (dynamicRes != null) {
                        params.put("feedid", dynamicRes.getFeedid());
                    }
                    params.put("userid", UserUtils.getUserId());
                    // The title and content are sent untrimmed, even though validation used the
                    // trimmed lengths.
                    params.put("title", etTitle.getText().toString());
                    params.put("content", tvContent.getText().toString());
                    if (!TextUtils.isEmpty(joinUploadedUrls())) {
                        params.put("img", joinUploadedUrls());
                    }
                    // The loading dialog is dismissed only in onSuccess.
                    LoadingDialog.getInstance().show();
                    new NetworkRequestUtils().simpleNetworkRequest("publishDynamic", params, new RequestCallback() {
                        @Override
                        public void loadingDataSuccess(Object data) {
                            onSuccess((BaseRes) data);
                        }

                        public void onSuccess(BaseRes data) {
                            ToastUtils.show(dynamicRes == null ? "保存成功" : "修改成功");
                            LoadingDialog.getInstance().dismiss();
                            // Only the first new post (count 0 from the caller) opens the
                            // exhibition list before this screen closes.
                            if (dynamicRes == null && exhibitionCount == 0) {
                                startActivity(new Intent(context, ExhibitionListActivity.class)
                                        .putExtra("userid", UserUtils.getUserId()));
                            }
                            UserUtils.setCallback(null);
                            finish();
                        }
                    });
                }


                break;
            case R.id.hint:
                Intent intent = new Intent(context, JS2AndroidWebViewActivity.class);
                intent.putExtra(IntentKeys.URL, WebUrls.H5_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.tv_type:
                // Request code 22 is matched in onActivityResult to read back the chosen category.
                startActivityForResult(new Intent(context, SelectIntentCategoryActivity.class),22);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 999 is checked before the request code and regardless of it; its "imgurls"
        // list replaces selectedPaths and the grid.
        if (resultCode == 999) {
            selectedPaths = data.getStringArrayListExtra("imgurls");
            gridView.clear();
            gridView.setFilenamesData(selectedPaths);
        } else if(requestCode == 22 && data != null){
            // The category's K value becomes exhibitionType and its V value is displayed.
            IntentTypeBean category = data.getParcelableExtra("category");
            if (category != null) {
                exhibitionType = category.getK();
                tvType.setText(category.getV());
            }
        }
    }

    @Override
    protected void refreshSelectedViews() {
        // The grid is cleared first so it is rebuilt from selectedPaths alone, with no leftover
        // tiles.
        gridView.clear();
        gridView.setFilenamesData(selectedPaths);
    }

    @Override
    public void showNotice(String filename, int progress, int work) {
        // Progress is routed to the grid tile whose file name matches.
        gridView.updateProgress(filename, progress);
    }

    @Override
    public void showResult(String path, String imgUrl, int currentIndex) {
        // super records the URL and the counts first; uploading is then ended only after the last
        // image.
        super.showResult(path, imgUrl, currentIndex);
        // Uploading ends only once every picked image has its URL.
        if (uploadedCount == totalCount) {
            setUploading(false);
        }
    }

    @Override
    public void onBackPressed() {
        // For a new post, unchanged means type 0 and empty title, content and images. For an edit,
        // every field must equal the original, so changing just one character of the title makes
        // it false.
        boolean unchanged = dynamicRes == null ? (exhibitionType == 0 && TextUtils.isEmpty(etTitle.getText()) &&
                TextUtils.isEmpty(tvContent.getText()) && TextUtils.isEmpty(joinUploadedUrls())) :
                dynamicRes.getFtypeName().equals(tvType.getText().toString()) &&
                        dynamicRes.getTitle().equals(etTitle.getText().toString()) &&
                        dynamicRes.getContent().equals(tvContent.getText().toString()) &&
                        dynamicRes.getImg().equals(joinUploadedUrls());
        if (unchanged) {
            super.onBackPressed();
        } else {
            // The left button only closes the dialog (null listener). The right button calls
            // finish directly, which avoids re-entering this check.
            new ConfirmDialog(context).create()
                    .setMessage("内容未保存，\n确认退出此次编辑吗")
                    .setLeftButton("考虑一下", null)
                    .setRightButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
    }

}
