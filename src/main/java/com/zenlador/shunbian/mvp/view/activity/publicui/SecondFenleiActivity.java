/*
 * Shows the subcategories of one parent category, fetched from the server by parent id, in two
 * places: a vertical list on the page and a two-column grid inside a dialog panel. Both adapters
 * wrap the same fenleiList instance, so the request callback refills that one list in place and
 * notifies both. The send button reveals the dialog. Tapping a grid cell there starts a video chat
 * for that subcategory, flashes the cell orange, and closes the dialog 100 ms later. An empty
 * result hides the content area and shows the empty-state layout instead.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.view.BgFrameLayout;
import com.gt.view.ClickFilter;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.FenleiBean;
import com.zenlador.shunbian.ormlite.bean.FenleiInfoBean;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SecondFenleiActivity extends MyTaskActivity {

    @BindView(R.id.lv_fenlei)
    RecyclerView lv_fenlei;
    @BindView(R.id.lv_fenlei_dialog)
    RecyclerView lv_fenlei_dialog;
    @BindView(R.id.fenlei_dialog_layout)
    LinearLayout fenlei_dialog_layout;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.coverUrl)
    ImageView coverUrl;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.rmdText)
    TextView rmdText;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    /**
     * Read from the "currentParentId" extra in onCreate and sent as "parentid" in the subtype
     * request.
     */
    private String parentId = "";
    private String parentName = "";
    /**
     * Backing list shared by both adapters. It is created in setupContent before either adapter
     * and then only changed in place with clear and addAll, so both adapters keep seeing the
     * current items.
     */
    private ArrayList<FenleiBean> fenleiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_fenlei);
        // Binding has to come before setupContent, which writes to title, typeName and both
        // recycler views.
        ButterKnife.bind(this);
        parentId = getIntent().getStringExtra("currentParentId");
        parentName = getIntent().getStringExtra("currentParentName");
        setupContent();
    }

    private void setupContent() {
        title.setText(parentName);
        typeName.setText(parentName);
        fenleiList = new ArrayList<>();
        lv_fenlei.setLayoutManager(new LinearLayoutManager(this));
        // The page list uses a linear layout and item_second_item rows, and its rows get no click
        // handler.
        lv_fenlei.setAdapter(new FenleiAdapter(fenleiList, false));
        // The dialog grid has two columns; its adapter is built with inDialog true, which gives it
        // the bordered, clickable cells.
        lv_fenlei_dialog.setLayoutManager(new GridLayoutManager(this, 2));
        lv_fenlei_dialog.setAdapter(new FenleiAdapter(fenleiList, true));
        Map<String, Object> map = new HashMap<>();
        map.put("parentid", parentId);
        // Requests the parent's cover image, recommendation text and subtype list; the result
        // arrives in loadingDataSuccess and is cast to BaseRes<FenleiInfoBean>.
        new NetworkRequestUtils().simpleNetworkRequest("getSubtypeInfo", map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object o) {
                showFenleiInfo((BaseRes<FenleiInfoBean>) o);
            }

            public void showFenleiInfo(BaseRes<FenleiInfoBean> o) {
                // A null response leaves the page as setupContent left it, with empty lists.
                if (o != null) {
                    ImageUtils.loadImageWithPlaceholder(o.getResult().getCoverUrl(), coverUrl, R.drawable.fenlei_default, R.drawable.fenlei_default);
                    rmdText.setText(o.getResult().getRmdText());
                    // The list is cleared and refilled rather than reassigned, because both
                    // adapters hold this same reference.
                    fenleiList.clear();
                    fenleiList.addAll(o.getResult().getTypelist());
                    // Only a non-empty list refreshes the adapters. With zero items the content
                    // layout is hidden and the empty state is shown instead.
                    if (fenleiList.size() > 0) {
                        lv_fenlei.getAdapter().notifyDataSetChanged();
                        lv_fenlei_dialog.getAdapter().notifyDataSetChanged();
                    } else {
                        emptyStateLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                // Errors get only MyCallback's default handling; the page keeps its initial state.
                super.loadingDataError(throwable);
            }
        });
    }


    /**
     * Handles the four bound click targets and returns early when ClickFilter.isFastClick returns
     * true for the tapped view's id.
     */
    @OnClick({R.id.cancel, R.id.fenlei_dialog_layout, R.id.left_layout, R.id.send})
    public void onViewClicked(View view) {
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_layout:
                onBackPressed();
                break;
            case R.id.send:
                fenlei_dialog_layout.setVisibility(View.VISIBLE);
                break;
            // Tapping the dialog's backdrop layout closes it, the same as the cancel icon.
            case R.id.fenlei_dialog_layout:
            case R.id.cancel:
                fenlei_dialog_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sub-type list adapter; inDialog selects the grid item layout used in the dialog.
     */
    class FenleiAdapter extends RecyclerView.Adapter {

        List<FenleiBean> items;
        /**
         * True for the dialog grid. It selects the cell layout and enables the styled background
         * and the click handling.
         */
        boolean inDialog;

        public FenleiAdapter(List<FenleiBean> fenleiBeans, boolean inDialog) {
            items = fenleiBeans;
            this.inDialog = inDialog;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Dialog mode inflates item_secon_fenlei, where tv_name sits inside a BgFrameLayout;
            // list mode inflates item_second_item.
            if (inDialog) {
                return new FenleiViewHolder(LayoutInflater.from(SecondFenleiActivity.this).inflate(R.layout.item_secon_fenlei, parent, false));
            } else {
                return new FenleiViewHolder(LayoutInflater.from(SecondFenleiActivity.this).inflate(R.layout.item_second_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FenleiViewHolder vh = ((FenleiViewHolder) holder);
            final FenleiBean item = items.get(position);

            vh.nameView.setText(item.getTypeName());

            // Each bind resets the idle look (1 dp grey stroke, radius 6, light grey fill), so a
            // recycled cell does not keep the orange pressed look.
            if (inDialog) {
                vh.bgFrame.setStrokeWidth(ViewUtils.dpToPx(1.0F));
                vh.bgFrame.setStrokeColor(0xffd0d0d0);
                vh.bgFrame.setCornersRadius(6);
                vh.bgFrame.setSolidColor(0xfff6f6f6);


                // Starts the chat first, then paints the pressed state (white text, orange fill)
                // and invalidates so it is redrawn at once.
                vh.itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.startVideoChat(SecondFenleiActivity.this, item.getTypeid());
                        vh.nameView.setTextColor(0xffffffff);
                        vh.bgFrame.setStrokeColor(0xffe5e5e5);
                        vh.bgFrame.setCornersRadius(6);
                        vh.bgFrame.setSolidColor(0xffff7e1a);
                        vh.bgFrame.invalidate();
                        // A new Timer per click runs its task once after 100 ms on its own
                        // background thread. Cancelling it inside the task lets that thread end.
                        // runOnUiThread is needed because views may only be changed on the main
                        // thread.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        vh.nameView.setTextColor(0xff333333);
                                        vh.bgFrame.setStrokeColor(0xffd0d0d0);
                                        vh.bgFrame.setCornersRadius(6);
                                        vh.bgFrame.setSolidColor(0xfff6f6f6);
                                        vh.bgFrame.invalidate();
                                        fenlei_dialog_layout.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }, 100);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null.
            return items == null ? 0 : items.size();
        }

        class FenleiViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            BgFrameLayout bgFrame;
            View itemRoot;

            public FenleiViewHolder(View item) {
                super(item);
                nameView = (TextView) item.findViewById(R.id.tv_name);
                // bgFrame is set only in dialog mode, where tv_name's parent is the BgFrameLayout.
                // In list mode it stays null, which is why onBindViewHolder touches it only when
                // inDialog is true.
                if (inDialog) {
                    bgFrame = (BgFrameLayout) nameView.getParent();
                }
                itemRoot = item;
            }
        }
    }
}
