/*
 * Shows a two-pane category picker. The left list holds top-level tags from the local tag tree.
 * The right sectioned list shows each tag's sub-tags under a header. Picking a sub-tag returns it
 * to the caller with result code 19 and finishes. The two lists follow each other: tapping a left
 * entry highlights it and jumps the right list to that section, and scrolling the right list moves
 * the left highlight to the section at its top. A search screen can also supply the result, and an
 * optional reset button returns a fixed string instead of a tag.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.TagRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.ormlite.DatabaseHelper;
import com.zenlador.shunbian.ormlite.DbQuery;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.listviewlinkage.View.HaveHeaderListView;

import java.util.List;

public class SelectCategoryActivity extends BaseActivity {
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    HaveHeaderListView lvRight;
    private LeftListAdapter leftAdapter;
    private RightListAdapter rightAdapter;
    /**
     * Top-level tags, loaded once in onCreate. This same list backs the left adapter and both the
     * sections and items of the right adapter, so left index i is right section i.
     */
    private List<TagBean> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category_layout);
        ButterKnife.bind(this);
        title.setText("全部分类");
        // Must run before initViews, which hands this list to both adapters.
        categories = DbQuery.loadTagTree(DatabaseHelper.getInstance(activityContext));
        initViews();
    }

    private void initViews() {
        lvLeft.setAdapter(leftAdapter = new LeftListAdapter(this, categories));
        // The same list is passed as both sections and items, so each header is the parent tag's
        // name and its rows are that tag's sub-tags. Building this adapter pads those sub-tag
        // lists in place.
        lvRight.setAdapter(rightAdapter = new RightListAdapter(this, categories, categories));
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The left position doubles as the right section index because both adapters read
                // the same list.
                leftAdapter.setSelectedPosition(position);
                lvRight.setSelectionTitle(position);
            }
        });

        lvRight.setOnManualScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Once scrolling stops, the left list snaps to its ends when the right list sits
                // at its bottom or top. setSelection only scrolls the left list; it does not
                // change which entry is highlighted.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int lastpos = lvRight.getLastVisiblePosition();
                    int count = lvRight.getCount();
                    if (lastpos == count - 1) {
                        lvLeft.setSelection(leftAdapter.getCount() - 1);
                    }
                    if (lvRight.getFirstVisiblePosition() == 0) {
                        lvLeft.setSelection(0);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll frame. The check below calls notifyDataSetChanged only when
                // the top section actually changes. For example, scrolling from section 2 into
                // section 3 selects and scrolls to left entry 3 just once.
                int section = rightAdapter.getSectionForPosition(lvRight.getFirstVisiblePosition());
                if (leftAdapter.getSelectedPosition() != section) {
                    leftAdapter.setSelectedPosition(section);
                    lvLeft.setSelection(section);
                }
            }
        });

        // The reset button exists only when the caller passes showReset as true. It returns a
        // categoryStr extra and no category extra, with the same result code 19 as a normal pick.
        if (getIntent().getBooleanExtra("showReset", false)) {
            setRightButton("重置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("categoryStr", "全部");
                    setResult(19, intent);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.search_layout)
    public void onClick() {
        // Request code 888 is the one onActivityResult checks for.
        startActivityForResult(new Intent(activityContext, SearchActivity.class), 888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present. The search result's TagRes is
        // copied into a new TagBean and added to the same intent. The caller then gets both the
        // original TagRes extra and a category extra shaped like a direct pick.
        if (requestCode == 888 && data != null) {
            TagBean tagBean = new TagBean();
            TagRes t = data.getParcelableExtra("TagRes");
            tagBean.setTagid(t.getTagid());
            tagBean.setName(t.getTagName());
            tagBean.setParentid(t.getParentid());
            data.putExtra("category", tagBean);
            setResult(19, data);
            finish();
        }
    }

    /**
     * Right list with one group per parent tag. Each group header shows the tag's name, and the
     * children are its sub-tags after the constructor's padding.
     */
    class RightListAdapter extends com.zenlador.shunbian.view.listviewlinkage.adapter.SectionedListAdapter {
        private List<TagBean> sections;
        private List<TagBean> items;
        private LayoutInflater inflater;
        private Context context;

        public RightListAdapter(Context context, List<TagBean> sections, List<TagBean> items) {
            this.context = context;
            this.sections = sections;
            this.items = items;
            // Each section gets a blank leading row and is padded to an even number of rows
            for (TagBean tagRes : this.items) {
                // Worked example: a parent with 3 sub-tags becomes 4 after the blank at index 0,
                // then 5 after the trailing blank. One with 4 becomes 5 and stays at 5. The beans
                // are changed in place, so building this adapter again over the same beans would
                // add more blanks.
                tagRes.getSubTag().add(0, new TagBean(""));
                if (tagRes.getSubTag().size() % 2 == 0) {
                    tagRes.getSubTag().add(new TagBean(""));
                }
            }
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return items.get(groupPosition).getSubTag().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are unique only within one group.
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return items.get(groupPosition).getSubTag().size();
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, View convertView, ViewGroup parent) {
            ItemHolder itemHolder;
            if (convertView == null) {
                itemHolder = new ItemHolder();
                convertView = inflater.inflate(R.layout.lv_customize_item_right, parent, false);
                itemHolder.icon = (ImageView) convertView.findViewById(R.id.lv_customize_item_image);
                itemHolder.text = (TextView) convertView.findViewById(R.id.lv_customize_item_text);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            itemHolder.text.setText(items.get(groupPosition).getSubTag().get(childPosition).getName());
            // Height, background and icon are reset on every bind. A recycled row may come from
            // the 26dp grey spacer at child 0, or from a row whose icon was shown.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewUtils.dpToPx(60.0F));
            itemHolder.text.setLayoutParams(params);
            itemHolder.text.setBackgroundColor(Color.parseColor("#ffffff"));
            itemHolder.icon.setVisibility(View.GONE);
            // Blank names mark the padding rows added in the constructor; only named rows get a
            // click listener.
            if (!TextUtils.isEmpty(items.get(groupPosition).getSubTag().get(childPosition).getName())) {
                convertView.setEnabled(true);
                convertView.setOnClickListener(new View.OnClickListener() {

                    @TargetApi(23)
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        TextView textView = (TextView) view.findViewById(R.id.lv_customize_item_text);
                        textView.setTextColor(context.getResources().getColor(R.color.text_import));
                        // The picked sub-tag goes back under the category extra with result code
                        // 19, the same extra and code the search path returns.
                        intent.putExtra("category", items.get(groupPosition).getSubTag().get(childPosition));
                        ((Activity) context).setResult(19, intent);
                        ((Activity) context).finish();
                    }
                });
                // Among named rows, the icon shows only at even child positions, e.g. 2 and 4 but
                // not 1 or 3.
                if (childPosition % 2 == 0) {
                    itemHolder.icon.setVisibility(View.VISIBLE);
                }
            } else {
                // Disabling stops the click listener that a recycled row may still carry from an
                // earlier named item.
                convertView.setEnabled(false);
                // Only the leading blank at child 0 becomes the short grey spacer. A trailing
                // blank keeps the 60dp white look set above.
                if (childPosition == 0) {
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewUtils.dpToPx(26.0F));
                    itemHolder.text.setLayoutParams(params2);
                    itemHolder.text.setBackgroundColor(Color.parseColor("#f4f4f4"));
                }
            }
            return convertView;
        }

        @Override
        public int getGroupCount() {
            return sections.size();
        }

        @Override
        public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
            HeaderHolder headerHolder;
            if (convertView == null) {
                headerHolder = new HeaderHolder();
                convertView = inflater.inflate(R.layout.lv_customize_item_header, parent, false);
                headerHolder.headerText = (TextView) convertView.findViewById(R.id.lv_customize_item_header_text);
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (HeaderHolder) convertView.getTag();
            }
            convertView.setClickable(false);
            headerHolder.headerText.setText(sections.get(groupPosition).getName());
            return convertView;
        }

        class ItemHolder {
            private ImageView icon;
            private TextView text;
        }

        class HeaderHolder {
            private TextView headerText;
        }
    }

    /**
     * Left list of parent tags with one highlighted entry. That entry is set through
     * setSelectedPosition, either by taps or by the right list's scrolling.
     */
    class LeftListAdapter extends BaseAdapter {
        private List<TagBean> items;
        private Context context;
        private LayoutInflater inflater;

        public LeftListAdapter(Context context, List<TagBean> items) {
            this.items = items;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the TagBean.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Starts at 0, so the first parent is highlighted before any tap or scroll.
         */
        private int selectedPosition;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LeftItemHolder holder;
            if (convertView == null) {
                holder = new LeftItemHolder();
                convertView = inflater.inflate(R.layout.lv_item_left, parent, false);
                holder.indicator = convertView.findViewById(R.id.lv_left_item_view);
                holder.icon = (ImageView) convertView.findViewById(R.id.lv_icon_item_img);
                holder.title = (TextView) convertView.findViewById(R.id.lv_left_item_text);
                convertView.setTag(holder);
            } else {
                holder = (LeftItemHolder) convertView.getTag();
            }
            // Tag ids 11 to 29 each map to their own icon. Any other id, including 10, falls back
            // to icon_trade10.
            int iconId = R.mipmap.icon_trade10;
            switch (items.get(position).getTagid()) {
                case 11:
                    iconId = R.mipmap.icon_trade11;
                    break;
                case 12:
                    iconId = R.mipmap.icon_trade12;
                    break;
                case 13:
                    iconId = R.mipmap.icon_trade13;
                    break;
                case 14:
                    iconId = R.mipmap.icon_trade14;
                    break;
                case 15:
                    iconId = R.mipmap.icon_trade15;
                    break;
                case 16:
                    iconId = R.mipmap.icon_trade16;
                    break;
                case 17:
                    iconId = R.mipmap.icon_trade17;
                    break;
                case 18:
                    iconId = R.mipmap.icon_trade18;
                    break;
                case 19:
                    iconId = R.mipmap.icon_trade19;
                    break;
                case 20:
                    iconId = R.mipmap.icon_trade20;
                    break;
                case 21:
                    iconId = R.mipmap.icon_trade21;
                    break;
                case 22:
                    iconId = R.mipmap.icon_trade22;
                    break;
                case 23:
                    iconId = R.mipmap.icon_trade23;
                    break;
                case 24:
                    iconId = R.mipmap.icon_trade24;
                    break;
                case 25:
                    iconId = R.mipmap.icon_trade25;
                    break;
                case 26:
                    iconId = R.mipmap.icon_trade26;
                    break;
                case 27:
                    iconId = R.mipmap.icon_trade27;
                    break;
                case 28:
                    iconId = R.mipmap.icon_trade28;
                    break;
                case 29:
                    iconId = R.mipmap.icon_trade29;
                    break;
            }
            ImageUtils.loadImageWithPlaceholder(iconId, holder.icon, 0, 0);
            holder.title.setText(items.get(position).getName());
            // Both branches set every styled property because rows are recycled. Without the else
            // branch, a reused row would keep an old highlight.
            if (selectedPosition == position) {
                ((View) holder.title.getParent()).setBackgroundColor(Color.rgb(255, 255, 255));
                holder.title.setTextColor(context.getResources().getColor(R.color.text_import));
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                ((View) holder.title.getParent()).setBackgroundColor(Color.parseColor("#f4f4f4"));
                holder.title.setTextColor(context.getResources().getColor(R.color.text_title));
                holder.indicator.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // Redraws the visible rows so the old highlight is cleared and the new one applied.
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        class LeftItemHolder {
            private ImageView icon;
            private TextView title;
            private View indicator;
        }
    }
}
