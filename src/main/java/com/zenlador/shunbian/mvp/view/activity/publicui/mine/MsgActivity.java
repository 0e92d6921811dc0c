/*
 * Hosts MsgFragment's message list and adds an edit-and-delete mode driven by the right title
 * button. The button's Integer tag holds the mode: 1 means the next tap enters selection mode, and
 * 2 means the next tap deletes the selected messages. Items whose hasCancel is not 0 count as
 * selected. Deleting asks for confirmation, removes them from the adapter, sends their ids
 * comma-joined in a batchdel request and reloads page 1 on success. A result with request code 50
 * and result code 997 also reloads from page 1.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.fragment.MsgFragment;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息页面，调用fragment
 ***/
public class MsgActivity extends BaseActivity {

    public MsgFragment msgFragment;
    /**
     * Rebuilt on each delete tap, with every id followed by a comma; the confirm handler strips
     * the last comma.
     */
    private String selectedMsgIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        msgFragment = new MsgFragment(this);
        msgFragment.loadPage(1);
        // commitAllowingStateLoss commits even if the activity's state has already been saved,
        // instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, msgFragment).commitAllowingStateLoss();

        title.setText("消息");
        leftTv.setText("");
        leftTv.setVisibility(View.VISIBLE);
        initLeftBack();
        setRightButton("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set to 1 after setRightButton, so the first tap enters edit mode.
                switch ((int) view.getTag()) {
                    case 1://点击编辑
                        rightTv.setText("删除");
                        rightTv.setTag(2);
                        if (msgFragment.messageAdapter != null) {
                            msgFragment.messageAdapter.setSelectMode(true).notifyDataSetChanged();
                        }
                        // While selecting, the left button becomes cancel; it clears hasCancel on
                        // every item, restores the "编辑" text and tag 1, and leaves selection mode.
                        setLeftButton(getString(R.string.hint_for_dialog_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setLeftTextAndIcon("", R.mipmap.ic_back_all);
                                rightTv.setText("编辑");
                                rightTv.setTag(1);
                                if (msgFragment.messageAdapter != null) {
                                    msgFragment.messageAdapter.getData();
                                    int size = msgFragment.messageAdapter.getData().size();
                                    for (int i = 0; i < size; i++) {
                                        msgFragment.messageAdapter.getData().get(i).setHasCancel(0);
                                    }
                                    msgFragment.messageAdapter.setSelectMode(false).notifyDataSetChanged();
                                }

                            }
                        });
                        break;
                    case 2://点击删除
                        // The tag goes back to 1 before the dialog; the think-about button sets 2
                        // again so the next tap still deletes. With nothing selected no dialog
                        // opens and the tag stays 1.
                        rightTv.setTag(1);
                        if (msgFragment.messageAdapter != null) {
                            List<RevMsgBean> list = new ArrayList<>();
                            selectedMsgIds = "";
                            for (int i = 0; i < msgFragment.messageAdapter.getItemCount(); i++) {
                                RevMsgBean b = msgFragment.messageAdapter.getData().get(i);
                                // A hasCancel of 0 means kept. Example: msgid 5 unselected, 8 and
                                // 9 selected gives list [5] and selectedMsgIds "8,9,".
                                if (b.getHasCancel() == 0) {
                                    list.add(b);
                                } else {
                                    selectedMsgIds = selectedMsgIds + msgFragment.messageAdapter.getData().get(i).getMsgid() + ",";
                                }
                            }
                            // Empty means nothing was selected, so neither the dialog nor a
                            // request is made.
                            if (!TextUtils.isEmpty(selectedMsgIds)) {
                                new AlertDialogBuilder(activityContext).createDialog()
                                        .setMessage(R.string.hint_for_dialog_msg_delete)
                                        .setMessageGravity(Gravity.CENTER)
                                        .setPositiveButton(R.string.hint_for_dialog_think_about, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                rightTv.setTag(2);
                                            }
                                        })
                                        .setNegativeButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The adapter is updated locally before the server
                                                // call, so removed rows disappear at once.
                                                msgFragment.messageAdapter.setData(list);
                                                msgFragment.messageAdapter.notifyDataSetChanged();

                                                Map<String, Object> map = new HashMap<>();
                                                // "8,9," becomes "8,9". The check above guarantees
                                                // at least one id and its comma, so the substring
                                                // end is never negative.
                                                map.put("msgid", selectedMsgIds.substring(0, selectedMsgIds.length() - 1));

                                                new NetworkRequestUtils().simpleNetworkRequest("batchdel", map, new MyCallback<BaseRes<String>>() {
                                                    @Override
                                                    public void loadingDataSuccess(BaseRes<String> data) {
                                                        onBatchDeleteSuccess(data);
                                                    }

                                                    void onBatchDeleteSuccess(BaseRes<String> res) {
                                                        // The page counter is reset before the first page is
                                                        // requested again.
                                                        msgFragment.page = 1;
                                                        msgFragment.loadPage(1);
                                                        ToastUtils.showLong(R.string.hint_for_delete_success);
                                                    }
                                                });

                                                // The title bar is restored right after the request
                                                // is sent, without waiting for the server's reply.
                                                setLeftButton("", null);
                                                setLeftTextAndIcon("", R.mipmap.ic_back_all);
                                                rightTv.setText("编辑");
                                                msgFragment.messageAdapter.setSelectMode(false).notifyDataSetChanged();
                                            }
                                        }).show();
                            }
                        }

                        break;
                }
            }
        });
        rightTv.setTag(1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair resets to page 1 and refreshes; any other result
        // is ignored.
        if (requestCode == 50 && resultCode == 997) {
            msgFragment.setPage(1);
            msgFragment.refresh();
        }
    }
}
