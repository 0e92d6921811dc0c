/*
 * Fills a RecyclerView with intent entries, all using one row layout, and handles three row
 * actions: single selection, opening a details screen, and leaving a queue through the server.
 * onBindViewHolder draws the selection icon and then hands each row to bindItem, which fills the
 * text, images and click handlers. The selection is kept as an intent id rather than as a row
 * view, so recycled rows redraw correctly. The list is shared with the caller, and a successful
 * cancel removes entries from it directly.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.IntentRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.personal.DetailsIntentActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.FeedDetailsActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. addIntentList and a successful cancel change the caller's
     * list, so that list must be mutable.
     */
    private List<IntentRes> intentList;
    private Context context;
    private boolean selectable = false;//标识列表是否可选。
    private ItemSelectListener itemSelectListener;//选择某一项时，回调它。
    /**
     * Id of the selected intent; 0 is the value used for "no selection".
     */
    private int selectedIntentId;
    /**
     * Only this one view is reset when a new entry is selected. Other rows take their icon from
     * selectedIntentId when they are rebound.
     */
    private ImageView selectedImage;//要取消已选状态的那个View
    private boolean editable = false;//该意向列表是否为“可编辑”状态。
    private boolean cancelable = false;//该意向列表是否有“取消排队”功能。
    private TextView countView;//用于更新页面意向信息条数
    private boolean feedMode, showNewBadge = false;//feedMode为true时点击条目总是打开FeedDetailsActivity
    /**
     * Set after the automatic first-row click, so that rebinding row 0 later does not toggle the
     * selection again.
     */
    private boolean firstItemClicked = false;


    public IntentAdapter(Context context) {
        this.context = context;
    }

    public IntentAdapter(Context context, boolean feedMode) {
        this(context);
        this.feedMode = feedMode;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public ItemSelectListener getItemSelectListener() {
        return itemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_intent_layout, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final MyHolder holder = (MyHolder) holder1;
        final IntentRes intentRes = intentList.get(position);
        //是否可选，若可选，则使单选按钮可见。
        if (isSelectable()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            // The listener toggles. Tapping the selected entry clears selectedIntentId and reports
            // null to the listener. Tapping another entry stores its id, reports that entry, and
            // resets the icon of the previously selected view. The id is read from the list at the
            // bound position on each click.
            holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断是否已被选中
                    if (getIntentList().get(position).getIntentid() == selectedIntentId) {
                        selectedIntentId = 0;//恢复到默认值
                        //回调接口方法
                        if (getItemSelectListener() != null) {
                            getItemSelectListener().onItemSelected(null);
                        }
                        holder.ivSelect.setImageResource(R.mipmap.icon_nochoose);
                    } else {
                        selectedIntentId = getIntentList().get(position).getIntentid();//保存选中的id值
                        //回调接口方法
                        if (getItemSelectListener() != null) {
                            getItemSelectListener().onItemSelected(intentRes);
                        }
                        holder.ivSelect.setImageResource(R.mipmap.icon_choose);
                        //取消上一次被选中的状态
                        if (null != selectedImage && selectedImage != holder.ivSelect) {
                            selectedImage.setImageResource(R.mipmap.icon_nochoose);
                        }

                        selectedImage = holder.ivSelect;//保存当前被选中的视图
                    }
                }
            });
            //对item的状态进行重绘
            holder.ivSelect.setImageResource(getIntentList().get(position).getIntentid() == selectedIntentId ?
                    R.mipmap.icon_choose : R.mipmap.icon_nochoose);
            //View初始化时，手动触发点击属性
            if (!firstItemClicked && position == 0) {
                // Selects the first entry once, when row 0 is first bound, and this also reports
                // it to the listener. Clicking a row that is already selected would clear it
                // instead.
                holder.ivSelect.performClick();
                firstItemClicked = true;
            }
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }

        //填充数据
        bindItem(intentRes, holder);
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must refresh the view.
     * Returns this so calls can be chained.
     */
    public IntentAdapter setIntentList(List<IntentRes> intentList) {
        this.intentList = intentList;
        return this;
    }

    public List<IntentRes> getIntentList() {
        return this.intentList;
    }

    /**
     * Appends to the current list in place, so setIntentList must first have supplied a mutable
     * list. Like the setter, it does not notify.
     */
    public IntentAdapter addIntentList(List<IntentRes> list) {
        this.intentList.addAll(list);
        return this;
    }

    @Override
    public int getItemCount() {
        return intentList == null ? 0 : intentList.size();
    }

    /**
     * 所有条目使用同一种布局
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * 对动态列表项的数据填充
     */
    private void bindItem(final IntentRes intentRes, final MyHolder holder) {
        // An entry that is null or has a non-positive id hides the content's parent view and skips
        // everything else. The holder's other views and listeners stay as an earlier bind left
        // them.
        if (intentRes == null || intentRes.getIntentid() <= 0) {
            ((View) holder.dtContent.getParent()).setVisibility(View.GONE);
            return;
        }
        ((View) holder.dtContent.getParent()).setVisibility(View.VISIBLE);
        // Visibility is set in both branches because holders are reused and would otherwise keep
        // the previous entry's state.
        if (TextUtils.isEmpty(intentRes.getTagName())) {
            holder.tvCategory.setVisibility(View.GONE);
        } else {
            holder.tvCategory.setVisibility(View.VISIBLE);
            holder.tvCategory.setText(intentRes.getTagName());
        }

        if (TextUtils.isEmpty(intentRes.getItypeName())) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(intentRes.getItypeName());
        }

        holder.ivItemNew.setVisibility(this.showNewBadge ? View.VISIBLE : View.GONE);
        holder.dtContent.setText(intentRes.getContent());
        // For example, a queue count of 5 shows as "5人排队".
        holder.tvQueueNum.setText(intentRes.getQueueNum() + "人排队");
        // A getIsexpire() value of 0 shows the expiry time followed by "截止"; any other value shows
        // "已过期".
        if (intentRes.getIsexpire() == 0) {
            holder.tvExpireTime.setText(intentRes.getExpiretime() + "截止");
        } else {
            holder.tvExpireTime.setText("已过期");
        }
        //图片和合作区域默认隐藏，仅在可编辑状态下显示
        holder.dtImgGrid.setVisibility(View.GONE);
        holder.dtDistName.setVisibility(View.GONE);
        if (this.isEditable()) {
            if (!TextUtils.isEmpty(intentRes.getImg())) {
                // The image field is a comma-separated list, and at most the first three images
                // are shown: "a,b,c,d" becomes {a, b, c}, while "a" stays {a}.
                String[] imgArray = intentRes.getImg().split(",");
                String[] copyOfImgArray = Arrays.copyOf(imgArray, imgArray.length > 3 ? 3 : imgArray.length);
                holder.dtImgGrid.setList(copyOfImgArray);
                holder.dtImgGrid.setVisibility(View.VISIBLE);
            }
            holder.dtDistName.setVisibility(View.VISIBLE);
            holder.dtDistName.setText("合作区域：" + intentRes.getDistName());
        }

        // Set on every bind, so the entry captured by the listener matches the current data. In
        // selection mode a row tap goes through the select icon's click, so both share the same
        // toggle logic. Otherwise the tap opens FeedDetailsActivity when feedMode is on or the
        // entry's userid equals UserUtils.getUserId(), and DetailsIntentActivity in all other
        // cases, passing the intent id as "intentid".
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectable()) {
                    holder.ivSelect.performClick();
                } else {
                    context.startActivity(new Intent(context, feedMode || UserUtils.getUserId().equals("" + intentRes.getUserid()) ?
                            FeedDetailsActivity.class : DetailsIntentActivity.class).putExtra("intentid", intentRes.getIntentid()));
                }
            }
        });

        //若可以取消配队
        if (cancelable) {
            // With cancelable false this block leaves tvCancel's visibility and listener
            // untouched.
            holder.tvCancel.setVisibility(View.VISIBLE);
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is sent until the positive button is pressed; the negative button is
                    // given no listener.
                    new ConfirmDialog(context).builder().setMessage("确认取消此次合作意向排队吗")
                            .setNegativeButton("考虑一下", null).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("intentid", intentRes.getIntentid());
                            map.put("userid", UserUtils.getUserId());
                            // Sends the intent id and the current user id with the
                            // "intentExitqueue" request. Only the success callback is handled
                            // here.
                            new NetworkRequestUtils().simpleNetworkRequest("intentExitqueue", map,
                                    new RequestCallback() {
                                        @Override
                                        public void loadingDataSuccess(Object object) {
                                            // The response is cast to BaseRes, but its content is
                                            // never read; success alone removes the entry.
                                            handleExitQueue((BaseRes) object);
                                        }

                                        public void handleExitQueue(BaseRes res) {
                                            ToastUtils.show("已取消排队");
                                            // Removes the entry by object rather than by position,
                                            // so it is found even if rows have shifted since this
                                            // listener was set. notifyDataSetChanged then rebinds
                                            // every row.
                                            intentList.remove(intentRes);
                                            notifyDataSetChanged();
                                            // countView shows the remaining count, so removing one
                                            // of three entries leaves "2". It is hidden once the
                                            // list is empty.
                                            if (getItemCount() > 0) {
                                                countView.setVisibility(View.VISIBLE);
                                                countView.setText("" + getItemCount());
                                            } else {
                                                countView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                        }
                    }).show();
                }
            });
        }
    }

    //用于切换item状态
    public interface ItemSelectListener {
        /**
         * Receives the selected entry, or null when the current selection is cleared.
         */
        void onItemSelected(IntentRes intentRes);
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills from the inflated adapter_intent_layout.
     * rootView is the whole row and takes the row click.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_item_new)
        ImageView ivItemNew;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.dt_content)
        TextView dtContent;
        @BindView(R.id.tv_queue_num)
        TextView tvQueueNum;
        @BindView(R.id.tv_expire_time)
        TextView tvExpireTime;
        @BindView(R.id.dt_img_grid)
        MultiImageView dtImgGrid;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.dt_dist_name)
        TextView dtDistName;

        View rootView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
