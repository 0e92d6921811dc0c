/*
 * Keyword search screen that switches between a history panel and a paged result list. Typing
 * updates keyword through a TextWatcher, and the search button, a history chip, pull-to-refresh
 * and load-more all set page and call requestSearch. requestSearch posts to the getIndex endpoint
 * and hands replies that are not stale to showResult. Search history is a JSON array of at most
 * ten strings stored under the "history" key, newest first, and showHistory rebuilds the chip list
 * from it whenever the box is emptied or history is cleared. keyword, page, scrollToTopPending and
 * searchGeneration are shared by the click handlers, the loading listener and the network
 * callback.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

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
import com.zenlador.shunbian.entity.index.IndexRes;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.mvp.view.adapter.CooperationAdapter;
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

public class SearchBywordsActivity extends MyTaskActivity {

    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;
    @BindView(R.id.et_words)
    EditText etWords;
    @BindView(R.id.cancel_words)
    ImageView cancelWords;
    @BindView(R.id.ll_delete)
    FrameLayout llDelete;
    @BindView(R.id.flow_recycler_view)
    TagFlowLayout flowRecyclerView;
    @BindView(R.id.ll_hint_history)
    LinearLayout llHintHistory;

    /**
     * Mirrors the edit box via afterTextChanged; requestSearch sends it as is, and the search
     * button ignores it while it is empty.
     */
    private String keyword = "";
    /**
     * 1-based page number; 1 replaces the list and starts a new generation, and higher values
     * append.
     */
    private int page = 1;
    private InputMethodManager imm;
    private CooperationAdapter adapter;
    /**
     * Set by a new search and cleared by showResult only once a reply has more than one item.
     */
    private boolean scrollToTopPending = false;
    private int typeId;
    /**
     * Incremented for each page-1 request; each callback compares it against the value captured
     * when that request was sent.
     */
    private int searchGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_words_layout);
        ButterKnife.bind(this);
        // imm is reused to hide the keyboard from the search button and when the list is dragged.
        imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        typeId = getIntent().getIntExtra("typeid", -1);
        initViews();
    }

    @OnClick({R.id.cancel_words, R.id.ll_delete, R.id.right_tv, R.id.left_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                if (ToastUtils.getToast() != null) {
                    ToastUtils.getToast().cancel();
                }
                finish();
                break;
            case R.id.cancel_words:
                // setText fires afterTextChanged, which also resets keyword, hides the cancel icon
                // and shows the history panel.
                etWords.setText("");
                keyword = "";
                cancelWords.setVisibility(View.GONE);
                break;

            case R.id.right_tv:
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                imm.hideSoftInputFromWindow(etWords.getWindowToken(), 0);
                ((View) flowRecyclerView.getParent()).setVisibility(View.GONE);
                recyclerViewList.setVisibility(View.GONE);
                scrollToTopPending = true;
                page = 1;
                requestSearch();
                // History update: an existing entry moves to the front; otherwise, with ten
                // stored, the tenth (index 9) is dropped before the new word is prepended. For
                // example, ten stored entries plus a new word give remove(9) and then add(0),
                // which still leaves ten.
                String history = SpUtils.getString2("history");
                if (!TextUtils.isEmpty(history)) {
                    List<String> list = (List<String>) new Gson().fromJson(history, List.class);
                    if (list.contains(keyword)) {
                        //如果每次的点击列表中包含点击的词
                        list.remove(keyword);
                    } else {
                        if (list.size() > 9) {
                            //只保存10条历史搜索
                            list.remove(9);
                        }
                    }
                    list.add(0, keyword);
                    SpUtils.saveString("history", new Gson().toJson(list));
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(keyword);
                    SpUtils.saveString("history", new Gson().toJson(list));
                }
                break;
            case R.id.ll_delete:
                // Clearing asks for confirmation first; saving an empty string makes showHistory
                // hide the chips and show the hint.
                new AlertDialogBuilder(this)
                        .createDialog()
                        .setMessage(R.string.hint_for_dialog_search)
                        .setMessageGravity(Gravity.CENTER)
                        .setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SpUtils.saveString("history", "");
                                showHistory(SpUtils.getString2("history"));
                            }
                        })
                        .setNegativeButton(R.string.hint_for_dialog_cancel, null)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the list, its listeners and the text watcher, then shows stored history; it runs from
     * onCreate after ButterKnife.bind, since every view field it uses is set there.
     */
    private void initViews() {
        adapter = new CooperationAdapter(this);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, 1, false));
        recyclerViewList.setAdapter(adapter);
        // Refresh resets to page 1 and so starts a new generation; load-more keeps the generation,
        // so its page is appended to the same search.
        recyclerViewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestSearch();
            }

            @Override
            public void onLoadMore() {
                page++;
                requestSearch();
            }
        });

        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Hides the keyboard as soon as the user starts dragging the list.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        imm.hideSoftInputFromWindow(etWords.getWindowToken(), 0);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        View mEmptyView = new EmptyView(this)
                .setIconResource(R.drawable.ic_nothing_empty_search)
                .setMessage(getString(R.string.hint_for_nothing_search))
                .getView();
        recyclerViewList.setEmptyView(mEmptyView);

        etWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                // An emptied box brings back the history panel; any text only shows the cancel
                // icon and does not search.
                if (s.length() == 0) {
                    cancelWords.setVisibility(View.GONE);
                    showHistory(SpUtils.getString2("history"));
                } else {
                    cancelWords.setVisibility(View.VISIBLE);
                }
            }
        });

        etWords.setFilters(ViewUtils.createAlphanumericFilters(20));
        String string = SpUtils.getString2("history");
        showHistory(string);
    }

    private void showHistory(String string) {
        ((View) flowRecyclerView.getParent()).setVisibility(View.VISIBLE);
        recyclerViewList.setVisibility(View.GONE);
        String history = SpUtils.getString2("history");

        // The argument decides between chips and hint, while the list is parsed from a fresh read
        // of the stored value; both callers pass that same stored value.
        if (!TextUtils.isEmpty(string)) {
            final List<String> historyList = (List<String>) new Gson().fromJson(history, List.class);
            final LayoutInflater mInflater = LayoutInflater.from(this);
            flowRecyclerView.setMaxSelectCount(1);
            flowRecyclerView.setAdapter(new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.bg_layout,
                            null);
                    tv.setText(o);
                    return tv;
                }

                @Override
                public boolean isSelected(int position, String s) {
                    return s.equals("Android");
                }

            });
            // Tapping a chip runs the same steps as the search button with the chip's text, taken
            // from historyList as it was when the adapter was built.
            flowRecyclerView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // 得到InputMethodManager的实例
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 关闭软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = historyList.get(position);
                    // Writing the chip text into the box fires afterTextChanged, which sets
                    // keyword to the same text and shows the cancel icon.
                    etWords.setText(keyword);
                    ((View) flowRecyclerView.getParent()).setVisibility(View.GONE);
                    recyclerViewList.setVisibility(View.GONE);
                    scrollToTopPending = true;
                    page = 1;
                    requestSearch();
                    String history = SpUtils.getString2("history");
                    if (!TextUtils.isEmpty(history)) {
                        List<String> list = (List<String>) new Gson().fromJson(history, List.class);
                        if (list.contains(keyword)) {
                            //如果每次的点击列表中包含点击的词
                            list.remove(keyword);
                        } else {
                            if (list.size() > 9) {
                                //只保存10条历史搜索
                                list.remove(9);
                            }
                        }
                        list.add(0, keyword);
                        SpUtils.saveString("history", new Gson().toJson(list));
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(keyword);
                        SpUtils.saveString("history", new Gson().toJson(list));
                    }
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

    private void requestSearch() {
        Map<String, Object> body = new HashMap<>();
        body.put("keyword", keyword);//关键字
        // Page size 20 must agree with the 20 passed to updatePage in showResult.
        body.put("pagesize", 20);
        body.put("page", page);
        body.put("userid", SessionManager.getUserId());
        // typeid is sent only for positive ids, so the -1 default from a missing extra searches
        // without a type filter.
        if (typeId > 0) {
            body.put("typeid", typeId);
        }
        // A page-1 request starts a new generation; responses from older generations are dropped.
        if (page == 1) {
            searchGeneration++;
        }
        final int generation = searchGeneration;

        //开始请求
        new NetworkRequestUtils().simpleNetworkRequest("getIndex", body, new MyCallback<BaseRes<List<IndexRes>>>() {
            @Override
            public void loadingDataSuccess(BaseRes<List<IndexRes>> indexResBaseRes) {
                // Example: a search for one word is generation 1; a new search sent before its
                // reply raises the counter to 2, so the late reply sees 1 != 2 and is discarded.
                // Load-more replies keep their generation and are shown.
                if (generation != searchGeneration) {
                    return;
                }
                showResult(indexResBaseRes);
            }
        });
    }

    private void showResult(BaseRes<List<IndexRes>> baseRes) {
        if (baseRes != null) {
            recyclerViewList.setVisibility(View.VISIBLE);
            // page is read when the reply arrives, not captured with the request; page 1 replaces
            // the items and ends the refresh indicator, and later pages append.
            if (page == 1) {
                adapter.setItems(baseRes.getResult()).notifyDataSetChanged();
                recyclerViewList.refreshComplete();
            } else {
                adapter.addItems(baseRes.getResult()).notifyDataSetChanged();
            }
            // A reply with zero or one items leaves scrollToTopPending set, so the scroll waits
            // for a later reply with more items.
            if (scrollToTopPending && baseRes.getResult() != null && baseRes.getResult().size() > 1) {
                scrollToTopPending = false;
                recyclerViewList.scrollToPosition(0);
            }
            // Passes the page, the page size, the number of items now shown and the server's total
            // count to the list.
            recyclerViewList.updatePage(page, 20
                    , adapter.getItemCount(), baseRes.getCount());
        }
    }
}
