/*
 * Lets the user publish a new cooperation intent, or edit one passed in as the "intentRes" extra,
 * with text, photos, an industry tag, an intent type and an area. Picker screens return their
 * choices through onActivityResult, which fills tagId, intentType and distCode. Photo uploads are
 * run by BasePhotoActivity and report back through showNotice and showResult. On send,
 * checkUploadFinished and checkInput must both pass before the fields are posted as
 * "publishIntent", and the success callback logs an analytics event and closes the screen.
 * onBackPressed asks for confirmation whenever any field holds data.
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
import com.zenlador.shunbian.entity.IntentRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.AreaSelectActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.IntentListActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SelectCategoryActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.SelectIntentCategoryActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.IntentTypeBean;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.multigridview.MultiGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * selectedPaths, uploadedUrls, uploadedCount, totalCount and the picker and upload helpers used
 * below are inherited, not declared here.
 */
public class EditIntentActivity extends BasePhotoActivity {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.top_hint)
    TextView topHint;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_distcode)
    TextView tvDistcode;
    @BindView(R.id.tv_days)
    TextView tvDays;

    /**
     * Trimmed text of tvContent, refreshed on every edit. Only the counter reads it; send and
     * checkInput read the EditText directly.
     */
    private String content;
    /**
     * Ids chosen on other screens, where 0 means not chosen; checkInput rejects 0 and
     * onBackPressed treats 0 as empty. referId comes from the "referid" extra, defaults to 0, and
     * is sent unchanged.
     */
    private int tagId, intentType, distCode,referId;
    /**
     * Non-null only when editing. It switches the title, button text and success toast, and
     * supplies the intentid sent with the request.
     */
    private IntentRes intentRes;
    private MultiGridView imageGrid;
    /**
     * True when started with the "next" extra, which replaces the top hint with a colored prompt.
     */
    private boolean fromNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_intent_layout);
        ButterKnife.bind(this);

        intentRes = getIntent().getParcelableExtra("intentRes");
        fromNext = getIntent().getBooleanExtra("next", false);
        referId = getIntent().getIntExtra("referid", 0);

        title.setText(intentRes == null ? "发布合作意向" : "编辑");
        send.setText(intentRes == null ? "发布" : "确认");

        // Keeps the soft keyboard hidden on entry even though tvContent can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setLeftButtonWithIcon(R.mipmap.btn_quit, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // setupViews reads intentRes and fromNext, so it must run after the extras are read.
        setupViews();
    }

    private void setupViews() {
        // The image grid is built in code and added to llImgs rather than declared in the layout.
        imageGrid = new MultiGridView(this, 9);
        llImgs.addView(imageGrid);
        imageGrid.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap opens the picker only on the add cell, and only when
                        // checkUploadFinished passes.
                        if (checkUploadFinished() && imageGrid.isAddButton(position)) {
                            startPhotoPicker((position + 1), 10, 9);
                        }
                    }
                }
        );

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so "  ab  " displays "2/200".
                content = s.toString().trim();
                tvCount.setText(content.length() + "/200");
            }
        });

        // The agreement string resource is parsed as HTML before it is shown.
        hint.setText(Html.fromHtml(getString(R.string.h5_agreement1)));

        // Edit mode restores only the type label, content and images; tagId, intentType and
        // distCode stay 0, so checkInput makes the user pick them again.
        if (intentRes != null) {
            tvType.setText(intentRes.getItypeName());
            tvContent.setText(intentRes.getContent());
            // Each stored URL is keyed to itself in uploadedUrls. For example, "a.jpg,b.jpg" gives two
            // entries, a.jpg→a.jpg and b.jpg→b.jpg.
            selectedPaths = TextUtils.isEmpty(intentRes.getImg()) ? new ArrayList<String>()
                    : new ArrayList<>(Arrays.asList(intentRes.getImg().split(",")));
            for (int i = 0; i < selectedPaths.size(); i++)
                this.uploadedUrls.put(selectedPaths.get(i), selectedPaths.get(i));
            imageGrid.setFilenamesData(selectedPaths);
        }

        if (fromNext) {
            topHint.setTextColor(getResources().getColor(R.color.rulecolor));
            topHint.setText("完善基本资料、实名认证、发布合作意向后，即可展示到合作伙伴列表，更多人关注将大大增加您的合作几率。");
        }
    }

    @OnClick({R.id.hint, R.id.send, R.id.tv_tag, R.id.tv_type, R.id.tv_distcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hint:
                Intent intent = new Intent(context, JS2AndroidWebViewActivity.class);
                intent.putExtra(IntentKeys.URL, WebUrls.AGREEMENT);
                startActivity(intent);
                break;
            case R.id.send:
                // Uploads must be finished before validation runs; if either check fails the
                // screen stays as is, and checkInput shows its own toast.
                if (!checkUploadFinished() || !checkInput())
                    return;
                Map<String, Object> map = new HashMap<>();
                // Only an edit carries intentid; a new intent omits the key.
                if (this.intentRes != null)
                    map.put("intentid", intentRes.getIntentid());
                map.put("userid", UserUtils.getUserId());
                map.put("content", this.tvContent.getText().toString());
                map.put("img", joinUploadedUrls());
                // An empty days field sends the field's hint string instead of its text.
                map.put("days", TextUtils.isEmpty(this.tvDays.getText().toString()) ? this.tvDays.getHint().toString() : this.tvDays.getText().toString());
                map.put("distcode", this.distCode);
                map.put("itype", this.intentType);
                map.put("tagid", this.tagId);
                map.put("referid", this.referId);
                // Shown before the request and dismissed in handleResult.
                LoadingDialog.getInstance().show();
                new NetworkRequestUtils().simpleNetworkRequest("publishIntent", map, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object object) {
                        handleResult((BaseRes) object);
                    }

                    // Runs after a successful publish: it toasts, dismisses the loading dialog,
                    // logs the "dynamic" event, may open the intent list, then closes this screen.
                    public void handleResult(BaseRes object) {
                        ToastUtils.show(intentRes == null ? "发布成功" : "修改成功");
                        LoadingDialog.getInstance().dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", UserUtils.getUserId());
                        map.put("content", tvContent.getText().toString());
                        // img is added to the analytics event only when at least one uploaded URL
                        // exists.
                        if (!TextUtils.isEmpty(joinUploadedUrls()))
                            map.put("img", joinUploadedUrls());
                        MobclickAgent.onEvent(context, "dynamic", map);
                        // When the cached user info reports zero intents, this user's intent list
                        // opens before this screen finishes.
                        if (UserUtils.getUserInfo().getIntentCount() == 0)
                            startActivity(new Intent(context, IntentListActivity.class).putExtra("userid", UserUtils.getUserId()));
                        finish();
                    }
                });
                break;
            // Each picker is launched with its own request code: 19 for tag, 22 for type, 188 for
            // area.
            case R.id.tv_tag:
                startActivityForResult(new Intent(context, SelectCategoryActivity.class), 19);
                break;
            case R.id.tv_type:
                startActivityForResult(new Intent(context, SelectIntentCategoryActivity.class), 22);
                break;
            case R.id.tv_distcode:
                startActivityForResult(new Intent(context, AreaSelectActivity.class), 188);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first gap, so only one toast appears: tag, then
     * type, then area, then non-blank content. Days and images are not checked here.
     */
    private boolean checkInput() {
        if (tagId == 0) {
            ToastUtils.show("请选择行业分类");
            return false;
        } else if (intentType == 0) {
            ToastUtils.show("请选择合作意向类型");
            return false;
        } else if (distCode == 0) {
            ToastUtils.show("请选择合作区域");
            return false;
        }
        else if(TextUtils.isEmpty(this.tvContent.getText().toString().trim())){
            ToastUtils.show("请填写合作意向");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 999, 19 and 188 branches match on resultCode, which the returning screen sets, while
        // the type branch matches requestCode 22.
        if (resultCode == 999) {
            // A 999 result replaces selectedPaths with the "imgurls" list and redraws the grid
            // from it.
            selectedPaths = data.getStringArrayListExtra("imgurls");
            imageGrid.clear();
            imageGrid.setFilenamesData(selectedPaths);
        } else if (resultCode == 19) {
            TagBean categoryBean = data.getParcelableExtra("category");
            tvTag.setText(categoryBean.getName());
            tagId = categoryBean.getTagid();
        } else if (resultCode == 188) {
            // A null data leaves the previous area and label unchanged.
            if (data != null) {
                this.distCode = data.getIntExtra("code", 0);
                String desc = data.getStringExtra("desc");
                this.tvDistcode.setText(desc);
            }
        } else if (requestCode == 22) {
            if (data != null) {
                IntentTypeBean intentTypeBean = data.getParcelableExtra("category");
                if (intentTypeBean != null) {
                    // The intent type id is the bean's k, and the label shown is its v.
                    this.intentType = intentTypeBean.getK();
                    this.tvType.setText(intentTypeBean.getV());
                }
            }
        }
    }

    @Override
    protected void refreshSelectedViews() {
        // The grid is cleared before it is refilled from selectedPaths.
        imageGrid.clear();
        imageGrid.setFilenamesData(selectedPaths);
    }

    @Override
    public void showNotice(final String path, final int progress, final int position) {
        // Only per-path progress is forwarded to the grid; position is not used.
        imageGrid.setProgress(path, progress);
    }

    @Override
    public void showResult(final String path, final String url, final int position) {
        // The base class handles the result first, and only then are the counters compared.
        super.showResult(path, url, position);
        // Uploading ends only once every picked file has its URL, not after each file.
        if (uploadedCount == totalCount) {
            setUploading(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes at once only when every field is untouched: no chosen ids, blank days
        // and content, and no uploaded URLs. Any single set field, such as a chosen area, brings
        // up the confirm dialog instead.
        if (intentType == 0 && distCode == 0 && tagId == 0 && TextUtils.isEmpty(this.tvDays.getText().toString()) && TextUtils.isEmpty(this.tvContent.getText())
                && TextUtils.isEmpty(joinUploadedUrls())) {
            super.onBackPressed();
        } else {
            new ConfirmDialog(context)
                    .builder()
                    .setMessage("内容未保存，\n确认退出此次编辑吗")
                    .setNegativeButton("继续编辑", null)
                    .setPositiveButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
    }
}
