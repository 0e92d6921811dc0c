/*
 * Shows the signed-in user's received messages as a paged list of 20 per page, fetched through
 * ScanModel.loadRevMessages and drawn by RevMessageAdapter inside an XRecyclerView. Every reload
 * path goes through loadPage: pull-to-refresh, load-more, deleting the last remaining item,
 * onResume while on page 1, and a notify broadcast. loadPage updates the shared page field only
 * after a successful response. A BroadcastReceiver is registered on the host activity in
 * onCreateView and unregistered in onDestroyView, so it lives exactly as long as the view.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.presenter.message.ScanModel;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.RevMessageAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView; setupViews and the load callbacks assume it is
     * already bound.
     */
    @BindView(R.id.lv_revmsg) XRecyclerView lvRevmsg;
    public RevMessageAdapter messageAdapter;
    /**
     * Last page that loaded successfully; loadPage writes it only in its success callback, so a
     * failed load-more leaves it pointing at the previous page.
     */
    public int page = 1;
    private String userId;
    private Context context;
    private BaseActivity activity;
    private BroadcastReceiver receiver;

    public MsgFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so after such a recreation
     * the activity field stays null.
     */
    @SuppressLint("ValidFragment")
    public MsgFragment(BaseActivity activity) {
        this.activity = activity;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_layout, null);
        ButterKnife.bind(MsgFragment.this, view);
        // Listens for both connectivity changes and the app's notify action; only the notify
        // action triggers any work in Receiver.
        receiver = new Receiver();
        IntentFilter sIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        sIntentFilter.addAction("com.zenlador.shunbian.notify");
        getActivity().registerReceiver(receiver, sIntentFilter);

        // Must be set before setupViews, which passes it to the adapter, layout manager and
        // loadPage.
        context = getActivity();
        userId = SessionManager.getUserId();
        setupViews();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerReceiver call in onCreateView; each view creation registers a fresh
        // Receiver.
        getActivity().unregisterReceiver(receiver);
    }

    private void setupViews() {
        messageAdapter = new RevMessageAdapter(context, new RevMessageAdapter.AdapterCallback() {
        });
        messageAdapter.setOnDeleteListener(new RevMessageAdapter.OnDeleteListener() {
            // With more than one item, the row is removed locally and the load-more state is set
            // from the remaining count: 25 items become 24, so showNoMore is called; 15 items
            // become 14, so loading more is disabled. Removing the only row would empty the list,
            // so page 1 is fetched again instead.
            @Override public void onItemDeleted(int pos) {
                if (messageAdapter.getData().size() > 1) {
                    messageAdapter.getData().remove(pos);
                    messageAdapter.notifyDataSetChanged();
                    if (messageAdapter.getData().size() <= 20) {
                        lvRevmsg.setLoadingMoreEnabled(false);
                    } else {
                        lvRevmsg.showNoMore();
                    }
                } else {
                    page=1;
                    loadPage(page);
                }
            }
        });
        lvRevmsg.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void refresh() {
                page = 1;
                loadPage(page);
            }

            // Requests the next page without advancing page; loadPage sets it on success, so a
            // failed fetch is retried with the same number next time.
            @Override public void loadMore() {
                loadPage(page + 1);
            }
        });
        lvRevmsg.setLayoutManager(new LinearLayoutManager(context));
        lvRevmsg.addItemDecoration(new DividerItemDecoration(context, 1, false));
        lvRevmsg.setAdapter(messageAdapter);
        View emptyView = new EmptyView(getContext()).setIconResource(R.drawable.ic_nothing_message)
                .setMessage("您还没有收到消息哟").getView();
        lvRevmsg.setEmptyView(emptyView);
        loadPage(page);
    }


    /**
     * Unlike pull-to-refresh, refresh() keeps the current page: after page 3 has loaded it fetches
     * page 3 again, and because pageNumber is not 1 the results are appended to the existing rows.
     */
    public void setPage(int page) {this.page = page;}

    public void refresh(){
        loadPage(page);
    }

    /**
     * Page 1 replaces the adapter data and any other page appends. updateLoadState then receives
     * the page, the page size of 20, the rows now shown and the server's total count, and from
     * these XRecyclerView decides whether more pages remain.
     */
    public void loadPage(final int pageNumber){
        Map<String,Object> body=new HashMap<>();
        body.put("page",pageNumber);
        body.put("type","all");
        body.put("pagesize",20);
        // Reads the user id from the session on every call instead of the userId field, so the
        // current session is used.
        body.put("userid",SessionManager.getUserId());
        new ScanModel(context).loadRevMessages(body, new MyCallback<BaseRes<List<RevMsgBean>>>() {
            @Override public void loadingDataSuccess(BaseRes<List<RevMsgBean>> result) {
                List<RevMsgBean> data = result.getResult();
                page = pageNumber;
                if (pageNumber == 1) {
                    messageAdapter.setData(data).notifyDataSetChanged();;
                } else {
                    messageAdapter.addData(data).notifyDataSetChanged();;
                }
                lvRevmsg.updateLoadState(pageNumber, 20, messageAdapter.getItemCount(), result.getCount());;
            }

            // Ends the pull-to-refresh indicator from the MyCallback final hook rather than from
            // the success path.
            @Override public void finalCallBack() {
                super.finalCallBack();
                lvRevmsg.refreshComplete();
            }
        });
    }


    /**
     * 收到通知广播时从第一页重新加载消息，type 为 2 的通知除外
     */
    public class Receiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.zenlador.shunbian.notify".equals(action)) {
                // A notify broadcast without a type extra reads as 0 and therefore triggers a
                // reload.
                int type = intent.getIntExtra("type", 0);
                if (type == 2) {
                    return;
                }else {
                    page=1;
                    loadPage(page);
                }

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while on page 1, so returning to a list scrolled to later pages keeps those
        // pages. The first resume after onCreateView fetches page 1 again.
        if (page==1)
            loadPage(page);
    }
}
