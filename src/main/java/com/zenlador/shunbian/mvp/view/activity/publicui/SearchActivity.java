/*
 * Tag search screen that returns the chosen tag to the caller. Edits that leave two or more
 * characters, and taps on the search button with any non-empty text, send a "tagSearch" request
 * with the text as keyword. A response is applied only if that text is still in the field; it then
 * sets keyword, fills SearchAdapter and toggles the empty-state view. setTags also updates
 * hasResults, which the list's layout manager reads to allow or block vertical scrolling. Tapping
 * a result row puts its TagRes into resultIntent, sets the result and finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.TagRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.KmsActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */

public class SearchActivity extends KmsActivity {

    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.search_cancel)
    ImageView searchCancel;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * resultIntent is created in onCreate and only read by row clicks.
     */
    SearchAdapter searchAdapter;
    Intent resultIntent;
    /**
     * Set only just before a non-null list is applied, so it is non-null whenever onBindViewHolder
     * binds a real row.
     */
    private String keyword;

    /**
     * Written by SearchAdapter.setTags; true only for a non-empty list.
     */
    private boolean hasResults = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        ButterKnife.bind(this);
        setupViews();

        resultIntent = new Intent();
    }

    /**
     * 设置控件
     */
    private void setupViews() {

        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows whenever the field is not empty, even below the
                // two-character search threshold.
                searchCancel.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
                // Every edit that leaves two or more characters starts a new request; only a
                // response for the text still in the field sets keyword and the list.
                if (editable.length() >= 2) {
                    // The query is captured so the response can be compared with whatever the
                    // field holds when it arrives.
                    final String query = editable.toString();
                    Map<String, Object> params = new HashMap<>();
                    params.put("keyword", query);
                    new NetworkRequestUtils().simpleNetworkRequest("tagSearch", params, new RequestCallback<BaseRes<List<TagRes>>>() {
                        @Override
                        public void loadingDataSuccess(BaseRes<List<TagRes>> listBaseRes) {
                            onTagsLoaded(listBaseRes);
                        }

                        public void onTagsLoaded(BaseRes<List<TagRes>> listBaseRes) {
                            // A response for text no longer in the field is dropped; keyword is
                            // set before the notify, so row highlighting uses it.
                            if (!query.equals(searchContent.getText().toString())) {
                                return;
                            }
                            keyword = query;
                            searchAdapter.setTags(listBaseRes.getResult()).notifyDataSetChanged();
                            // The empty-state text shows for a null result as well as an empty
                            // list.
                            tvNothing.setVisibility((listBaseRes.getResult() != null && listBaseRes.getResult().size() > 0) ? View.GONE : View.VISIBLE);
                        }
                    });
                } else {
                    // Below two characters the list is cleared at once. For example, if a user
                    // types "ab" then deletes back to "a", the later "ab" response fails the text
                    // check and is dropped.
                    searchAdapter.setTags((List<TagRes>) null).notifyDataSetChanged();
                }
            }
        });

        searchAdapter = new SearchAdapter(this);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Scrolling follows hasResults, so an empty list cannot be scrolled.
                return hasResults;
            }
        });
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, 1, false));
        recyclerViewList.setAdapter(searchAdapter);
    }

    @OnClick({R.id.left_layout, R.id.right_tv, R.id.search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                onBackPressed();
                break;
            case R.id.right_tv:
                //按下搜索
                if (!TextUtils.isEmpty(searchContent.getText())) {
                    //隐藏软键盘
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // getCurrentFocus can be null, and the keyboard is only hidden when a view has
                    // focus.
                    if (getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    final String query = searchContent.getText().toString();
                    Map<String, Object> params = new HashMap<>();
                    params.put("keyword", query);
                    new NetworkRequestUtils().simpleNetworkRequest("tagSearch", params, new RequestCallback<BaseRes<List<TagRes>>>() {
                        @Override
                        public void loadingDataSuccess(BaseRes<List<TagRes>> listBaseRes) {
                            onTagsLoaded(listBaseRes);
                        }

                        public void onTagsLoaded(BaseRes<List<TagRes>> listBaseRes) {
                            // This uses the same staleness check as the watcher, so a late
                            // response for edited text changes nothing.
                            if (!query.equals(searchContent.getText().toString())) {
                                return;
                            }
                            keyword = query;
                            searchAdapter.setTags(listBaseRes.getResult()).notifyDataSetChanged();
                            tvNothing.setVisibility((listBaseRes.getResult() != null && listBaseRes.getResult().size() > 0) ? View.GONE : View.VISIBLE);
                        }
                    });
                }
                break;
            case R.id.search_cancel:
                // setText("") also fires the watcher's empty branch; the lines that follow repeat
                // the clearing and also show the empty-state text, which the watcher does not do.
                searchContent.setText("");
                searchCancel.setVisibility(View.GONE);
                searchAdapter.setTags((List<TagRes>) null).notifyDataSetChanged();
                tvNothing.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public SearchAdapter(Context context) {
            this.context = context;
        }

        /**
         * tags is null until the first setTags, and getItemCount treats null as zero rows.
         */
        private List<TagRes> tags;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(context).inflate(R.layout.adapter_search_layout, parent, false);
            return new MyHolder(mView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;

            // A position outside the list is bound as a blank, disabled row instead of throwing.
            if (tags != null && tags.size() > position) {
                final TagRes tag = tags.get(position);

                // The highlight replaces every literal occurrence of keyword; for example, keyword
                // "ab" in "xaby" becomes "x</font><font color=…>ab</font><font>y", so only that
                // part is coloured.
                String tagName = getResources().getString(R.string.search_result, tag.getTagName());

                // highlight the searched keyword, matched literally
                myHolder.tvTagName.setText(Html.fromHtml(tagName.replace(keyword, "</font><font color=\"#092a43\">" + keyword + "</font><font>")));
                myHolder.tvParentName.setText(tag.getParentName());

                // Holders are reused, so a row disabled by the else branch must be re-enabled when
                // it shows real data.
                myHolder.rootView.setEnabled(true);
                myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag goes back as an extra under result code 0, the same value as
                        // Activity.RESULT_CANCELED, so the caller has to read the extra rather
                        // than check for RESULT_OK.
                        resultIntent.putExtra("TagRes", tag);
                        setResult(0, resultIntent);
                        finish();
                    }
                });
            } else {
                myHolder.tvTagName.setText("");
                myHolder.tvParentName.setText("");
                myHolder.rootView.setEnabled(false);
            }
        }

        @Override
        public int getItemCount() {
            return tags == null ? 0 : tags.size();
        }

        /**
         * Besides storing the list, this sets the activity's hasResults flag, and it returns the
         * adapter so callers can chain notifyDataSetChanged.
         */
        public SearchAdapter setTags(List<TagRes> tags) {
            this.tags = tags;

            if (this.tags == null || this.tags.size() == 0) {
                hasResults = false;
            } else {
                hasResults = true;
            }
            return this;
        }

        /**
         * The holder keeps the row's root view so onBindViewHolder can enable it and attach the
         * click that returns the tag.
         */
        class MyHolder extends RecyclerView.ViewHolder {

            View rootView;

            @BindView(R.id.tag_name)
            TextView tvTagName;

            @BindView(R.id.parent_name)
            TextView tvParentName;

            public MyHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                // Binding through the holder's generated view binding fills tvTagName and
                // tvParentName from the row view.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
