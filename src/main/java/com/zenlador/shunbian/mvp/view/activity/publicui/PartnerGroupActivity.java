/*
 * Lists the current user's partner groups through GroupPresenter, reloading them on every resume
 * and after a new group is created. The header's right button toggles the adapter's delete mode
 * using its view tag (1 normal, 2 deleting). The add_group view opens an input dialog and sends
 * the entered name to createGroup. On the first visit, as judged by UserUtils, two guide images
 * are shown one after the other.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.PartnerGroupRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.group.GroupPresenter;
import com.zenlador.shunbian.mvp.presenter.group.impl.GroupPresenterImpl;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.PartnerGroupAdapter;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.GuideDialog;
import com.zenlador.shunbian.view.dialog.InputDialogBuilder;
import com.zenlador.shunbian.view.dialog.InputCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的分组
 */
public class PartnerGroupActivity extends BaseActivity {
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;

    private GroupPresenter presenter;
    private PartnerGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_group_layout);
        ButterKnife.bind(this);
        presenter = new GroupPresenterImpl(context);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadGroups();
    }

    private void initViews() {
        title.setText("我的分组");
        setRightButton("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read as an int, so it must be set before the first click; that
                // happens right after this listener is registered.
                switch (((int) v.getTag())) {
                    case 1:
                        rightTv.setText("完成");
                        rightTv.setTag(2);
                        adapter.setDeleteMode(true);
                        break;
                    case 2:
                        rightTv.setText("编辑");
                        rightTv.setTag(1);
                        adapter.setDeleteMode(false);
                        break;
                }
                // Setting the adapter again makes RecyclerView drop and rebind its rows, so the
                // delete-mode change is drawn.
                recyclerViewList.setAdapter(adapter);
            }
        });
        rightTv.setTag(1);
        // The adapter is created after the right-button listener, which reads it only when
        // clicked.
        adapter = new PartnerGroupAdapter(this);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(context, 1, false));
        recyclerViewList.setAdapter(adapter);

        // 首次进入时依次显示两张引导图
        if (UserUtils.shouldShowGuide("PartnerGroupActivity")) {
            new GuideDialog(context, R.drawable.guide_mine_huoban1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second guide opens only when the first is clicked, and the guide is
                    // marked as shown only from the second image's click.
                    new GuideDialog(context, R.drawable.guide_mine_huoban2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserUtils.markGuideShown("PartnerGroupActivity");
                        }
                    }).show();
                }
            }).show();
        }
    }

    /**
     * Queries groups for the current user id and replaces the adapter's list with the result; it
     * also runs after a group is created.
     */
    private void loadGroups() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        presenter.getGroups(params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                BaseRes<List<PartnerGroupRes>> res = (BaseRes<List<PartnerGroupRes>>) result;
                handleGroups(res);
            }

            public void handleGroups(BaseRes<List<PartnerGroupRes>> res) {
                // The loading dialog is dismissed here, once the group list has arrived.
                LoadingDialog.getInstance().dismiss();
                adapter.setGroups(res.getResult()).notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.add_group)
    public void onClick() {
        // The dialog is set up for names of 2 to 8 characters, matching the "2-8位" hint.
        new InputDialogBuilder(context).setTitle("创建新分组").setMessage("请输入新分组名称").setHint("2-8位")
                .setMinLength(2).setMaxLength(8).setCancelable(true).setCallback(new InputCallback() {
            @Override
            public void onInput(String input) {
                // This check still rejects empty or one-character input, e.g. "A", with a toast
                // and no request.
                if (TextUtils.isEmpty(input) || input.length() < 2) {
                    ToastUtils.show("您输入的新分组名称有误，请重新输入");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("userid", UserUtils.getUserId());
                params.put("groupname", input);
                presenter.createGroup(params, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object result) {
                        BaseRes<PartnerGroupRes> res = (BaseRes<PartnerGroupRes>) result;
                        handleCreated(res);
                    }

                    public void handleCreated(BaseRes<PartnerGroupRes> res) {
                        LoadingDialog.getInstance().dismiss();
                        ToastUtils.show("创建成功");
                        // Reloads the list so the new group appears.
                        loadGroups();
                    }
                });
            }
        }).show();
    }
}
