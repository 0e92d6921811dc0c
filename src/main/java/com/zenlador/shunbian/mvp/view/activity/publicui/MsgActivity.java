/*
 * Hosts a MsgFragment for the message list and turns the header's right button into a two-state
 * edit control. The button's view tag holds the state: 1 enters edit mode and shows a cancel
 * action on the left. State 2 collects the checked messages and, after confirmation, removes them
 * locally and sends their ids in one "batchdel" request. The fragment's adapter and page field and
 * the cancelledMsgIds field are shared by these click handlers and the network callback. A result
 * with request code 50 and result code 997 resets the fragment to page 1 and refreshes it.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.fragment.MsgFragment;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgActivity extends BaseActivity {

    /**
     * Comma-separated ids of the checked messages. It is rebuilt on each delete click and read
     * later by the confirm handler.
     */
    private String cancelledMsgIds;

    public MsgFragment msgFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        msgFragment = new MsgFragment(this);
        // The first page is requested before the fragment is added to the container.
        msgFragment.loadMessages(1);
        getSupportFragmentManager().beginTransaction().add(R.id.content, msgFragment).commit();
        title.setText("消息");
        initBackButton();
        setRightAction("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must already be an Integer, because a null tag throws when unboxed. That
                // is why the tag is set to 1 right after this listener is installed.
                switch (((int) v.getTag())) {
                    case 1:
                        rightTv.setText("删除");
                        rightTv.setTag(2);
                        if (msgFragment.adapter != null) {
                            msgFragment.adapter.setEditMode(true).notifyDataSetChanged();
                        }
                        setLeftAction("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel restores the back button and returns the right button to
                                // tag 1 without deleting anything.
                                setLeftButton("返回", R.mipmap.back_w_icon);
                                rightTv.setText("编辑");
                                rightTv.setTag(1);
                                if (msgFragment.adapter != null) {
                                    msgFragment.adapter.setEditMode(false).notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 2:
                        if (msgFragment.adapter != null) {
                            final List<RevMsgBean> selected = new ArrayList<>();
                            cancelledMsgIds = "";
                            // 未勾选的消息保留，勾选的消息拼成逗号分隔的 id 串
                            for (int i = 0; i < msgFragment.adapter.getItemCount(); i++) {
                                RevMsgBean resultBean = (RevMsgBean) msgFragment.adapter.getData().get(i);
                                if (resultBean.getHasCancel() == 0) {
                                    selected.add(resultBean);
                                } else {
                                    cancelledMsgIds += ((RevMsgBean) msgFragment.adapter.getData().get(i)).getMsgid() + ",";
                                }
                            }
                            // With nothing checked the id string stays empty, no dialog appears
                            // and the screen stays in the delete state.
                            if (!TextUtils.isEmpty(cancelledMsgIds)) {
                                ConfirmDialog dialog = new ConfirmDialog(context);
                                dialog.builder().setMessage("确认删除该消息吗").setMessageGravity(Gravity.CENTER).setNegativeButton("考虑一下", null).setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The unchecked messages are shown at once, before the
                                        // server has answered.
                                        msgFragment.adapter.setData(selected);
                                        msgFragment.adapter.notifyDataSetChanged();
                                        Map<String, Object> params = new HashMap<>();
                                        // The trailing comma is dropped: ids 5 and 9 build "5,9,"
                                        // and are sent as "5,9".
                                        params.put("msgid", cancelledMsgIds.substring(0, cancelledMsgIds.length() - 1));
                                        NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
                                        networkRequestUtils.simpleNetworkRequest("batchdel", params, new RequestCallback() {
                                            @Override
                                            public void loadingDataSuccess(Object object) {
                                                BaseRes<String> res = (BaseRes<String>) object;
                                                handleDeleteResult(res);
                                            }

                                            public void handleDeleteResult(BaseRes<String> res) {
                                                // After a successful delete the fragment reloads
                                                // from page 1 so the list matches the server.
                                                msgFragment.page = 1;
                                                msgFragment.loadMessages(1);
                                                ToastUtils.show("删除成功");
                                            }

                                        });
                                        // The UI returns to the normal state right away, whatever
                                        // the outcome of the request.
                                        setLeftAction("", null);
                                        setLeftButton("返回", R.mipmap.back_w_icon);
                                        rightTv.setText("编辑");
                                        rightTv.setTag(1);
                                        msgFragment.adapter.setEditMode(false).notifyDataSetChanged();
                                    }
                                }).show();
                            }
                        }
                        break;
                }
            }
        });
        // Sets the initial state tag; without it the first click would unbox a null tag.
        rightTv.setTag(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 50 && resultCode == 997) {
            // The fragment's page is reset to 1 before refresh, so the reload starts from the
            // first page.
            msgFragment.setPage(1);
            msgFragment.refresh();
        }
    }
}
