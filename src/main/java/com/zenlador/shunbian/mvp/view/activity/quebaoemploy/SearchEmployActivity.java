/*
 * Runs a keyword search for employment listings, pairing a history panel of past keywords with a
 * paged result list. Typing updates keyword, and an empty box brings the history panel back.
 * Submitting with the right text, or tapping a history tag, hides both panels, resets page to 1,
 * calls searchEmploy, and moves the keyword to the front of the JSON history list stored under
 * "employ". searchEmploy tags each page-1 request with a generation number so that only responses
 * from the latest search reach showResult. showResult then replaces or appends adapter data
 * depending on page.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.EmployRes;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.mvp.view.adapter.EmployAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;
import com.zenlador.shunbian.view.tag.FlowLayout;
import com.zenlador.shunbian.view.tag.TagAdapter;
import com.zenlador.shunbian.view.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchEmployActivity extends MyTaskActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.et_words)
    EditText etWords;
    @BindView(R.id.cancel_words)
    ImageView cancelWords;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.ll_delete)
    FrameLayout llDelete;
    @BindView(R.id.flow_recycler_view)
    TagFlowLayout flowRecyclerView;
    @BindView(R.id.ll_hint_history)
    LinearLayout llHintHistory;
    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;

    /**
     * Current search text, kept in step with etWords by the text watcher and cleared by the cancel
     * button.
     */
    private String keyword = "";
    /**
     * 1-based page number sent with each request. It is reset to 1 for a new search or a refresh
     * and raised by load-more, and it is read again when the response arrives to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Counts page-1 searches so that searchEmploy can tell a stale response from the current one.
     */
    private int searchGeneration = 0;
    private EmployAdapter employAdapter;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_search_layout);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initViews();
    }


    /**
     * Single handler for the four clickable views wired by the view binding; each case is chosen
     * by view id.
     */
    @OnClick({R.id.left_layout, R.id.right_tv, R.id.ll_delete, R.id.cancel_words})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                // Cancels any toast still showing so it does not stay on screen after the activity
                // finishes.
                if (ToastUtils.getToast() != null) {
                    ToastUtils.getToast().cancel();
                }
                finish();
                break;
            case R.id.right_tv:
                // An empty keyword does nothing: no request is sent and the history is left
                // unchanged.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                inputMethodManager.hideSoftInputFromWindow(etWords.getWindowToken(), 0);
                ((View) flowRecyclerView.getParent()).setVisibility(View.GONE);
                recyclerViewList.setVisibility(View.GONE);
                page = 1;
                searchEmploy();
                // Move the keyword to the front of the stored search history
                String historyData = SpUtils.getString2("employ");
                if (!TextUtils.isEmpty(historyData)) {
                    List<String> history = new Gson().fromJson(historyData, List.class);
                    // The list is capped at ten entries. For example, with ten stored entries and
                    // a new keyword, size 10 > 9 removes index 9 (the last one) before the keyword
                    // is inserted at 0, leaving ten. A keyword already present is removed and
                    // re-added at the front, so the size does not change.
                    if (history.contains(keyword)) {
                        history.remove(keyword);
                    } else {
                        if (history.size() > 9) {
                            history.remove(9);
                        }
                    }
                    history.add(0, keyword);
                    SpUtils.saveString("employ", new Gson().toJson(history));
                } else {
                    List<String> historylist = new ArrayList<>();
                    historylist.add(keyword);
                    SpUtils.saveString("employ", new Gson().toJson(historylist));
                }
                break;
            case R.id.ll_delete:
                new AlertDialogBuilder(this)
                        .createDialog()
                        .setMessage(R.string.hint_for_dialog_search)
                        .setMessageGravity(Gravity.CENTER)
                        .setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clearing writes an empty string to the key, then the panel is
                                // redrawn from what is now stored.
                                SpUtils.saveString("employ", "");
                                refreshHistory(SpUtils.getString2("employ"));

                            }
                        })
                        .setNegativeButton(R.string.hint_for_dialog_cancel, null)
                        .show();


                break;
            case R.id.cancel_words:
                // Setting empty text also fires afterTextChanged, which hides this button and
                // redraws the history panel.
                etWords.setText("");
                keyword = "";
                cancelWords.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 32 switches the adapter's pending resume icon, if it has one, to the sent
        // image; requestCode and data are not read.
        if (resultCode == 32) {
            if (employAdapter.getPendingResumeView() != null) {
                employAdapter.getPendingResumeView().setImageResource(R.mipmap.sended_resume);
            }
        }
    }

    /**
     * Sets up the result list, its paging callbacks and empty header, the text watcher and input
     * filters, and then shows the stored history.
     */
    private void initViews() {

        employAdapter = new EmployAdapter(this);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, 1, false));
        recyclerViewList.setAdapter(employAdapter);
        // Pull-to-refresh restarts at page 1, which starts a new generation; load-more asks for
        // the next page under the current generation.
        recyclerViewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                searchEmploy();
            }

            @Override
            public void onLoadMore() {
                page++;
                searchEmploy();
            }
        });
        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Hides the keyboard as soon as the user starts dragging the list.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        inputMethodManager.hideSoftInputFromWindow(etWords.getWindowToken(), 0);
                        break;
                }
            }
        });

        View view = new EmptyView(this)
                .setIconResource(R.drawable.ic_nothing_empty_search)
                .setMessage(getString(R.string.hint_for_nothing_search))
                .getView();
        recyclerViewList.addHeaderView(view);

        etWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates keyword, so submitting searches whatever is currently in the
                // box.
                keyword = s.toString();
                if (s.length() == 0) {
                    cancelWords.setVisibility(View.GONE);
                    refreshHistory(SpUtils.getString2("employ"));
                } else {
                    cancelWords.setVisibility(View.VISIBLE);
                }
            }
        });

        // Input is limited by the filters ViewUtils builds with the argument 20.
        etWords.setFilters(ViewUtils.createAlphanumericFilters(20));

        refreshHistory(SpUtils.getString2("employ"));
    }

    /**
     * Shows the history container and hides the results. If the passed value is non-empty, it
     * fills the tag layout from the JSON list stored under "employ"; otherwise it hides the tags
     * and delete button and shows the hint view. The list itself is parsed from a fresh read of
     * the same key.
     */
    private void refreshHistory(String historyData) {

        ((View) flowRecyclerView.getParent()).setVisibility(View.VISIBLE);
        recyclerViewList.setVisibility(View.GONE);
        String historyLists = SpUtils.getString2("employ");
        if (!TextUtils.isEmpty(historyData)) {
            final List<String> list = new Gson().fromJson(historyLists, List.class);
            final LayoutInflater inflater = LayoutInflater.from(this);
            // At most one tag can be selected at a time.
            flowRecyclerView.setMaxSelectCount(1);
            flowRecyclerView.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.bg_layout, null);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public boolean isSelected(int position, String s) {
                    // A tag starts out selected only when its text equals "Android".
                    return s.equals("Android");
                }
            });
            flowRecyclerView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {


                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = list.get(position);
                    etWords.setText(keyword);
                    ((View) flowRecyclerView.getParent()).setVisibility(View.GONE);
                    recyclerViewList.setVisibility(View.GONE);
                    page = 1;
                    searchEmploy();

                    String historyData = SpUtils.getString2("employ");
                    if (!TextUtils.isEmpty(historyData)) {
                        List<String> history = new Gson().fromJson(historyData, List.class);
                        if (history.contains(keyword)) {
                            history.remove(keyword);
                        } else {
                            if (history.size() > 9) {
                                history.remove(9);
                            }
                        }
                        history.add(0, keyword);
                        SpUtils.saveString("employ", new Gson().toJson(history));
                    } else {
                        List<String> historylist = new ArrayList<>();
                        historylist.add(keyword);
                        SpUtils.saveString("employ", new Gson().toJson(historylist));
                    }

                    // Returning true reports the click as handled.
                    return true;
                }
            });
            flowRecyclerView.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.VISIBLE);
            llHintHistory.setVisibility(View.GONE);
        } else {
            flowRecyclerView.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);
            llHintHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the request with a fixed page size of 20 and district and category set to 0, then
     * passes the typed response to showResult.
     */
    private void searchEmploy() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pagesize", 20);
        params.put("page", page);
        params.put("userid", SessionManager.getUserId());
        params.put("districtcode", 0);
        params.put("category", 0);
        // A page-1 request starts a new generation; responses from older generations are dropped.
        if (page == 1) {
            // For example, searching "a" makes generation 1 and searching "b" makes generation 2.
            // A late response for "a" sees 1 != 2 and is dropped, while load-more pages for "b"
            // keep generation 2 and are shown.
            searchGeneration++;
        }
        final int generation = searchGeneration;

        new NetworkRequestUtils().simpleNetworkRequest("employSearch", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                if (generation != searchGeneration) {
                    return;
                }
                showResult((BaseRes<List<EmployRes>>) object);
            }
        });
    }

    /**
     * A null result changes nothing, so the list stays hidden if a new search had hidden it.
     */
    private void showResult(BaseRes<List<EmployRes>> result) {
        if (result != null) {
            recyclerViewList.setVisibility(View.VISIBLE);
            // Page 1 replaces the data and ends the refresh animation; later pages are appended to
            // what is already shown.
            if (page == 1) {
                employAdapter.setData(result.getResult()).notifyDataSetChanged();
                recyclerViewList.refreshComplete();
            } else {
                employAdapter.addData(result.getResult()).notifyDataSetChanged();
            }
            // The 20 here matches the pagesize sent in searchEmploy, and result.getCount() gives
            // the server's total for the list's paging state.
            recyclerViewList.setPageInfo(page, 20, employAdapter.getItemCount(), result.getCount());
        }
    }
}
