/*
 * Shows shopping-cart entries, one row per area, each with a check toggle and a quantity kept
 * between 1 and the area's maoting count. Every change updates the ShopCarRes in place.
 * AmountChangeListener receives the summed quantity of checked entries. GoodsChangeListener
 * receives a Goods snapshot of the changed entry and a delete flag. The quantity TextView's
 * watcher is the central step: setting its text updates the enabled state of the +/- buttons and
 * reports the checked total. A long press asks for confirmation and sends a shopCarDel request; on
 * success the entry is removed and the list refreshed.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.maoting.AreaRes;
import com.zenlador.shunbian.entity.maoting.Goods;
import com.zenlador.shunbian.entity.maoting.ShopCarRes;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.dialog.ShopCarInputDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored by reference and null until setShopCarList is called. appendShopCarList and
     * getCheckedAmount both need it set.
     */
    private List<ShopCarRes> shopCarList;
    private AmountChangeListener amountListener;

    public interface AmountChangeListener {
        void onAmountChanged(int amount);
    }

    /**
     * Optional; every goods notification is skipped while it is null.
     */
    private GoodsChangeListener goodsListener;

    public interface GoodsChangeListener {
        void onGoodsChanged(Goods goods, boolean isDelete);
    }

    public void setGoodsListener(GoodsChangeListener goodsListener) {
        this.goodsListener = goodsListener;
    }

    /**
     * The one-argument constructor leaves amountListener null, which turns off total reporting.
     */
    public ShopCarAdapter(Context context, AmountChangeListener amountListener) {
        this(context);
        this.amountListener = amountListener;
    }

    public ShopCarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return shopCarList == null ? 0 : shopCarList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_area_select, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final ShopCarRes shopCarRes = shopCarList.get(position);
        final AreaRes area = shopCarRes.getArea();

        // 设置标题提示
        myHolder.tvHint.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // 设置区域信息
        myHolder.tvTitle.setText(area.getAreaname());
        // The same maoting count is the upper limit for the quantity buttons and the input dialog.
        myHolder.tvTotal.setText("帽亭总个数" + area.getMaotingnum() + "个");
        myHolder.tvPrice.setText(area.getPriceDesc());
        myHolder.tvAddress.setText(area.getAddress());

        // 减少数量
        myHolder.tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount never goes below 1. A press at 1 leaves it unchanged but still
                // rewrites the text and notifies goodsListener. Setting the text fires the count
                // watcher, which reports the checked total, so this handler does not call
                // amountListener directly.
                if (shopCarRes.getAmount() > 1) {
                    shopCarRes.setAmount(shopCarRes.getAmount() - 1);
                }

                myHolder.tvCount.setText("" + shopCarRes.getAmount());

                if (goodsListener != null){
                    goodsListener.onGoodsChanged(new Goods(shopCarRes.getSeqid(), shopCarRes.getAmount(), shopCarRes.getAreaid(), shopCarRes.getIscheck()), false);
                }
            }
        });

        // 增加数量
        myHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is capped at the area's maoting count. For example, with 5 available
                // and an amount of 5, a press changes nothing. As with minus, the total is
                // reported through the watcher.
                if (shopCarRes.getAmount() < area.getMaotingnum()) {
                    shopCarRes.setAmount(shopCarRes.getAmount() + 1);
                }

                myHolder.tvCount.setText("" + shopCarRes.getAmount());

                if (goodsListener != null){
                    goodsListener.onGoodsChanged(new Goods(shopCarRes.getSeqid(), shopCarRes.getAmount(), shopCarRes.getAreaid(), shopCarRes.getIscheck()), false);
                }
            }
        });

        // 设置商品总数
        myHolder.tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShopCarInputDialog(context, new ShopCarInputDialog.CountCallback() {
                    @Override
                    public void onCountConfirmed(int count) {
                        // Zero or negative counts become 1. The text is set before setAmount, so
                        // the watcher runs while the entry still holds the old amount. The
                        // explicit amountListener call after setAmount then reports the updated
                        // total.
                        myHolder.tvCount.setText(count > 0 ? "" + count : "1");
                        shopCarRes.setAmount(count > 0 ? count : 1);
                        if (amountListener != null) {
                            amountListener.onAmountChanged(getCheckedAmount());
                        }

                        if (goodsListener != null){
                            goodsListener.onGoodsChanged(new Goods(shopCarRes.getSeqid(), shopCarRes.getAmount(), shopCarRes.getAreaid(), shopCarRes.getIscheck()), false);
                        }
                    }
                }).showDialog().setMaxCount(area.getMaotingnum()).setCount(shopCarRes.getAmount());
            }
        });

        // Rows are recycled, so the watcher from the previous binding must be removed first.
        // Otherwise it would keep running with that entry's area limit alongside the new one.
        if (myHolder.countWatcher != null) {
            myHolder.tvCount.removeTextChangedListener(myHolder.countWatcher);
        }
        myHolder.tvCount.addTextChangedListener(myHolder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Parses the text as an integer, with empty text counting as 0. For example, with
                // a limit of 5, "1" disables minus and "5" disables plus.
                int amount = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    amount = Integer.valueOf(s.toString());
                }

                myHolder.tvSub.setEnabled(amount > 1);
                myHolder.tvAdd.setEnabled(amount < area.getMaotingnum());

                if (null != amountListener) {
                    amountListener.onAmountChanged(getCheckedAmount());
                }
            }
        });

        // Set after the watcher is attached, so the watcher runs once on bind. It sets the button
        // states and reports the checked total for the new row.
        myHolder.tvCount.setText("" + shopCarRes.getAmount());

        // 点击选择区域对象
        myHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 1 (checked) and 0. Any other stored value is treated as
                // unchecked and becomes 1.
                if (shopCarRes.getIscheck() == 1) {
                    shopCarRes.setIscheck(0);
                    myHolder.ivSelect.setImageResource(R.mipmap.icon_nochoose);
                } else {
                    shopCarRes.setIscheck(1);
                    myHolder.ivSelect.setImageResource(R.mipmap.icon_choose);
                }

                if (null != amountListener) {
                    amountListener.onAmountChanged(getCheckedAmount());
                }

                if (goodsListener != null){
                    goodsListener.onGoodsChanged(new Goods(shopCarRes.getSeqid(), shopCarRes.getAmount(), shopCarRes.getAreaid(), shopCarRes.getIscheck()), false);
                }
            }
        });

        // The icon is reset from the entry on each bind, because the holder may have shown another
        // entry.
        myHolder.ivSelect.setImageResource(shopCarRes.getIscheck() == 1 ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click anywhere on the row acts like a click on the check icon.
                myHolder.ivSelect.performClick();
            }
        });

        myHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The positive button only closes the dialog. The negative button, labeled as
                // confirm, starts the delete.
                new AlertDialogBuilder(context)
                        .createDialog()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage(R.string.hint_for_dialog_quebao_hat_delete2)
                        .setPositiveButton(R.string.hint_for_dialog_think_about, null)
                        .setNegativeButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> param = new HashMap<String, Object>();
                                param.put("seqid", shopCarRes.getSeqid());

                                NetworkRequestUtils requestUtils = new NetworkRequestUtils();
                                requestUtils.simpleNetworkRequest("shopCarDel", param, new MyCallback() {
                                    @Override
                                    public void loadingDataSuccess(Object data) {
                                        // Removes by object rather than by position, so the
                                        // position captured at bind time does not matter. The
                                        // listeners are then notified and the remaining entry
                                        // count is passed to App.setLastPushType.
                                        shopCarList.remove(shopCarRes);
                                        if (null != amountListener) {
                                            amountListener.onAmountChanged(getCheckedAmount());
                                        }

                                        if (goodsListener != null){
                                            goodsListener.onGoodsChanged(new Goods(shopCarRes.getSeqid(), shopCarRes.getAmount(), shopCarRes.getAreaid(), shopCarRes.getIscheck()), true);
                                        }

                                        notifyDataSetChanged();
                                        App.getInstance().setLastPushType(shopCarList.size());
                                    }
                                });
                            }
                        })
                        .show();

                // Returning true consumes the long press, so the row's click does not also toggle
                // the check.
                return true;
            }
        });
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor. countWatcher
     * remembers the watcher currently attached to tvCount.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextWatcher countWatcher;

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_sub)
        TextView tvSub;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Shadows RecyclerView.ViewHolder.itemView with the same view.
            this.itemView = itemView;
        }
    }

    public ShopCarAdapter setShopCarList(List<ShopCarRes> shopCarList) {
        this.shopCarList = shopCarList;
        return this;
    }

    public ShopCarAdapter appendShopCarList(List<ShopCarRes> shopCarList){
        // Adds to the list that was set earlier, which is the caller's own list. Nothing is
        // notified here.
        this.shopCarList.addAll(shopCarList);
        return this;
    }

    public List<ShopCarRes> getShopCarList() {
        return this.shopCarList;
    }

    /**
     * 获取已选项总数
     */
    private int getCheckedAmount() {
        // Example: amounts 2 (checked), 3 (unchecked) and 4 (checked) give 6.
        int amount = 0;

        for (ShopCarRes temp : shopCarList) {
            if (temp.getIscheck() == 1) {
                amount += temp.getAmount();
            }
        }

        return amount;
    }
}
