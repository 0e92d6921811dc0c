/*
 * Shows a two-pane category picker, with categories on the left and the right list split into
 * groups that each start with a header row. Tapping a left row smooth-scrolls the right list to
 * that group's header. Scrolling the right list by touch moves the left highlight to the group at
 * the top of the view. Both panes share one list of tags from the local database and one list of
 * highlight flags, of which the handlers keep at most one true. The screen closes with result code
 * 19, either from the optional reset button or from a pick made in the search screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.TagRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.ormlite.CategoryQueries;
import com.zenlador.shunbian.ormlite.DatabaseHelper;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.view.listviewlinkage.View.HaveHeaderListView;
import com.zenlador.shunbian.view.listviewlinkage.adapter.LeftCategoryAdapter;
import com.zenlador.shunbian.view.listviewlinkage.adapter.RightCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类
 */
public class SelectCategoryActivity extends BaseActivity {
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    HaveHeaderListView lvRight;

    private ListView leftListView;
    private HaveHeaderListView rightListView;
    private List<TagBean> tags;
    private List<Boolean> checkedStates;
    private LeftCategoryAdapter leftAdapter;
    private RightCategoryAdapter rightAdapter;
    /**
     * Set true on any touch of the right list and false on a left-row click, so onScroll keeps the
     * highlights in step only while the user drives the right list, and not during the smooth
     * scroll a left click starts.
     */
    private Boolean userScrolling = false;
    private List<TagBean> rightTags;
    private List<TagBean> allTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category_layout);
        ButterKnife.bind(this);

        title.setText("全部分类");

        // Tags are read once here, and the flag list and both adapters are all sized from this
        // list.
        allTags = CategoryQueries.queryAllTags(DatabaseHelper.getHelper(context));
        initViews();
    }


    private void initViews() {
        tags = allTags;
        checkedStates = new ArrayList<>();
        rightTags = allTags;

        // One flag per tag with only the first set, so the first category starts highlighted; an
        // empty tag list gives no flags.
        for(int i = 0; i <allTags.size(); i++){
            if(i == 0)
                checkedStates.add(true);
             else{
                checkedStates.add(false);
            }
        }

        leftListView = (ListView) findViewById(R.id.lv_left);
        leftAdapter = new LeftCategoryAdapter(this, allTags, checkedStates);
        leftListView.setAdapter(leftAdapter);

        rightListView = (HaveHeaderListView) findViewById(R.id.lv_right);
        rightAdapter = new RightCategoryAdapter(this, allTags, allTags);
        rightListView.setAdapter(rightAdapter);

        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the flag keeps onScroll from moving the highlight away from the tapped
                // row while the scroll animates.
                userScrolling = false;

                for(int i = 0; i<tags.size(); i++){
                    if(i == position){
                        checkedStates.set(i,true);
                    }else{
                        checkedStates.set(i,false);
                    }
                }
                leftAdapter.notifyDataSetChanged();


                // Sums the rows of every earlier group, counting each group's items plus one
                // header row, to find the right-list index of the tapped group's header. Example:
                // tapping position 2 when groups 0 and 1 hold 4 and 3 items gives (4+1)+(3+1) = 9.
                int scrollTo = 0;
                for(int j = 0; j<position; j++)
                {

                        scrollTo+=rightAdapter.getGroupItemCount(j)+1;

                }
                // Scrolls so that row 9 in that example sits 3 pixels below the top, over 100 ms.
                rightListView.smoothScrollToPositionFromTop(scrollTo, 3,100);
            }
        });

        rightListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the list go on handling the touch and scroll as usual.
                userScrolling = true;
                return false;
            }
        });

        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The last state seen by onScrollStateChanged, which onScroll reads to decide whether
            // to move the left list.
            int scrollState;
            // The group highlighted on the last refresh, compared with currentSelected so the left
            // adapter only redraws when the group changes.
            int lastSelected = 0;
            int currentSelected = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        if(rightListView.getLastVisiblePosition() == (rightListView.getCount() - 1)) {
                            leftListView.setSelection(tags.size() - 1);
                        }

                        // 判断滚动到顶部
                        if(rightListView.getFirstVisiblePosition() == 0){
                            leftListView.setSelection(0);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if(userScrolling) {

                    // Marks only the group that holds the first visible row. Example: with group 0
                    // filling rows 0 to 4, a first visible row of 6 highlights group 1.
                    for (int i = 0; i < rightTags.size(); i++) {
                        if(i == rightAdapter.getGroupForPosition(rightListView.getFirstVisiblePosition()))
                        {
                            checkedStates.set(i,true);
                            currentSelected=i;
                            // The left list follows only while the right one is moving; once it is
                            // idle, onScrollStateChanged handles the ends.
                            if(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                                leftListView.setSelection(currentSelected);
                        }
                        else
                        {
                            checkedStates.set(i,false);
                        }

                    }
                    // The flags are rewritten on every scroll frame, but the left list is only
                    // redrawn when the highlighted group has changed.
                    if(currentSelected!=lastSelected){
                        leftAdapter.notifyDataSetChanged();
                        lastSelected=currentSelected;
                    }
                }

            }
        });

        // Shown only when the caller passes "showReset" true; it returns "全部" under "categoryStr"
        // with result code 19, the same code the search path uses.
        if (getIntent().getBooleanExtra("showReset", false)) {
            addTextButton("重置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        startActivityForResult(new Intent(context, SearchActivity.class), 888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A search result with data has the chosen tag's id, name and parent id copied into a
        // TagBean. That bean is added to the same intent under "category", which is returned with
        // code 19, so the caller receives both "TagRes" and "category". A result without data
        // leaves this screen open.
        if(requestCode == 888){
            if(data!=null){
                TagBean category = new TagBean();
                TagRes tagRes = data.getParcelableExtra("TagRes");
                category.setTagid(tagRes.getTagid());
                category.setName(tagRes.getTagName());
                category.setParentid(tagRes.getParentid());

                data.putExtra("category",category);
                setResult(19,data);
                finish();
            }
        }
    }

}
