/*
 * Shows two paged lists of user cards, both fetched from the getAbcardByCooperated request:
 * partnerid 1 fills the my-focus list and partnerid 2 fills the focus-me list. onViewClicked
 * switches tabs by restyling the headers and re-texting the shared empty view. It then either
 * shows a list that already has items or loads that tab's current page. Each list's refresh and
 * load-more listener updates its own page counter and then calls loadList. The request callback
 * replaces or appends rows based on that counter, and finalCallBack stops the list's indicators
 * and restores the counter after a failed later page.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.AbcardAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abcard list
 */
public class AbcardListActivity extends BaseActivity {
    @BindView(R.id.tv_my_focus)
    TextView tvMyFocus;
    @BindView(R.id.ll_my_focus)
    LinearLayout llMyFocus;
    @BindView(R.id.tv_focus_me)
    TextView tvFocusMe;
    @BindView(R.id.ll_focus_me)
    LinearLayout llFocusMe;
    @BindView(R.id.list_my_focus)
    public XRecyclerView listMyFocus;
    @BindView(R.id.list_focus_me)
    public XRecyclerView listFocusMe;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    /**
     * A single empty-state view built on llDataNothing. It is re-texted and attached to whichever
     * list becomes active.
     */
    private EmptyView emptyView;
    public AbcardAdapter myFocusAdapter;
    public AbcardAdapter focusMeAdapter;

    /**
     * One-based page counters, one per list. A value of 1 makes the next result replace the list
     * instead of appending to it.
     */
    private int myFocusPage = 1;
    private int focusMePage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfocus_list_layout);
        ButterKnife.bind(this);
        setupViews();
        // The screen opens on the my-focus tab (partnerid 1) at page 1.
        loadList(myFocusPage, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
    }

    @OnClick({R.id.ll_focus_me, R.id.ll_my_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_focus_me:
                tvMyFocus.setTextColor(getResources().getColor(R.color.severback));
                tvFocusMe.setTextColor(getResources().getColor(R.color.text_import));
                ((View) tvMyFocus.getParent()).setBackgroundResource(R.drawable.bg_border_bottom_gray);
                ((View) tvFocusMe.getParent()).setBackgroundResource(R.drawable.bg_border_bottom_blue);
                // The focus-me tab passes an empty label and no listener, in place of the my-focus
                // tab's button that leads to HomeActivity.
                emptyView.setText("提升征能值，您将更容易被关注。").setButton("", null);
                listFocusMe.setEmptyView(emptyView.getView());
                // A tab that already holds items is shown again without a request. An empty tab
                // triggers loadList with its current counter, and the callback then switches
                // visibility.
                if (focusMeAdapter.getItemCount() > 0) {
                    listMyFocus.setVisibility(View.GONE);
                    listFocusMe.setVisibility(View.VISIBLE);
                } else {
                    loadList(focusMePage, 2);
                }
                break;
            case R.id.ll_my_focus:
                tvMyFocus.setTextColor(getResources().getColor(R.color.text_import));
                tvFocusMe.setTextColor(getResources().getColor(R.color.severback));
                ((View) tvMyFocus.getParent()).setBackgroundResource(R.drawable.bg_border_bottom_blue);
                ((View) tvFocusMe.getParent()).setBackgroundResource(R.drawable.bg_border_bottom_gray);

                emptyView.setText("关注您感兴趣的合作伙伴，\n方便您随时查看，展开合作。").setButton("去找合作伙伴", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, HomeActivity.class));
                    }
                });
                listMyFocus.setEmptyView(emptyView.getView());
                // This is the mirror of the focus-me branch: cached rows are shown directly,
                // otherwise the current my-focus page is requested.
                if (myFocusAdapter.getItemCount() > 0) {
                    listMyFocus.setVisibility(View.VISIBLE);
                    listFocusMe.setVisibility(View.GONE);
                } else {
                    loadList(myFocusPage, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 999 with a "position" extra removes that row from the my-focus list. The
        // default of -1 means no position was sent, and nothing is removed.
        if (resultCode == 999) {
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                myFocusAdapter.removeItem(position);
            }
        }
    }

    private void setupViews() {
        title.setText("关注");

        myFocusAdapter = new AbcardAdapter(context, false);
        listMyFocus.setLayoutManager(new LinearLayoutManager(context));
        listMyFocus.addItemDecoration(new DividerItemDecoration(context, 1, 1));
        // Refresh resets the counter to 1 before loading. Load more increments it first; for
        // example, a counter of 1 becomes 2, page 2 is requested, and if that fails finalCallBack
        // sets it back to 1.
        listMyFocus.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                myFocusPage = 1;
                loadList(myFocusPage, 1);
            }

            @Override
            public void onLoadMore() {
                myFocusPage++;
                loadList(myFocusPage, 1);
            }
        });
        listMyFocus.setAdapter(myFocusAdapter);

        focusMeAdapter = new AbcardAdapter(context, true);
        listFocusMe.setLayoutManager(new LinearLayoutManager(context));
        listFocusMe.addItemDecoration(new DividerItemDecoration(context, 1, 1));
        // These listeners do the same for the focus-me list, using focusMePage and partnerid 2.
        listFocusMe.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                focusMePage = 1;
                loadList(focusMePage, 2);
            }

            @Override
            public void onLoadMore() {
                focusMePage++;
                loadList(focusMePage, 2);
            }
        });
        listFocusMe.setAdapter(focusMeAdapter);

        // The initial empty state matches the my-focus tab because that tab is shown and loaded
        // first.
        emptyView = new EmptyView(llDataNothing).setIcon(R.drawable.ic_nothing_empty_follow)
                .setText("关注您感兴趣的合作伙伴，\n方便您随时查看，展开合作。").setButton("去找合作伙伴", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HomeActivity.class));
            }
        });
        listMyFocus.setEmptyView(emptyView.getView());
    }

    /**
     * partnerId selects the target list: 1 means the my-focus list and any other value means the
     * focus-me list. The page argument is the counter value at the time of the call.
     */
    public void loadList(final int page, final int partnerId) {
        LoadingDialog.getInstance().show();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The page size of 20 must match the 20 passed to updateLoadMoreState in showResult.
        map.put("pagesize", 20);
        map.put("userid", userId);
        map.put("partnerid", partnerId);

        new NetworkRequestUtils().simpleNetworkRequest("getAbcardByCooperated", map, new RequestCallback() {
            // Set only by the success and empty-data callbacks. If neither runs, it stays false,
            // and finalCallBack treats the request as failed.
            private boolean loaded;

            @Override
            public void loadingDataSuccess(Object data) {
                loaded = true;
                showResult((BaseRes<List<UserBeanRes>>) data);
            }

            // The choice between replace and append reads the shared counter field, not the page
            // argument. A counter of 1 calls setList, while 3 calls addList and keeps the earlier
            // rows.
            public void showResult(BaseRes<List<UserBeanRes>> result) {
                List<UserBeanRes> list = result.getResult();
                if (partnerId == 1) {
                    listMyFocus.setVisibility(View.VISIBLE);
                    listFocusMe.setVisibility(View.GONE);

                    if (myFocusPage == 1) {
                        myFocusAdapter.setList(list).notifyDataSetChanged();
                    } else {
                        myFocusAdapter.addList(list).notifyDataSetChanged();
                    }
                    // Passes the current page, the page size, the number of rows now held and the
                    // server's total count. This lets the list decide whether further load-more
                    // calls make sense.
                    listMyFocus.updateLoadMoreState(myFocusPage, 20, myFocusAdapter.getItemCount(), result.getCount());
                } else {
                    listMyFocus.setVisibility(View.GONE);
                    listFocusMe.setVisibility(View.VISIBLE);

                    if (focusMePage == 1) {
                        focusMeAdapter.setList(list).notifyDataSetChanged();
                    } else {
                        focusMeAdapter.addList(list).notifyDataSetChanged();
                    }
                    listFocusMe.updateLoadMoreState(focusMePage, 20, focusMeAdapter.getItemCount(), result.getCount());
                }
            }

            @Override
            public void emptyData() {
                loaded = true;
                super.emptyData();
                if (partnerId == 1) {
                    listMyFocus.setVisibility(View.VISIBLE);
                    listFocusMe.setVisibility(View.GONE);
                    myFocusAdapter.setList((List<UserBeanRes>) null).notifyDataSetChanged();
                } else {
                    listMyFocus.setVisibility(View.GONE);
                    listFocusMe.setVisibility(View.VISIBLE);
                    focusMeAdapter.setList((List<UserBeanRes>) null).notifyDataSetChanged();
                }
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                // A failed load-more gives back its page so the next attempt asks for it again.
                if (!loaded && page > 1) {
                    if (partnerId == 1) {
                        myFocusPage = page - 1;
                    } else {
                        focusMePage = page - 1;
                    }
                }
                // The indicators are stopped whatever the outcome, so the list can accept the next
                // pull or scroll.
                if (partnerId == 1) {
                    listMyFocus.refreshComplete();
                    listMyFocus.loadMoreComplete();
                } else {
                    listFocusMe.refreshComplete();
                    listFocusMe.loadMoreComplete();
                }
            }
        });
    }

}
