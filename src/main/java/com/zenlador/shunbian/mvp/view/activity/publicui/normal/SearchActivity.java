/*
 * Searches tags by keyword and returns the chosen one to the caller. Typing sends a "tagSearch"
 * request once the input has at least 2 characters. The right_tv button sends one for any
 * non-empty input after hiding the keyboard. Both callbacks drop a response if the input has
 * changed since the request; otherwise they store lastKeyword and refill SearchAdapter. The
 * adapter highlights lastKeyword in each row. Tapping a row puts its TagRes in resultIntent, sets
 * it as the result and finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.app.Activity;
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
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签搜索界面
 *
 */
public class SearchActivity extends MyTaskActivity {
	@BindView(R.id.search_content)
	EditText searchContent;

	@BindView(R.id.search_cancel)
	ImageView searchCancel;
	@BindView(R.id.recycler_view_list)
	RecyclerView recyclerViewList;
	@BindView(R.id.tv_nothing)
	TextView tvNothing;
	@BindView(R.id.right_tv)
	TextView rightTv;

	SearchAdapter adapter;
	/**
	 * Keyword of the last accepted response. It is set before the adapter is refilled, so rows are
	 * highlighted with the matching keyword. Rows exist only after such a response, so binding
	 * never sees it null.
	 */
	private String lastKeyword;
	/**
	 * Created once in onCreate and reused for whichever row is tapped.
	 */
	Intent resultIntent;
	private InputMethodManager inputMethodManager;
	/**
	 * Read by the list's layout manager. setData turns it on only for a non-empty list, so an
	 * empty list cannot scroll.
	 */
	private boolean canScroll = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_layout);
		ButterKnife.bind(this);
		/**
		 * 关闭键盘事件类
		 */
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setupViews();


		resultIntent = new Intent();


	}

	private void setupViews() {
		searchContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// At 2 or more characters a request is sent. Below that, the list is cleared with
				// no request, and tvNothing keeps its current visibility.
				searchCancel.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);

				// 根据数据的长度判断是否需要搜索
				if (editable.length() >= 2) {
					Map<String, Object> params = new HashMap<>();
					final String keyword = searchContent.getText().toString();
					params.put("keyword", keyword);
					new NetworkRequestUtils().simpleNetworkRequest("tagSearch", params, new MyCallback() {
						@Override
						public void loadingDataSuccess(Object result) {
							onSearchResult((BaseRes<List<TagRes>>) result);
						}

						public void onSearchResult(BaseRes<List<TagRes>> result) {
							// Drops stale responses. Typing "ab" then "abc" sends two requests; if
							// the "ab" reply arrives last, it is ignored because "ab" no longer
							// matches the input.
							if (!keyword.equals(searchContent.getText().toString())) {
								return;
							}
							lastKeyword = keyword;
							adapter.setData(result.getResult()).notifyDataSetChanged();
							// A null or empty result shows tvNothing, and the adapter then reports
							// 0 items.
							tvNothing.setVisibility(result.getResult() == null || result.getResult().size() <= 0 ? View.VISIBLE : View.GONE);
						}
					});
				} else {
					// 清空列表
					adapter.setData(null).notifyDataSetChanged();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
		});


		adapter = new SearchAdapter(this);
		recyclerViewList.setLayoutManager(new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return canScroll;
			}
		});
		recyclerViewList.addItemDecoration(new DividerItemDecoration(this,
				1, false));
		recyclerViewList.setAdapter(adapter);
	}


	@OnClick({R.id.left_layout, R.id.search_cancel, R.id.right_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_layout:
				if (ToastUtils.getToast() != null) {
					ToastUtils.getToast().cancel();
				}
				onBackPressed();
				break;
			case R.id.search_cancel:
				// Clearing the text also fires afterTextChanged, which hides the button and
				// empties the list; this branch also shows tvNothing.
				searchContent.setText("");
				searchCancel.setVisibility(View.GONE);
				adapter.setData(null).notifyDataSetChanged();
				tvNothing.setVisibility(View.VISIBLE);
				break;
			case R.id.right_tv:
				// Unlike typing, this search runs even for a single character.
				if (!TextUtils.isEmpty(searchContent.getText())) {
					//主动隐藏键盘
					inputMethodManager.hideSoftInputFromWindow(searchContent.getWindowToken(), 0);
					Map<String, Object> params = new HashMap<>();
					final String keyword = searchContent.getText().toString();
					params.put("keyword", keyword);
					new NetworkRequestUtils().simpleNetworkRequest("tagSearch", params, new MyCallback() {
						@Override
						public void loadingDataSuccess(Object result) {
							onSearchResult((BaseRes<List<TagRes>>) result);
						}

						public void onSearchResult(BaseRes<List<TagRes>> result) {
							if (!keyword.equals(searchContent.getText().toString())) {
								return;
							}
							lastKeyword = keyword;
							adapter.setData(result.getResult()).notifyDataSetChanged();
							tvNothing.setVisibility(result.getResult() == null || result.getResult().size() <= 0 ? View.VISIBLE : View.GONE);
						}
					});
				} else {
					ToastUtils.showLong("请输入行业名称");
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private List<TagRes> tagList;
		private Context context;

		SearchAdapter(Context context) {
			this.context = context;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View item = LayoutInflater.from(context).inflate(R.layout.adapter_search_layout, parent, false);
			return new MyHolder(item);
		}

		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
			final MyHolder h = (MyHolder) holder;
			// Positions past the end of the list are blanked and disabled, so a reused row keeps
			// no working click.
			if (tagList != null && tagList.size() > position) {
				final TagRes tag = tagList.get(position);

				String content = getResources().getString(R.string.search_result, tag.getTagName());
				// Every occurrence of lastKeyword is wrapped in a font tag coloured #092a43. With
				// keyword "ab" and text "abc", this gives </font><font
				// color="#092a43">ab</font><font>c, which Html.fromHtml shows with "ab" coloured.
				content = content.replace(lastKeyword, "</font><font color=\"#092a43\">" + lastKeyword + "</font><font>");
				h.tvTagName.setText(Html.fromHtml(content));
				h.tvParentName.setText(tag.getParentName());

				h.rootView.setEnabled(true);
				h.rootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						resultIntent.putExtra("TagRes", tag);
						// The chosen tag goes back in resultIntent under "TagRes", with result
						// code RESULT_CANCELED.
						setResult(Activity.RESULT_CANCELED, resultIntent);
						SearchActivity.this.finish();
					}
				});
			} else {
				h.tvTagName.setText("");
				h.tvParentName.setText("");
				h.rootView.setEnabled(false);
			}
		}

		@Override
		public int getItemCount() {
			return tagList == null ? 0 : tagList.size();
		}

		/**
		 * Also updates canScroll from the new list's size, and returns the adapter so callers can
		 * chain notifyDataSetChanged.
		 */
		public SearchAdapter setData(List<TagRes> tagList) {
			this.tagList = tagList;
			if (this.tagList == null || this.tagList.size() == 0) {
				canScroll = false;
			} else {
				canScroll = true;
			}
			return this;
		}

		class MyHolder extends RecyclerView.ViewHolder {
			/**
			 * The whole row view, kept so it can be enabled or disabled and given the click
			 * listener.
			 */
			View rootView;
			@BindView(R.id.tag_name)
			TextView tvTagName;
			@BindView(R.id.parent_name)
			TextView tvParentName;

			MyHolder(View itemView) {
				super(itemView);
				this.rootView = itemView;
				ButterKnife.bind(this, itemView);
			}
		}
	}
}
