/*
 * Shows a paged list of the current user's face-to-face log records, fetched with the
 * getFacetofaceLogs request in pages of 20 and filtered by a scope value. onCreateView binds the
 * views, setupList wires the refresh and load-more callbacks, and loadPage sends the request. The
 * loadPage callback replaces the adapter's list for page 1, appends the result for later pages,
 * and then reports the counts to the list view. The page field is shared by both callbacks and
 * changes only when a page arrives. A long press on a row offers deletion, which reloads page 1 on
 * success.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zenlador.shunbian.entity.user.ChatLogRes;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 面谈记录界面
 */
public class FaceToFaceFragment extends BaseFragment {
    @BindView(R.id.recycler_view_list)
    XRecyclerView listChatLog;

    private MyAdapter adapter;
    /**
     * Pages are 1-based. It holds the last page that loaded, and load-more requests the page
     * after it.
     */
    private int page = 1;
    /**
     * Sent as the scope request parameter. It stays 1 unless the one-argument constructor sets it.
     */
    private int scope = 1;
    private EmptyView emptyView;

    public FaceToFaceFragment() {
    }

    /**
     * The system re-creates fragments through the no-argument constructor, which leaves scope at
     * 1. This constructor is the reason the ValidFragment lint warning is suppressed.
     */
    @SuppressLint("ValidFragment")
    public FaceToFaceFragment(int scope) {
        this.scope = scope;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.public_xrecyclerview_layout, container, false);
        ButterKnife.bind(this, rootView);
        // setupList must run before loadPage, because loadPage uses emptyView and adapter, and
        // setupList creates both.
        setupList();
        // page is still 1 here, so the first load replaces the list instead of appending to it.
        loadPage(page);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void setupList() {
        listChatLog.setLayoutManager(new LinearLayoutManager(getActivity()));
        listChatLog.addItemDecoration(new DividerItemDecoration(getActivity(), 1, false));
        listChatLog.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // page is reset before the request, so it stays 1 even if the refresh fails, and
                // the next load-more asks for page 2.
                page = 1;
                loadPage(page);
            }

            @Override
            public void onLoadMore() {
                // page is not incremented here. The success callback stores pageNum, so a failed
                // load-more leaves page unchanged and the next attempt asks for the same page
                // again.
                loadPage(page + 1);
            }
        });
        adapter = new MyAdapter(getActivity());
        listChatLog.setAdapter(adapter);

        // The list receives the view from getView once, and later icon or message changes go
        // through this same EmptyView object.
        emptyView = new EmptyView(getContext()).setIconResource(R.drawable.ic_nothing_empty_chatlog).setMessage("暂无面谈记录");
        listChatLog.setEmptyView(emptyView.getView());
    }

    public void loadPage(final int pageNum) {
        // When offline, no request is sent: the rows are cleared, the empty view switches to a
        // network hint, and page keeps its old value.
        if (!SessionManager.isNetworkAvailable()) {
            emptyView.setIconResource(R.drawable.ic_nothing_wifi).setMessageResource(R.string.hint_for_nothing_facetoface_network);
            adapter.getChatLogs().clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // Restores the normal empty icon and message in case an earlier offline call replaced
        // them.
        emptyView.setIconResource(R.drawable.ic_nothing_empty_chatlog).setMessage("暂无面谈记录");
        Map<String, Object> params = new HashMap<>();
        params.put("userid", SessionManager.getUserId());
        params.put("page", pageNum);
        params.put("scope", scope);
        params.put("pagesize", 20);
        new NetworkRequestUtils().simpleNetworkRequest("getFacetofaceLogs", params, new MyCallback<BaseRes<List<ChatLogRes>>>() {
            @Override
            public void loadingDataSuccess(BaseRes<List<ChatLogRes>> res) {
                List<ChatLogRes> result = res.getResult();
                page = pageNum;
                // For page 1 the adapter keeps the returned list object itself, so later pages are
                // appended into that same list.
                if (pageNum == 1)
                    adapter.setChatLogs(result).notifyDataSetChanged();
                else
                    adapter.addChatLogs(result).notifyDataSetChanged();

                // The 20 passed here must match the pagesize parameter above. The other arguments
                // are the page just loaded, the number of rows now held and the count from the
                // response.
                listChatLog.finishLoad(pageNum, 20, adapter.getItemCount(), res.getCount());
            }

        });
    }

    /**
     * Holds the rows in chatLogs and binds each one to a MyHolder. The fragment replaces or
     * extends that list and then calls notifyDataSetChanged itself. The params map is shared by
     * every delete request, and its two keys are overwritten each time.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<ChatLogRes> chatLogs = new ArrayList<>();
        private Map<String, Object> params = new HashMap<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public List<ChatLogRes> getChatLogs() {
            return chatLogs;
        }

        /**
         * The given list becomes the adapter's storage as is. A null list makes getItemCount
         * return 0.
         */
        public MyAdapter setChatLogs(List<ChatLogRes> chatLogs) {
            this.chatLogs = chatLogs;
            return this;
        }

        public MyAdapter addChatLogs(List<ChatLogRes> chatLogs) {
            this.chatLogs.addAll(chatLogs);
            return this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_facetoface_logs_layout, parent, false);
            return new MyHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            final ChatLogRes chatLog = chatLogs.get(position);
            MyHolder holder = (MyHolder) vh;
            // Only the first row shows the top spacer. The GONE case is set explicitly because
            // holders are recycled.
            holder.marginTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Status 1 and 3 both read "not answered", in two different reds. Status 2 shows the
            // duration in grey, and status 4 clears the text. Any other value leaves the text and
            // colour as they were.
            switch (chatLog.getStatus()) {
                case 1:
                case 3:
                    holder.tvWhenLong.setText("未接听");
                    holder.tvWhenLong.setTextColor(chatLog.getStatus() == 1 ? Color.parseColor("#ff6d6d") : Color.parseColor("#f55839"));
                    break;
                case 2: {
                    long seconds = chatLog.getSeconds();
                    String time = null;
                    // The duration is split into minutes and leftover seconds: 125 gives 2分钟5秒,
                    // 120 gives 2分钟, and 45 gives 45秒 because 45 % 60 is 45.
                    if (seconds >= 60) {
                        long last = seconds % 60;
                        if (last == 0) {
                            time = seconds / 60 + "分钟";
                        } else {
                            time = (seconds / 60) + "分钟" + last + "秒";
                        }
                    } else
                        time = seconds % 60 + "秒";
                    holder.tvWhenLong.setText("已面谈 " + time);
                    holder.tvWhenLong.setTextColor(Color.parseColor("#999999"));
                }
                break;
                case 4:
                    holder.tvWhenLong.setText("");
                    break;
            }
            if (!TextUtils.isEmpty(chatLog.getCreatetime())) {
                holder.tvTime.setText(chatLog.getCreatetime());
            } else
                holder.tvTime.setText("");

            // Enterprise users never see the ask icon, and they see tvMaoting only on records with
            // usertype 1. All other users always see the icon and never see tvMaoting.
            if (SessionManager.isEnterpriseUser()) {
                holder.tvAskQuexiaobao.setVisibility(View.GONE);
                holder.tvMaoting.setVisibility(chatLog.getUsertype() == 1 ? View.VISIBLE : View.GONE);
            } else {
                holder.tvAskQuexiaobao.setVisibility(View.VISIBLE);
                holder.tvMaoting.setVisibility(View.GONE);
            }
            // 公司名一行默认隐藏，只有 ztitle 记录且有公司名时显示
            ((View) holder.tvCompany.getParent()).setVisibility(View.GONE);
            holder.tvCompany.setText("");
            // The title falls back from ftitle to ztitle. The company row can become visible only
            // in the ztitle branch, and only when a company name is present.
            if (!TextUtils.isEmpty(chatLog.getFtitle())) {
                holder.tvFeedTitle.setText(chatLog.getFtitle());
            } else if (!TextUtils.isEmpty(chatLog.getZtitle())) {
                holder.tvFeedTitle.setText(chatLog.getZtitle());
                if (!TextUtils.isEmpty(chatLog.getCompanyname())) {
                    ((View) holder.tvCompany.getParent()).setVisibility(View.VISIBLE);
                    holder.tvCompany.setText(chatLog.getCompanyname());
                } else {
                    ((View) holder.tvCompany.getParent()).setVisibility(View.GONE);
                    holder.tvCompany.setText("");
                }
            } else {
                holder.tvFeedTitle.setText("");
            }
            ((ViewGroup) holder.rootView).getChildAt(1).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            holder.tvAskQuexiaobao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The listener captures this row's chatLog, so rebinding a recycled holder installs a
            // new listener for the new record.
            holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(chatLog);
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Covers the case where setChatLogs was given null.
            return chatLogs == null ? 0 : chatLogs.size();
        }

        /**
         * The confirm action sits on the negative button, and the positive button gets no
         * listener. The delete request carries the record's seqid and the current user id.
         */
        private void showDeleteDialog(final ChatLogRes chatLog) {
            new AlertDialogBuilder(context).createDialog()
                    .setMessage(R.string.hint_for_dialog_facetoface_logs_delete)
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton(R.string.hint_for_dialog_think_about, null)
                    .setNegativeButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            params.put("seqid", chatLog.getSeqid());
                            params.put("userid", SessionManager.getUserId());
                            new NetworkRequestUtils().simpleNetworkRequest("deleteFacetofaceLogs", params, new MyCallback() {
                                @Override
                                public void loadingDataSuccess(Object res) {
                                    // After the server accepts the delete, the row is dropped
                                    // locally and page 1 is reloaded, which replaces the whole
                                    // list. The page field becomes 1 once that page loads.
                                    chatLogs.remove(chatLog);
                                    loadPage(1);
                                }
                            });
                        }
                    }).show();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.margin_top)
            View marginTop;
            @BindView(R.id.tv_feed_title)
            TextView tvFeedTitle;
            @BindView(R.id.tv_ask_quexiaobao)
            ImageView tvAskQuexiaobao;
            @BindView(R.id.tv_company)
            TextView tvCompany;
            @BindView(R.id.tv_maoting)
            TextView tvMaoting;
            @BindView(R.id.tv_when_long)
            TextView tvWhenLong;
            @BindView(R.id.tv_time)
            TextView tvTime;
            View rootView;

            /**
             * rootView keeps the item view so onBindViewHolder can reach its children and attach
             * the long-press listener.
             */
            MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                rootView = itemView;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
