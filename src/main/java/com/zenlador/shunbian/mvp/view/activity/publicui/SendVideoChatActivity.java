/*
 * Shows a two-pane picker of provider types for starting a video chat: a left ListView of
 * categories and a right two-column sectioned grid of their subtypes. The first element of the
 * "providertype" response supplies a child list that feeds both panes. The right adapter uses that
 * same list both as its sections and as the source of each section's cells. The panes stay in step
 * both ways. Tapping a left item highlights it and moves the right list to that section. Scrolling
 * the right list works out the section of its first visible position and highlights that entry on
 * the left. Tapping a grid cell starts the video chat for its type id.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.view.SafeClickListener;
import com.gt.view.listviewlinkage.HaveHeaderRecyclerView;
import com.gt.view.listviewlinkage.SectionedAdapter;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.FenleiBean;
import com.zenlador.shunbian.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class SendVideoChatActivity extends BaseActivity {

    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    HaveHeaderRecyclerView lvRight;

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.ll_qy)
    ImageView ll_qy;
    /**
     * Both adapters are created empty in setupContent and filled only when the request returns;
     * until then their counts are 0.
     */
    private LeftMenuAdapter leftAdapter;
    private SectionAdapter rightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_video_chat_layout);
        ButterKnife.bind(this);

        // title and bar are inherited fields. The header and status bar get the dark 0xff1d1e37
        // colour, and the back icon is swapped to a white one.
        title.setText("");
        bar.setBackgroundColor(0xff1d1e37);
        ViewUtils.setStatusBarColor(this, 0xff1d1e37);
        leftImg.setImageResource(R.drawable.icon_white_back);
        // Creates the adapters that the request callback dereferences.
        setupLists();

        // load the provider type tree
        new NetworkRequestUtils().simpleNetworkRequest("providertype", new HashMap(), new MyCallback() {
            @Override
            public void loadingDataSuccess(Object o) {
                showProviderTypes((BaseRes<List<FenleiBean>>) o);
            }

            public void showProviderTypes(BaseRes<List<FenleiBean>> o) {
                // Uses only the first top-level entry. Its children become the left categories and
                // the right section headers, and each child's own child list gives the grid cells
                // under that header.
                List<FenleiBean> children = o.getResult().get(0).getChildList();
                // setItems and setSectionData return their adapter, so the refresh call chains
                // onto them.
                leftAdapter.setItems(children).notifyDataSetChanged();
                rightAdapter.setSectionData(children, children).notifyDataChanged();
            }
        });

        ll_qy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens QYActivity from the ll_qy image.
                startActivity(new Intent(SendVideoChatActivity.this, QYActivity.class));
            }
        });
    }


    private void setupLists() {
        // Assigns each adapter field inline as it is set on its list.
        lvLeft.setAdapter(leftAdapter = new LeftMenuAdapter(this));

        lvRight.setLayoutManager(new GridLayoutManager(this, 2));
        lvRight.setAdapter(rightAdapter = new SectionAdapter(this));

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped position can be used directly as a section index because the left
                // items and the right sections come from the same list.
                leftAdapter.setSelectedIndex(position);
                lvRight.setSelectionTitle(position);
            }
        });

        lvRight.setOnManualScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动结束
                    // At the very bottom the left menu is forced to its last entry, and at the
                    // very top to its first. If the grid cannot scroll either way, both checks
                    // pass and index 0 wins because it runs second.
                    if (!lvRight.canScrollVertically(1)) {
                        lvLeft.setSelection(leftAdapter.getCount() - 1);
                    }
                    if (!lvRight.canScrollVertically(-1)) {
                        lvLeft.setSelection(0);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Section index of the grid's first visible position. The left side is updated
                // only when that index changes, so it is not re-notified on every scroll step.
                int currentSelectedIndex = rightAdapter.getSectionForPosition(lvRight.getFirstVisiblePosition());
                if (leftAdapter.getSelectedIndex() != currentSelectedIndex) {
                    leftAdapter.setSelectedIndex(currentSelectedIndex);
                    lvLeft.setSelection(currentSelectedIndex);
                }
            }
        });
    }

    class LeftMenuAdapter extends BaseAdapter {

        /**
         * Set through setItems; getCount returns 0 while it is null.
         */
        private List<FenleiBean> items;
        private Context context;
        /**
         * Starts at 0, so the first category is highlighted before any tap or scroll.
         */
        private int selectedIndex = 0;

        public LeftMenuAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        public LeftMenuAdapter setItems(List<FenleiBean> items) {
            this.items = items;
            return this;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the bean at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LeftMenuAdapter.LeftMenuViewHolder vh;
            // Builds the row in code once per new view and stores the holder in its tag, so
            // recycled views skip the construction.
            if (view == null) {
                vh = new LeftMenuAdapter.LeftMenuViewHolder();
                //root
                view = new FrameLayout(context);
                view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.dpToPx(48)));

                vh.rootView = new View(context);
                // The indicator bar is 4 × 20 dp. Its 14 dp top margin centres it in the 48 dp
                // row: (48 − 20) / 2 = 14.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) ViewUtils.dpToPx(4), (int) ViewUtils.dpToPx(20));
                lp.setMargins(0, (int) ViewUtils.dpToPx(14), 0, 0);
                vh.rootView.setLayoutParams(lp);
                vh.rootView.setBackgroundColor(0x00000000);
                ((FrameLayout) view).addView(vh.rootView);

                //label
                vh.labelView = new TextView(context);
                vh.labelView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                vh.labelView.setGravity(Gravity.CENTER);
                vh.labelView.setTextColor(context.getResources().getColor(R.color.text_title));
                vh.labelView.setTextSize(14);
                ((FrameLayout) view).addView(vh.labelView);
                view.setTag(vh);
            } else {
                vh = (LeftMenuAdapter.LeftMenuViewHolder) view.getTag();
            }
            vh.labelView.setText(items.get(i).getTypeName());
            // Every bind sets either the selected look or the plain look, so a recycled row does
            // not keep another row's highlight. Selected gets orange text at 16 sp and an orange
            // bar; others get 14 sp in the title colour and a transparent bar.
            if (selectedIndex == i) {
                vh.labelView.setTextColor(0xfff5a623);
                vh.labelView.setTextSize(16);
                vh.rootView.setBackgroundColor(0xfff5a623);
            } else {
                vh.labelView.setTextSize(14);
                vh.labelView.setTextColor(context.getResources().getColor(R.color.text_title));
                vh.rootView.setBackgroundColor(0x00000000);
            }
            return view;
        }

        public void setSelectedIndex(int i) {
            selectedIndex = i;
            // Redraws the visible rows, so the old highlight is cleared and the new one is drawn.
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        class LeftMenuViewHolder {
            private View rootView;
            private TextView labelView;
        }
    }

    class SectionAdapter extends SectionedAdapter {

        private Context context;
        private List<FenleiBean> children;
        /**
         * The activity passes the same list here as for children. Sections supply the header
         * names, and children supply the cells through each entry's getChildList.
         */
        private List<FenleiBean> sections;

        public SectionAdapter(Context context) {
            this.context = context;
        }

        public SectionAdapter setSectionData(List<FenleiBean> sections, List<FenleiBean> children) {
            this.sections = sections;
            this.children = children;
            return this;
        }

        @Override
        public int getSectionCount() {
            return sections == null ? 0 : sections.size();
        }

        @Override
        public int getItemCountInSection(int i) {
            // The cell count for section i is the size of entry i's child list, so this relies on
            // children being at least as long as sections.
            return children == null ? 0 : children.get(i).getChildList().size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateSectionViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View sectionView = LayoutInflater.from(context).inflate(R.layout.item_second_title, null);
            TextView tvTitle = (TextView) sectionView.findViewById(R.id.tv_title);
            return new SectionTitleViewHolder(sectionView, tvTitle);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup viewGroup, int i, int i1) {
            View childView = LayoutInflater.from(context).inflate(R.layout.item_third_title, null);
            TextView tvTitle = (TextView) childView.findViewById(R.id.tv_title);
            LinearLayout llTitle = (LinearLayout) childView.findViewById(R.id.ll_title);
            return new SectionItemViewHolder(childView, llTitle, tvTitle);
        }

        @Override
        public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder sectionItemViewHolder, int i, int i1) {
            if (sectionItemViewHolder instanceof SectionItemViewHolder) {
                SectionItemViewHolder vh = ((SectionItemViewHolder) sectionItemViewHolder);
                // i is the section index and i1 is the cell's position within that section.
                final FenleiBean item = children.get(i).getChildList().get(i1);
                vh.titleView.setText(item.getTypeName());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The last cell of a non-empty section gets a 22 dp bottom margin to separate it
                // from the next header; for a section with 3 cells, only i1 = 2 gets it. New
                // params are built on every bind, so a recycled cell drops a margin it no longer
                // needs.
                if (children.get(i) != null && children.get(i).getChildList().size() > 0) {
                    if (i1 == children.get(i).getChildList().size() - 1) {
                        lp.setMargins(0, 0, 0, (int) ViewUtils.dpToPx(22));
                    } else {
                        lp.setMargins(0, 0, 0, 0);
                    }
                }
                vh.containerLayout.setLayoutParams(lp);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @TargetApi(23)
                    @Override
                    public void onClick(View v) {
                        // short random delay before opening the chat
                        long random = (int) (Math.random() * 50.0);
                        try {
                            Thread.sleep(random);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            ViewUtils.startVideoChat(SendVideoChatActivity.this, item.getTypeid());
                        }
                    }
                });
            }
        }

        @Override
        public void onBindSectionViewHolder(@NonNull RecyclerView.ViewHolder sectionTitleViewHolder, int i) {
            if (sectionTitleViewHolder instanceof SectionTitleViewHolder) {
                SectionTitleViewHolder vh = (SectionTitleViewHolder) sectionTitleViewHolder;
                // Section headers are made non-clickable, so only the cells react to taps.
                vh.itemView.setClickable(false);
                vh.titleView.setText(sections.get(i).getTypeName());
            }
        }

        class SectionItemViewHolder extends RecyclerView.ViewHolder {

            private TextView titleView;
            /**
             * The ll_title layout whose layout params carry the section-end margin.
             */
            private LinearLayout containerLayout;

            public SectionItemViewHolder(@NonNull View itemView, LinearLayout containerLayout, TextView titleView) {
                super(itemView);
                this.titleView = titleView;
                this.containerLayout = containerLayout;
            }
        }

        class SectionTitleViewHolder extends RecyclerView.ViewHolder {

            private TextView titleView;

            public SectionTitleViewHolder(@NonNull View itemView, TextView titleView) {
                super(itemView);
                this.titleView = titleView;
            }
        }


    }


}
