/*
 * Shows a list of messages in a RecyclerView, one row per RevMsgBean, with a batch-selection mode
 * and long-press delete. onBindViewHolder fills each row from the bean at its position and
 * attaches click handlers that change that bean inside the shared list. Selection is kept in each
 * bean's hasCancel flag, and the unread dot follows hasRead. Deletion goes through a confirmation
 * dialog and a server request; on success it only reports the position to the OnDeleteListener.
 * Rows whose mtype is 1 can never be selected or deleted.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.menu.MessageTypeEnum;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.contract.impl.UpdateCheckPresenter;
import com.zenlador.shunbian.mvp.presenter.message.ScanModel;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RevMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RevMsgBean> msgList;
    private AdapterCallback callback;
    private Context context;
    private List<Integer> selectedPositions = new ArrayList<>();
    private boolean selectMode = false;
    private OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * 返回是否处于批量删除模式
     */
    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * 设置当前选择状态
     */
    public RevMessageAdapter setSelectMode(boolean selectMode) {
        // Only the flag changes here. Rows pick up the new mode when the caller rebinds them, and
        // rebinding outside select mode resets each hasCancel to 0.
        this.selectMode = selectMode;
        return this;
    }

    public RevMessageAdapter(Context context, AdapterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Asks for confirmation, then sends a batchdel request carrying the msgid of the item at
     * position. The positive button has no listener and only closes the dialog; the negative one
     * performs the delete. The list itself is not changed here.
     */
    private void deleteMessage(final int position) {
        new AlertDialogBuilder(context).createDialog()
                .setMessageGravity(Gravity.CENTER)
                .setMessage(R.string.hint_for_dialog_msg_delete)
                .setPositiveButton(R.string.hint_for_dialog_think_about, null)
                .setNegativeButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("msgid", getData().get(position).getMsgid());
                        new NetworkRequestUtils().simpleNetworkRequest("batchdel", params, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object entity) {
                                handleResponse((BaseRes) entity);
                            }

                            public void handleResponse(BaseRes<String> baseRes) {
                                // Removing the item and refreshing the view are left to the
                                // listener. With no listener set, the row stays but the toast
                                // still shows.
                                if (deleteListener != null) {
                                    deleteListener.onItemDeleted(position);
                                }
                                ToastUtils.showLong(R.string.hint_for_delete_success);
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_msg_normal, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RevMsgBean msg = msgList.get(position);

        final MyHolder myHolder = (MyHolder) holder;
        // Hidden first because holders are recycled and may still show the mark from a previous
        // row.
        myHolder.ivSelect.setVisibility(View.GONE);
        if (isSelectMode()) {
            if (msg.getMtype() != 1) {
                myHolder.ivSelect.setVisibility(View.VISIBLE);
                myHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // hasCancel doubles as the selection flag: 1 is selected and 0 is not.
                        // Each tap flips it and swaps the icon to match.
                        if (getData().get(position).getHasCancel() == 1) {
                            getData().get(position).setHasCancel(0);
                            myHolder.ivSelect.setImageResource(R.mipmap.icon_nochoose);
                        } else {
                            getData().get(position).setHasCancel(1);
                            myHolder.ivSelect.setImageResource(R.mipmap.icon_choose);
                        }
                    }
                });
                myHolder.ivSelect.setImageResource(getData().get(position).getHasCancel() == 1 ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
            }
        } else {//每次切换都讲选中状态清空
            // Leaving select mode clears the selection only as each row is bound again.
            if (getData().get(position).getHasCancel() == 1) {
                getData().get(position).setHasCancel(0);
            }
        }

        myHolder.tvTitle.setText(msg.getName());
        if (!TextUtils.isEmpty(msg.getLogtime())) {
            myHolder.tvCreatedate.setText(DateUtils.formatRelativeTime(msg.getLogtime()));
        } else {
            myHolder.tvCreatedate.setText("");
        }
        // With empty content, the numeric mtype is shown instead; for example, type 3 shows "3".
        myHolder.tvContent.setText(TextUtils.isEmpty(msg.getContent()) ? msg.getMtype() + "" : msg.getContent());
        // The unread dot shows for any hasRead value other than 1.
        myHolder.ivNewmsg.setVisibility(msg.getHasRead() == 1 ? View.GONE : View.VISIBLE);

        // A null result means the type is not in MessageTypeEnum, and the row takes the fallback
        // branch below.
        MessageTypeEnum typeEnum = MessageTypeEnum.getByCode(msg.getMtype());
        if (typeEnum != null)

        {
            myHolder.ivIcon.setBackgroundResource(typeEnum.getResId());
            myHolder.ivIcon.setText("");

            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In select mode, a tap on a selectable row acts as a tap on its selection
                    // mark. A tap on an mtype 1 row does nothing.
                    if (isSelectMode()) {
                        if (msg.getMtype() != 1) {
                            myHolder.ivSelect.performClick();
                        }
                        return;
                    } else {
                        ViewUtils.openMessageTarget(context, msg);
                        // msg and temp come from the same list slot. Setting hasRead on temp
                        // therefore lets the check on msg below hide the dot, as long as that slot
                        // has not been replaced since binding.
                        RevMsgBean temp = getData().get(position);
                        temp.setHasRead(1);
                        getData().set(position, temp);
                        myHolder.ivNewmsg.setVisibility(msg.getHasRead() == 1 ? View.GONE : View.VISIBLE);
                    }
                }
            });
        } else

        {
            // Types unknown to MessageTypeEnum get a fallback icon. When tapped, they are marked
            // read locally and on the server, and then an update dialog opens.
            myHolder.ivIcon.setBackgroundResource(R.mipmap.ic_msg_system);
            myHolder.ivIcon.setText("");
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RevMsgBean temp = getData().get(position);
                    temp.setHasRead(1);
                    getData().set(position, temp);
                    myHolder.ivNewmsg.setVisibility(msg.getHasRead() == 1 ? View.GONE : View.VISIBLE);
                    //发送已读到服务器
                    Map<String, Object> params = new HashMap<>();
                    // The read receipt sends the single msgid as a one-element String array under
                    // msgidList. Its response is not used.
                    params.put("userid", SessionManager.getUserId());
                    params.put("msgidList", new String[]{msg.getMsgid() + ""});
                    new ScanModel(context).submitScanCode(params, new MyCallback() {
                        @Override
                        public void loadingDataSuccess(Object entity) {
                            handleResponse((BaseRes) entity);
                        }

                        public void handleResponse(BaseRes<String> response) {

                        }
                    });

                    new AlertDialogBuilder(context).createDialog().setTitle("新版本可用").setMessage("请更新到最新版本查看").setMessageGravity(Gravity.CENTER).setPositiveButton("立即更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both callbacks are empty, so this adapter ignores the outcome of the
                            // update check.
                            new UpdateCheckPresenter(context).checkUpdate(new MyCallback() {
                                @Override
                                public void loadingDataSuccess(Object entity) {

                                }

                                @Override
                                public void finalCallBack() {

                                }
                            });
                        }
                    }).setNegativeButton(R.string.hint_for_dialog_cancel, null).show();
                }
            });
        }

        if (msg.getMtype() != 1) {
            myHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteMessage(position);
                    // Returning true consumes the long press, so the row's tap handler does not
                    // fire when the finger lifts.
                    return true;
                }
            });
        } else {
            // Cleared explicitly so that a recycled holder does not keep the delete handler of a
            // previous deletable row.
            myHolder.itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setData is called.
        return msgList == null ? 0 : msgList.size();
    }

    public RevMessageAdapter setData(List<RevMsgBean> data) {
        // Keeps the caller's list by reference. Nothing is notified, so the caller must refresh
        // the view.
        msgList = data;
        return this;
    }

    public RevMessageAdapter addData(List<RevMsgBean> list) {
        // Needs a prior setData with a modifiable list, because addAll runs on msgList directly;
        // no refresh is triggered.
        msgList.addAll(list);
        return this;
    }

    public List<RevMsgBean> getData() {
        // Returns the live list, whose beans the click handlers and the delete flow read and
        // write.
        return msgList;
    }

    public interface AdapterCallback {

    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that RecyclerView.ViewHolder keeps in its own itemView field.
         */
        View itemView;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_createdate)
        TextView tvCreatedate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        TextView ivIcon;
        @BindView(R.id.iv_newmsg)
        ImageView ivNewmsg;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields. ivIcon is a TextView whose background carries the type
            // icon and whose text is cleared on bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 删除成功后回调
     */
    public interface OnDeleteListener {
        /**
         * position is the adapter position captured when the row was bound.
         */
        void onItemDeleted(int position);
    }

}
