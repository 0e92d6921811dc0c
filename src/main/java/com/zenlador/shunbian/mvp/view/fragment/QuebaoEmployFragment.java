/*
 * Lists job entries (EmployRes) fetched with employSearch, 20 per page, under a search bar and a
 * hint banner. The page field is shared by refresh, load-more, the return from search and the
 * error rollback. loadData sends the page and the user id stored in SpUtils. showData replaces or
 * appends rows in EmployAdapter and decides whether more pages exist. onResume shows or hides the
 * top hint according to SessionManager.isResumeOk.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.EmployRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EnergyUpActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.SearchEmployActivity;
import com.zenlador.shunbian.mvp.view.adapter.EmployAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment") public class QuebaoEmployFragment extends BaseFragment {

    @BindView(R.id.list_employ) XRecyclerView listEmploy;
    @BindView(R.id.ll_search_layout) LinearLayout llSearchLayout;
    @BindView(R.id.ll_top_hint) LinearLayout llTopHint;
    private EmployAdapter adapter;
    private int page = 1;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_quebao_employ_layout, container, false);
        ButterKnife.bind(QuebaoEmployFragment.this, view);
        setupViews();
        loadData();
        return view;
    }

    @Override public void onResume() {
        super.onResume();
        // The hint is visible only while isResumeOk is false; tapping it opens EnergyUpActivity.
        llTopHint.setVisibility(SessionManager.isResumeOk() ? View.GONE : View.VISIBLE);
        SessionManager.doNothing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On result code 0x20, the adapter's pending resume icon switches to the sent image; the
        // null check covers the case where no row is pending.
        if (resultCode == 0x20) {
            if (adapter.getPendingResumeView() != null)
                adapter.getPendingResumeView().setImageResource(R.mipmap.sended_resume);
        }
        // Request 10 reloads from page 1 whatever the result code. The search is started through
        // the host activity, so its result reaches this method only if that activity passes it on.
        if (requestCode==10) {
            page=1;
            loadData();
        }
    }

    @OnClick({ R.id.ll_search_layout, R.id.ll_top_hint }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_layout:
                getActivity().startActivityForResult(new Intent(getContext(), SearchEmployActivity.class),10);
                break;
            case R.id.ll_top_hint:
                startActivity(new Intent(getContext(), EnergyUpActivity.class));
                break;
        }
    }

    private void setupViews() {
        adapter = new EmployAdapter(getActivity());
        listEmploy.setLayoutManager(new LinearLayoutManager(getContext()));

        listEmploy.addItemDecoration(
           new DividerItemDecoration(getContext(), 1, false));
        listEmploy.setAdapter(adapter);
        listEmploy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void refresh() {
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                // The page is advanced before the request; loadingDataError rolls it back.
                page++;
                loadData();
            }
        });
        View emptyView = new EmptyView(getContext()).setIconResource(R.drawable.ic_nothing_empty_search)
           .setMessage(getString(R.string.hint_for_nothing_search))
           .getView();
        listEmploy.setEmptyView(emptyView);
    }

    private void loadData() {
        Map<String, Object> body = new HashMap<>();
        body.put("pagesize", 20);
        body.put("page", page);
        body.put("userid", SpUtils.getString2("userid"));
        new NetworkRequestUtils().simpleNetworkRequest("employSearch", body, new MyCallback<BaseRes<List<EmployRes>>>() {
            @Override
            public void loadingDataSuccess(BaseRes<List<EmployRes>> result) {
                showData(result);
            }

            @Override
            public void loadingDataError(Throwable error) {
                // Rolls back a failed load-more, so a failed page 3 leaves page at 2; page 1 is
                // never lowered.
                if (page > 1) page--;
                listEmploy.refreshComplete();
                listEmploy.loadMoreComplete();
            }
        });
    }

    private void showData(BaseRes<List<EmployRes>> result) {
        if (result != null) {
            if (page == 1) {
                adapter.setData(result.getResult()).notifyDataSetChanged();
                // A first page resets the list's load-more state, so a new search or refresh can
                // page again after an earlier end of list.
                listEmploy.resetLoadMore();
            } else {
                adapter.addData(result.getResult()).notifyDataSetChanged();
            }
            listEmploy.setVisibility(View.VISIBLE);
            listEmploy.refreshComplete();
            listEmploy.loadMoreComplete();

            // The end-of-list check runs only when the rows shown equal the server count. With a
            // count of 15 and 15 rows, load-more is disabled. With a count of 45 and 45 rows,
            // showNoMore is shown. When the two differ, load-more stays available.
            if (adapter.getItemCount() == result.getCount()) {
                if (result.getCount() <= 20) {
                    listEmploy.setLoadingMoreEnabled(false);
                } else {
                    listEmploy.showNoMore();
                }
            }
        }
    }
}
