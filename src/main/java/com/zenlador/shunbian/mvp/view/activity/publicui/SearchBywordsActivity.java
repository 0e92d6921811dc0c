/*
 * Lets the user search by keyword and shows up to ten saved recent searches as tappable tags until
 * a search runs. A search starts only from the right-hand text or a history tag. Both reset page
 * to 1 and call requestSearch, which posts the keyword and page to the getIndex request and passes
 * the reply to showResult; showResult replaces or appends list data depending on page. The history
 * is a JSON string list stored in SpUtils under the key history, rewritten most-recent-first on
 * each button search and cleared through a confirmation dialog. Item clicks record the opened row
 * so onActivityResult can update its collected state.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.KmsActivity;
import com.zenlador.shunbian.mvp.view.adapter.CooperationAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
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

public class SearchBywordsActivity extends KmsActivity {

    @BindView(R.id.cancel_words)
    ImageView cancelWords;
    @BindView(R.id.et_words)
    EditText etWords;
    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    @BindView(R.id.ll_delete)
    FrameLayout llDelete;
    @BindView(R.id.flow_recycler_view)
    TagFlowLayout flowRecyclerView;
    @BindView(R.id.ll_hint_history)
    LinearLayout llHintHistory;

    private Context context;
    private CooperationAdapter cooperationAdapter;

    /**
     * Follows the edit text through afterTextChanged, and is also set directly by tag clicks and
     * the cancel icon; while it is empty the search button does nothing.
     */
    private String keyword = "";
    /**
     * 1-based page number sent with each request; showResult replaces the list on page 1 and
     * appends on any later page, so it must be set before requestSearch runs.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_words_layout);
        ButterKnife.bind(this);

        this.context = this;
        initViews();
    }

    private void initViews() {
        cooperationAdapter = new CooperationAdapter(this, true);

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.a(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.setAdapter(cooperationAdapter);
        cooperationAdapter.setFlag(false);
        // Only records which row's text view and position were clicked; onActivityResult reads
        // them when the opened screen returns.
        cooperationAdapter.setOnItemClickListener(new CooperationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView collectTextView, int position) {
                clickedView = collectTextView;
                clickedPosition = position;
            }
        });
        recyclerViewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Restarts from the first page, so showResult replaces the data rather than appending.
            @Override
            public void d() {
                page = 1;
                requestSearch();
            }

            // Advances the page before requesting, so showResult appends the next 20 results.
            @Override
            public void c() {
                page++;
                requestSearch();
            }
        });

        // The empty view is built inside llDataNothing and given to the list to show when the
        // adapter has no rows.
        View emptyView = new EmptyView(llDataNothing)
                .setImage(R.drawable.ic_nothing_empty_search)
                .setText("未找到相关结果，请重新输入")
                .build();
        recyclerViewList.setEmptyView(emptyView);

        etWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing only updates keyword and the cancel icon; no request is sent until the
            // right-hand text or a tag is clicked. Clearing the field brings the history tags
            // back.
            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                if (s.length() == 0) {
                    cancelWords.setVisibility(View.GONE);
                    showHistoryTags(SpUtils.getString2("history"));
                } else {
                    cancelWords.setVisibility(View.VISIBLE);
                }
            }
        });

        etWords.setFilters(InputFilterUtils.getInputFilters(5));

        // History is shown on entry, before any search has run.
        showHistoryTags(SpUtils.getString2("history"));
    }

    /**
     * Rebuilds the tag panel from the stored history. A non-empty value is parsed as a JSON list
     * and shown as single-select tags along with the delete button; otherwise the tags and delete
     * button are hidden and llHintHistory is shown. The panel's parent is made visible first in
     * both cases, which undoes the hiding done when a search starts.
     */
    private void showHistoryTags(String history) {
        ((View) flowRecyclerView.getParent()).setVisibility(View.VISIBLE);
        final String histories = SpUtils.getString2("history");
        if (!TextUtils.isEmpty(history)) {
            Gson gson = new Gson();
            // Gson parses the JSON array into a raw List of the saved strings in most-recent-first
            // order; the tag click listener below indexes this same list.
            final List list = gson.fromJson(histories, List.class);
            final LayoutInflater inflater = LayoutInflater.from(SearchBywordsActivity.this);
            flowRecyclerView.setMaxSelectCount(1);//设置最大选中数
            flowRecyclerView.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View a(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.bg_layout,
                            null);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public boolean a(int position, String hint) {
                    return hint.equals("Android");
                }
            });
            flowRecyclerView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean a(View view, int position, FlowLayout parent) {
                    keyword = (String) list.get(position);
                    etWords.setText(keyword);
                    page = 1;
                    requestSearch();

                    ((View) flowRecyclerView.getParent()).setVisibility(View.GONE);
                    recyclerViewList.setVisibility(View.VISIBLE);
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
     * Requests one page of results. The pagesize of 20 matches the 20 checked in showResult, and
     * districtcode and category are fixed at 0. A new NetworkRequestUtils is created for every
     * call.
     */
    private void requestSearch() {
        Map<String, Object> args = new HashMap<>();
        args.put("keyword", keyword);
        args.put("pagesize", 20);
        args.put("page", page);
        args.put("userid", UserUtils.getUserId());
        args.put("districtcode", 0);
        args.put("category", 0);

        NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
        networkRequestUtils.simpleNetworkRequest("getIndex", args,
                new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        showResult((BaseRes) data);
                    }

                    // This inner method has the same name and signature as the activity's, so the
                    // outer one must be called through SearchBywordsActivity.this; an unqualified
                    // call would recurse into itself.
                    public void showResult(BaseRes<List<DetailsDataRes>> objectBaseRes) {
                        SearchBywordsActivity.this.showResult(objectBaseRes);
                    }
                });
    }

    /**
     * A null response leaves the list unchanged. Page 1 replaces the adapter data, and later pages
     * append to it.
     */
    private void showResult(BaseRes<List<DetailsDataRes>> objectBaseRes) {
        if (objectBaseRes != null) {
            if (page == 1) {
                cooperationAdapter.setData(objectBaseRes.getResult()).notifyDataSetChanged();
                recyclerViewList.A();
            } else {
                cooperationAdapter.addData(objectBaseRes.getResult()).notifyDataSetChanged();
            }
            recyclerViewList.C();
            recyclerViewList.z();

            // Runs only once the adapter holds as many items as the reported total, then picks
            // between two calls based on that total. Example: with count 35, page 1 loads 20 (no
            // match), then page 2 adds 15, giving 35 == 35 with the count over 20, so B is called.
            // With count 12, page 1 already matches and, being at most 20, calls b(false).
            if (cooperationAdapter.getItemCount() == objectBaseRes.getCount()) {
                if (objectBaseRes.getCount() <= 20) {
                    recyclerViewList.b(false);
                } else {
                    recyclerViewList.B();
                }
            }
        }
    }

    @OnClick({R.id.cancel_words, R.id.left_layout, R.id.right_tv, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_words:
                // Clearing the text also triggers afterTextChanged, which hides the icon and
                // redisplays history; keyword is reset here as well.
                etWords.setText("");
                keyword = "";
                cancelWords.setVisibility(View.GONE);
                break;
            case R.id.left_layout:
                finish();
                break;
            case R.id.right_tv:
                // Empty input is ignored, so a blank query never reaches the request or the
                // history.
                if (!TextUtils.isEmpty(keyword)) {
                    page = 1;
                    requestSearch();

                    ((View) flowRecyclerView.getParent()).setVisibility(View.GONE);
                    recyclerViewList.setVisibility(View.VISIBLE);

                    String history = SpUtils.getString2("history");
                    if (!TextUtils.isEmpty(history)) {
                        Gson gson = new Gson();
                        List list = gson.fromJson(history, List.class);
                        // Keeps the history unique and capped at ten. A repeated keyword is
                        // removed and reinserted at the front; for a new keyword, index 9 is
                        // dropped first when more than nine are stored. Example: ten saved entries
                        // plus a new word removes the tenth, then inserts the word at 0, leaving
                        // ten.
                        if (list.contains(keyword)) {
                            list.remove(keyword);
                        } else {
                            if (list.size() > 9) {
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
                }
                break;
            case R.id.ll_delete:
                // Only the positive button changes anything: it stores an empty history, and
                // showHistoryTags then sees an empty string and shows the hint.
                new ConfirmDialog(this)
                        .builder().setMessage("是否清空历史搜索").setMessageGravity(Gravity.CENTER).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtils.saveString("history", "");
                        showHistoryTags(SpUtils.getString2("history"));
                    }
                }).setNegativeButton("取消", null).show();

                break;
        }
    }

    /**
     * Set by item clicks, with -1 meaning no position recorded; clickedView is cleared after one
     * result, but clickedPosition is not.
     */
    private TextView clickedView;
    private int clickedPosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applied whatever the requestCode or resultCode is; a missing intent or extra becomes -1.
        // The clicked row's text view is shown only when collected is 2, and the same value is
        // written into that row's data.
        int collected = data != null ? data.getIntExtra("collected", -1) : -1;
        if (clickedView != null) {
            clickedView.setVisibility(collected == 2 ? View.VISIBLE : View.GONE);
            clickedView = null;

            if (clickedPosition > -1) {
                ((DetailsDataRes) cooperationAdapter.getData().get(clickedPosition)).setIsPartner(collected);
            }
        }
    }
}
