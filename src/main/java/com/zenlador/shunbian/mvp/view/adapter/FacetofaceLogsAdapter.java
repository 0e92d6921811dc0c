/*
 * Shows face-to-face call records in RecyclerView rows, with the other user's avatar, name,
 * category, energy, source, call outcome, time and an unread marker. setChatLogs replaces the list
 * and addChatLogs extends it, but neither notifies the adapter. Rows can be pinned or deleted from
 * a popup menu or from a long-press action sheet. Both post to the server using the shared params
 * map; on success they reload the current FaceToFaceFragment, or remove the row and lower the
 * unread and sent/received counters. Tapping a row marks it read locally and on the server, then
 * opens a profile screen.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.FacetofaceLogRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.KmsActivity;
import com.zenlador.shunbian.mvp.view.activity.personal.DetailsDataActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.mvp.view.activity.recommendquebao.RecommendDetailActivity;
import com.zenlador.shunbian.mvp.view.fragment.FaceToFaceFragment;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ActionMenuPopup;
import com.zenlador.shunbian.view.ActionSheet;
import com.zenlador.shunbian.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顺便-面对面列表适配器
 */

public class FacetofaceLogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows in display order. setChatLogs stores the caller's list by reference, and
     * getItemCount treats null as empty.
     */
    private List<FacetofaceLogRes.ChatLog> chatLogs;

    /**
     * Used to inflate rows, build popups and dialogs and start activities. The face button and the
     * long-press path cast it to KmsActivity, and delete success casts it to HomeActivity, so
     * those actions require such a context.
     */
    private Context context;

    /**
     * A value of 2 enables the unread marker and the unread-count decrements. The value is also
     * sent to the server as chatType and passed to loadData. On delete it selects whether the send
     * counter or the receive counter is lowered.
     */
    private int chatType;//type 1 我发出的面对面记录   2:我收到的面对面记录

    /**
     * One map is shared by the pin and delete handlers of every row. Each handler writes seqid,
     * userid and chatType into it just before sending a request.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Starts with an empty list so that addChatLogs works before any setChatLogs call.
     */
    public FacetofaceLogsAdapter(Context context, int chatType) {
        this.chatLogs = new ArrayList<>();
        this.context = context;
        this.chatType = chatType;
    }

    /**
     * Returns this for chaining. The caller must call notifyDataSetChanged itself.
     */
    public FacetofaceLogsAdapter setChatLogs(List<FacetofaceLogRes.ChatLog> chatLogs) {
        this.chatLogs = chatLogs;
        return this;
    }

    /**
     * Appends to the current list, which must be non-null and modifiable.
     */
    public FacetofaceLogsAdapter addChatLogs(List<FacetofaceLogRes.ChatLog> chatLogs) {
        this.chatLogs.addAll(chatLogs);
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_facetoface_logs_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Holders are recycled, so every view below is reset or set on each bind. Otherwise a row
        // would show a previous record's state.
        final FacetofaceLogRes.ChatLog chatLog = chatLogs.get(position);

        final MyHolder myHolder = (MyHolder) holder;
        //顶部图标
        myHolder.ivItemTop.setVisibility(View.GONE);

        // The pin icon is hidden above and shown only when fromOrToSort is above 0. A recycled
        // holder from a pinned row therefore does not keep the icon.
        if (chatLog.getFromOrToSort() > 0) {
            myHolder.ivItemTop.setVisibility(View.VISIBLE);
        }

        // Status picks the outcome text and color. Status 4 clears the text but keeps the old
        // color, and any other value leaves the recycled holder's text and color unchanged.
        switch (chatLog.getStatus()) {
            case 1:
                myHolder.tvWhenLong.setText("未接听");
                myHolder.tvWhenLong.setTextColor(Color.parseColor("#f53939"));
                break;

            case 2:
                long minute;
                // Rounds seconds up to whole minutes: 120 gives 2, 121 gives 3, and 0 gives 0.
                if (chatLog.getSeconds() % 60 == 0) {
                    minute = chatLog.getSeconds() / 60;
                } else {
                    minute = (chatLog.getSeconds() / 60) + 1;
                }
                myHolder.tvWhenLong.setText(minute + "  分钟");
                myHolder.tvWhenLong.setTextColor(Color.parseColor("#666666"));
                break;

            case 3:
                myHolder.tvWhenLong.setText("已拒绝");
                myHolder.tvWhenLong.setTextColor(Color.parseColor("#f53939"));
                break;

            case 4:
                myHolder.tvWhenLong.setText("");
                break;

        }

        // Drops the last three characters of createtime; for example, a 10-character value shows
        // its first 7.
        if (!TextUtils.isEmpty(chatLog.getCreatetime()))
            myHolder.tvTime.setText(chatLog.getCreatetime().substring(0, chatLog.getCreatetime().length() - 3));
        else
            myHolder.tvTime.setText("");

        //未读消息标记
        myHolder.tvHasread.setVisibility(View.GONE);

        // The unread marker shows only for received records (chatType 2) with status 1 and hasread
        // 0. The delete and tap handlers decrement the unread count under the same test.
        if (chatType == 2 && chatLog.getStatus() == 1 && chatLog.getHasread() == 0) {
            myHolder.tvHasread.setVisibility(View.VISIBLE);
        }

        //头像
        ImageLoader.loadAvatar(chatLog.getFromOrToUserInfo().getAvatar(), myHolder.ivHeadimg);

        //认证
        ImageLoader.loadGenderIcon(chatLog.getFromOrToUserInfo().getGender(), myHolder.auth);

        //昵称
        String realname = chatLog.getFromOrToUserInfo().getRealname();
        String username = chatLog.getFromOrToUserInfo().getUsername();
        // Only username is shown as the name.
        myHolder.tvUsername.setText(username);

        //职业
        if (TextUtils.isEmpty(chatLog.getFromOrToUserInfo().getCategoryName())) {
            // The category label is hidden when empty, so a recycled row does not show a previous
            // category.
            myHolder.tvCategory.setVisibility(View.GONE);
        } else {
            myHolder.tvCategory.setText(chatLog.getFromOrToUserInfo().getCategoryName());
            myHolder.tvCategory.setVisibility(View.VISIBLE);
        }

        //能量值
        myHolder.energy.setText(chatLog.getFromOrToUserInfo().getEnergy() + "分");
        //来源oem
        if (!TextUtils.isEmpty(chatLog.getFromOrToUserInfo().getFrom())) {
            // The source label is shown only when the source is non-empty, and hidden otherwise.
            myHolder.tvCtype.setVisibility(View.VISIBLE);
            myHolder.tvCtype.setText(chatLog.getFromOrToUserInfo().getFrom());
        } else {
            myHolder.tvCtype.setVisibility(View.GONE);
        }

        // The row's second child is hidden on the last row and shown on all others. After a
        // delete, notifyDataSetChanged rebinds the rows, so the new last row hides it too.
        if (position == getItemCount() - 1) {
            ViewGroup viewGroup = ((ViewGroup) myHolder.itemView);
            viewGroup.getChildAt(1).setVisibility(View.GONE);
        } else {
            ((ViewGroup) myHolder.itemView).getChildAt(1).setVisibility(View.VISIBLE);
        }

        //更多操作
        myHolder.ivMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each entry pairs an id with a label. The switch below treats a clicked view id
                // of 1 as pin and 2 as delete.
                Object[][] objects = new Object[][]{{1, "置顶"}, {2, "删除"}};

                new ActionMenuPopup(context, objects)
                        .setOffsetX(-4).setOffsetY(-12)
                        .setOnItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears keys left from an earlier request. Only the delete path
                                // below sends without clearing first, and it overwrites the same
                                // three keys.
                                params.clear();
                                switch (v.getId()) {
                                    case 1:

                                        params.put("seqid", chatLog.getSeqid());
                                        params.put("userid", UserUtils.getUserId());
                                        params.put("chatType", chatType);

                                        // On success, and only if context is a HomeActivity, its
                                        // current fragment is cast to FaceToFaceFragment and
                                        // reloaded with loadData(1, chatType) to show the new
                                        // order.
                                        new NetworkRequestUtils().simpleNetworkRequest("topFacetofaceLogs", params, new RequestCallback() {
                                            @Override
                                            public void loadingDataSuccess(Object o) {
                                                if (context instanceof HomeActivity) {
                                                    ((FaceToFaceFragment) ((HomeActivity) context).currentFragment).loadData(1, chatType);
                                                }
                                            }
                                        });
                                        break;

                                    case 2:
                                        // The delete request is sent only from the confirm
                                        // button's listener.
                                        new ConfirmDialog(context).builder()
                                                .setMessage("确认删除该记录吗")
                                                .setMessageGravity(Gravity.CENTER)
                                                .setNegativeButton("考虑一下", null)
                                                .setPositiveButton("确认", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Unlike the pin branch, params is not cleared here;
                                                        // put overwrites these three keys.
                                                        params.put("seqid", chatLog.getSeqid());
                                                        params.put("userid", UserUtils.getUserId());
                                                        params.put("chatType", chatType);
                                                        // On success the record object is removed from the
                                                        // list and the whole list is redrawn. The unread
                                                        // count is decremented if the record still counted
                                                        // as unread, and the matching counter on the
                                                        // fragment is lowered by one.
                                                        new NetworkRequestUtils().simpleNetworkRequest("deleteFacetofaceLogs", params, new RequestCallback() {
                                                            @Override
                                                            public void loadingDataSuccess(Object o) {
                                                                //删除列表
                                                                chatLogs.remove(chatLog);
                                                                //刷新列表
                                                                notifyDataSetChanged();
                                                                //减去缓存中的未读通知数
                                                                if (chatType == 2 && chatLog.getStatus() == 1 && chatLog.getHasread() == 0) {
                                                                    UserUtils.updateUnreadCount(-1);
                                                                }

                                                                //编辑计数
                                                                if (chatType == 1) {
                                                                    // Parses the counter's text as an int and writes
                                                                    // back one less, so "5" becomes "4". This needs a
                                                                    // HomeActivity context whose current fragment is a
                                                                    // FaceToFaceFragment and a numeric counter text.
                                                                    int count = Integer.parseInt((((FaceToFaceFragment) ((HomeActivity) context).currentFragment)).tvSendCount.getText().toString());
                                                                    ((FaceToFaceFragment) ((HomeActivity) context).currentFragment).tvSendCount.setText(count - 1 + "");
                                                                } else if (chatType == 2) {
                                                                    // Same as above for the receive counter when the
                                                                    // record was received.
                                                                    int count = Integer.parseInt((((FaceToFaceFragment) ((HomeActivity) context).currentFragment)).tvReceiveCount.getText().toString());
                                                                    ((FaceToFaceFragment) ((HomeActivity) context).currentFragment).tvReceiveCount.setText(count - 1 + "");
                                                                }
                                                            }
                                                        });
                                                    }
                                                })
                                                .show();
                                        break;
                                }
                            }
                        })
                        .show(view);
            }
        });

        //面对面
        myHolder.llFaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a face-to-face call with the other user's id, mobile, source and yy
                // mobile. The context must be a KmsActivity.
                InputFilterUtils.startFaceToFace(
                        (KmsActivity) context,
                        chatLog.getFromOrToUserInfo().getUserid(),
                        chatLog.getFromOrToUserInfo().getMobile(),
                        chatLog.getFromOrToUserInfo().getFrom(),
                        chatLog.getFromOrToUserInfo().getYyUserMobile(),
                        false);
            }
        });

        // Tapping a row updates read state before navigating.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //减去缓存中的未读通知数
                if (chatType == 2 && chatLog.getStatus() == 1 && chatLog.getHasread() == 0) {
                    // The unread test must run before setHasread(1) below; otherwise hasread would
                    // already be 1 and the count would never drop.
                    UserUtils.updateUnreadCount(-1);
                }
                //标志为已读
                chatLog.setHasread(1);
                // Hides the marker at once instead of waiting for a rebind.
                myHolder.tvHasread.setVisibility(View.GONE);

                //网络请求-标志为已读
                Map<String, Object> params = new HashMap<>();
                params.put("seqid", chatLog.getSeqid());
                new NetworkRequestUtils().simpleNetworkRequest("chatRead", params, null);

                UserBeanRes user = chatLog.getFromOrToUserInfo();
                // A recommend value of 1 opens RecommendDetailActivity with only carduserid. Other
                // values open DetailsDataActivity with carduserid and the record's user intent.
                if (user.getRecommend() == 1)
                    context.startActivity(new Intent(context, RecommendDetailActivity.class)
                            .putExtra("carduserid", user.getUserid()));
                else context.startActivity(new Intent(context, DetailsDataActivity.class)
                        .putExtra("carduserid", user.getUserid())
                        .putExtra("intent", chatLog.getUserIntent()));

            }
        });

        // Offers the same pin and delete actions as the popup menu. Returning true consumes the
        // long press, so the tap handler does not also fire.
        myHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                String[] items = new String[]{"置顶", "删除"};

                // Casts context to KmsActivity to get the fragment manager that hosts the sheet.
                ActionSheet.createBuilder(context, ((KmsActivity) context).getSupportFragmentManager())
                        .setOtherButtonTitles(items)
                        .setCancelButtonTitle("取消")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                                // Index 0 is pin and index 1 is delete, following the order of
                                // items.
                                switch (index) {
                                    case 0:
                                        // Unlike the popup path, params is not cleared first, so
                                        // these puts only overwrite the three keys.
                                        params.put("seqid", chatLog.getSeqid());
                                        params.put("userid", UserUtils.getUserId());
                                        params.put("chatType", chatType);

                                        new NetworkRequestUtils().simpleNetworkRequest("topFacetofaceLogs", params, new RequestCallback() {
                                            @Override
                                            public void loadingDataSuccess(Object o) {
                                                if (context instanceof HomeActivity) {
                                                    ((FaceToFaceFragment) ((HomeActivity) context).currentFragment).loadData(1, chatType);
                                                }
                                            }
                                        });

                                        break;
                                    case 1:
                                        new ConfirmDialog(context).builder()
                                                .setMessage("确认删除该记录吗")
                                                .setMessageGravity(Gravity.CENTER)
                                                .setNegativeButton("考虑一下", null)
                                                .setPositiveButton("确认", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        params.put("seqid", chatLog.getSeqid());
                                                        params.put("userid", UserUtils.getUserId());
                                                        params.put("chatType", chatType);
                                                        // Same success handling as the popup delete: remove,
                                                        // redraw, lower the unread count if needed, then
                                                        // lower the send or receive counter.
                                                        new NetworkRequestUtils().simpleNetworkRequest("deleteFacetofaceLogs", params, new RequestCallback() {
                                                            @Override
                                                            public void loadingDataSuccess(Object o) {
                                                                //删除列表
                                                                chatLogs.remove(chatLog);
                                                                //刷新列表
                                                                notifyDataSetChanged();
                                                                //减去缓存中的未读通知数
                                                                if (chatType == 2 && chatLog.getStatus() == 1 && chatLog.getHasread() == 0) {
                                                                    UserUtils.updateUnreadCount(-1);
                                                                }

                                                                //编辑计数
                                                                if (chatType == 1) {
                                                                    int count = Integer.parseInt((((FaceToFaceFragment) ((HomeActivity) context).currentFragment)).tvSendCount.getText().toString());
                                                                    ((FaceToFaceFragment) ((HomeActivity) context).currentFragment).tvSendCount.setText(count - 1 + "");
                                                                } else if (chatType == 2) {
                                                                    int count = Integer.parseInt((((FaceToFaceFragment) ((HomeActivity) context).currentFragment)).tvReceiveCount.getText().toString());
                                                                    ((FaceToFaceFragment) ((HomeActivity) context).currentFragment).tvReceiveCount.setText(count - 1 + "");
                                                                }
                                                            }
                                                        });
                                                    }
                                                })
                                                .show();
                                        break;
                                }
                            }
                        }).show();

                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so RecyclerView asks for no rows.
        return chatLogs == null ? 0 : chatLogs.size();
    }

    /**
     * Fields are filled by ButterKnife.bind through the binding class for MyHolder. The itemView
     * field hides the superclass field and holds the same view.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_headimg)
        ImageView ivHeadimg;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.auth)
        ImageView auth;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.itype)
        TextView itype;
        @BindView(R.id.iv_more)
        FrameLayout ivMore;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_face_btn)
        LinearLayout llFaceBtn;
        @BindView(R.id.iv_item_top)
        ImageView ivItemTop;
        @BindView(R.id.view)
        FrameLayout view;

        @BindView(R.id.tv_when_long)
        TextView tvWhenLong;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.energy)
        TextView energy;
        @BindView(R.id.tv_ctype)
        TextView tvCtype;

        @BindView(R.id.tv_hasread)
        TextView tvHasread;

        View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding needs itemView to already contain the inflated row layout, since each id is
            // required.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
