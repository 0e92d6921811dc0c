/*
 * Shows the current user's partner groups so one partner can be moved into a group, and passes the
 * outcome back to the caller. onCreate reads the group id, partner id, list position and title
 * from the intent and builds an adapter around them; onResume then fetches the group list through
 * the presenter and hands it to that adapter. The add-group button opens a name dialog, creates
 * the group, then moves the partner into it with moveToGroup. After a successful move, the
 * activity returns result code 999 carrying the original position and finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.PartnerGroupRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.iface.GroupPresenter;
import com.zenlador.shunbian.mvp.presenter.iface.impl.GroupPresenterImpl;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.PartnerGroupMoveAdapter;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.dialog.InputCallback;
import com.zenlador.shunbian.view.dialog.InputDialogBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerGroupMoveActivity extends BaseActivity {

    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;

    private PartnerGroupMoveAdapter adapter;
    private GroupPresenter presenter;

    /**
     * Missing extras default to -1 for groupId and position and to 0 for partnerId; position is
     * only carried through to the adapter and back to the caller in the result intent.
     */
    private int groupId, partnerId, position;

    private String groupTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_group_move_layout);
        ButterKnife.bind(this);
        // The presenter must exist before onResume, which always runs after onCreate and calls
        // loadGroups.
        presenter = new GroupPresenterImpl(context);

        groupId = getIntent().getIntExtra("groupid", -1);

        partnerId = getIntent().getIntExtra("partnerid", 0);

        position = getIntent().getIntExtra("position", -1);

        groupTitle = getIntent().getStringExtra("title");

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches the group list every time the screen
        // comes back to the foreground.
        loadGroups();
    }

    /**
     * 设置控件
     */
    private void setupViews() {
        // A missing or empty "title" extra falls back to the fixed heading.
        if (!TextUtils.isEmpty(groupTitle)) {
            title.setText(groupTitle);
        } else {
            title.setText("移动分组");
        }
        // The adapter is built before any data arrives; loadGroups fills it later through
        // setGroups.
        adapter = new PartnerGroupMoveAdapter(this, partnerId, groupId, position);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(context, 1, false));
        recyclerViewList.setAdapter(adapter);
    }

    /**
     * 加载分组列表数据
     */
    private void loadGroups() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        presenter.getGroupList(params, new RequestCallback<BaseRes<List<PartnerGroupRes>>>() {
            @Override
            public void loadingDataSuccess(BaseRes<List<PartnerGroupRes>> groupResBaseRes) {
                // Only the success path is overridden here, and it dismisses the shared loading
                // dialog before updating the list.
                LoadingDialog.getInstance().dismiss();
                // setGroups returns the adapter, so the refresh can be chained onto it.
                adapter.setGroups(groupResBaseRes.getResult()).notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.add_group)
    public void onClick() {
        new InputDialogBuilder(context)
                .setTitle("添加到新分组")
                .setHint("请输入新分组名称")
                .setTip("2-8位")
                .setMinLength(2)
                .setMaxLength(8)
                .setCancelable(true)
                .setCallback(new InputCallback() {
                    @Override
                    public void onConfirm(String string) {
                        // The dialog is already limited to 2–8 characters, but an empty or
                        // one-character name is still rejected here before any request is sent.
                        if (TextUtils.isEmpty(string) || string.length() < 2) {
                            ToastUtils.show("您输入的新分组名称有误，请重新输入");
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("userid", UserUtils.getUserId());
                        params.put("groupname", string);
                        presenter.addGroup(params, new RequestCallback<BaseRes<PartnerGroupRes>>() {
                            @Override
                            public void loadingDataSuccess(BaseRes<PartnerGroupRes> partnerGroupResBaseRes) {
                                LoadingDialog.getInstance().dismiss();
                                // Creating a group and moving into it run in sequence: the new
                                // group's id from this response is the target of the move.
                                moveToGroup(partnerGroupResBaseRes.getResult().getGroupid());
                            }
                        });
                    }
                }).show();
    }

    /**
     * 移动分组方法
     *
     * @param newGroupId 将要移动到的分组ID
     */
    private void moveToGroup(final int newGroupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupid", newGroupId);
        params.put("partnerid", partnerId);
        params.put("userid", UserUtils.getUserId());
        presenter.movePartner(params, new RequestCallback<BaseRes>() {
            @Override
            public void loadingDataSuccess(BaseRes baseRes) {
                LoadingDialog.getInstance().dismiss();
                // The new group id is stored, and a fresh adapter is built with it, so the list
                // marks the partner's new group.
                groupId = newGroupId;
                ToastUtils.show(baseRes.getMessage());
                adapter = new PartnerGroupMoveAdapter(context, partnerId, groupId, position);
                recyclerViewList.setAdapter(adapter);
                loadGroups();
                // Result code 999 plus the original position tells the caller which row changed,
                // and finish closes the screen right after the reload is started.
                setResult(999, new Intent().putExtra("position", position));
                finish();
            }
        });
    }
}
