/*
 * Lists ServiceDillBean records in a RecyclerView, drawing the first item as a header card and the
 * rest as record rows. getItemViewType returns 1 for position 0 and for a list of exactly one
 * item. onCreateViewHolder and onBindViewHolder repeat that test to choose NodataHolder over
 * CommonHolder. The header shows getWenhouYu, a service count, a call button and, when the bean
 * has notices, a nested notice list plus an iv_ty button that queries the server and may open
 * SendVideoChatActivity2. Record rows show type name, time, address, status and an iv_pingjia
 * button, and call and pingjia taps are forwarded to the ServiceCallback.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.NoticeBean;
import com.zenlador.shunbian.mvp.view.activity.publicui.SendVideoChatActivity2;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.ServiceDillBean;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.WrapListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDillAdapter extends RecyclerView.Adapter {


    /**
     * Kept by reference from the constructor, so changes the caller makes show up after a refresh.
     */
    private List<ServiceDillBean> serviceList;
    private Activity activity;
    private ServiceCallback callback;

    public ServiceDillAdapter(Activity activity, List<ServiceDillBean> serviceList) {
        this.activity = activity;
        this.serviceList = serviceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same condition that getItemViewType maps to 1, so either test alone picks
        // the header layout.
        if (serviceList.size() == 1) {
            //自定义无数据的item
            View view = activity.getLayoutInflater().inflate(R.layout.item_service_nodata, null);
            return new NodataHolder(view);
        }
        if (viewType == 1) {
            // Inflated with a null parent, so the root's layout_ attributes from the XML are not
            // applied.
            View view = activity.getLayoutInflater().inflate(R.layout.item_service_nodata, null);
            return new NodataHolder(view);
        }

        View view = activity.getLayoutInflater().inflate(R.layout.item_service_common, null);
        return new CommonHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
        // The header is also a ServiceDillBean. Position 0 supplies the header's text, count and
        // notices, so record rows start at position 1.
        final ServiceDillBean bean = serviceList.get(p);

        // A one-item list shows only the header, with tv_nodata_mark visible and ll_notice left as
        // the layout sets it. With more items, the mark is hidden and the notices are filled in.
        if (serviceList.size() == 1) {
            final NodataHolder holder = (NodataHolder) h;
            holder.tv_nodata_mark.setVisibility(View.VISIBLE);
            holder.tv_wenhou.setText(bean.getWenhouYu());
            holder.tv_count.setText(bean.getServiceCount());

            holder.iv_call.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    callback.onCallClick();
                }
            });
        } else if (getItemViewType(p) == 1) {
            final NodataHolder holder = (NodataHolder) h;
            holder.tv_nodata_mark.setVisibility(View.GONE);
            holder.tv_wenhou.setText(bean.getWenhouYu());
            holder.tv_count.setText(bean.getServiceCount());
            holder.iv_call.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    callback.onCallClick();

                }
            });

            // With no notice list, the whole notice block is hidden and iv_ty gets no listener
            // from this bind.
            if (bean.getNoticeBeanArrayList() == null) {
                holder.ll_notice.setVisibility(View.GONE);
            } else {
                holder.ll_notice.setVisibility(View.VISIBLE);
                // A new NoticeAdapter is built on every bind, over the bean's own list.
                NoticeAdapter adapter = new NoticeAdapter(activity, bean.getNoticeBeanArrayList(), R.layout.item_notice);
                holder.wlv_notice.setAdapter(adapter);
                holder.iv_ty.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The request carries only the current user id, and the response code
                        // decides whether the next screen opens.
                        Map<String, Object> params = new HashMap<>();
                        params.put("userid", SessionManager.getUserId());
                        new NetworkRequestUtils().simpleNetworkRequest("gotoTY", params, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object entity) {
                                handleResponse((BaseRes) entity);
                            }

                            public void handleResponse(BaseRes baseRes) {
                                if (baseRes != null) {
                                    // Only code 20 opens SendVideoChatActivity2; a null response
                                    // or any other code does nothing.
                                    if (baseRes.getCode() == 20) {
                                        activity.startActivity(new Intent(activity, SendVideoChatActivity2.class));
                                    }
                                }
                            }
                        });
                    }
                });
            }
        } else {
            final CommonHolder holder = (CommonHolder) h;
            holder.tv_name.setText(bean.getPtypeName());

            if (!TextUtils.isEmpty(bean.getServeTimeStr())) {
                // Drops the first five and last three characters of getServeTimeStr; for a
                // 19-character value, this keeps indexes 5 to 15. The value needs at least eight
                // characters, or substring throws. The colour resource is resolved to an int and
                // written into the font tag.
                Spanned sp = Html.fromHtml("预约时间：<font color='" + ContextCompat.getColor(activity, R.color.black_title2) + "'>" + bean.getServeTimeStr().substring(5, bean.getServeTimeStr().length() - 3) + "</font>");
                holder.tv_time.setText(sp);
            } else {
                holder.tv_time.setText("");
            }

            holder.tv_address.setText(bean.getAddressInfo());

            // getPingjia must not be null. Only "0" enables the button, and a disabled view does
            // not deliver clicks, so onEvaluateClick fires only for "0" rows even though every row
            // gets the listener.
            if (bean.getPingjia().equals("0")) {
                holder.iv_pingjia.setEnabled(true);
                holder.iv_pingjia.setImageResource(R.drawable.icon_pingjia);
            } else {
                holder.iv_pingjia.setEnabled(false);
                holder.iv_pingjia.setImageResource(R.drawable.icon_al_pingjia);
            }
            holder.iv_pingjia.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Passes the tapped button itself along with the bean's oid.
                    callback.onEvaluateClick(holder.iv_pingjia, bean.getOid());
                }
            });

            // Maps status codes to a label and colour. Codes not listed clear tv_status.
            switch (bean.getQxbCheckstatus()) {
                case 15: {
                    holder.tv_status.setText("待服务");
                    holder.tv_status.setTextColor(Color.parseColor("#FFF5A623"));
                    break;
                }
                case -15: {
                    holder.tv_status.setText("已取消");
                    holder.tv_status.setTextColor(Color.parseColor("#FF515A6E"));
                    break;
                }
                case 20: {
                    holder.tv_status.setText("服务中");
                    holder.tv_status.setTextColor(Color.parseColor("#FF19BE6B"));
                    break;
                }
                // 25 and 30 share one label and one colour.
                case 30:
                case 25: {
                    holder.tv_status.setTextColor(Color.parseColor("#FF515A6E"));
                    holder.tv_status.setText("服务完成");
                    break;
                }
                default: {
                    holder.tv_status.setText("");
                    break;
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return serviceList == null ? 0 : serviceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with three items the types are 1, 0, 0; with one item the only type is 1.
        if (serviceList.size() == 1) {
            return 1;
        }
        if (position == 0) {
            return 1;
        }
        return 0;
    }


    class NodataHolder extends RecyclerView.ViewHolder {

        /**
         * The same view the superclass keeps in its own itemView field.
         */
        View itemView;

        @BindView(R.id.tv_wenhou)
        TextView tv_wenhou;

        @BindView(R.id.tv_count)
        TextView tv_count;

        @BindView(R.id.iv_call)
        ImageView iv_call;

        @BindView(R.id.tv_nodata_mark)
        TextView tv_nodata_mark;

        @BindView(R.id.wlv_notice)
        WrapListView wlv_notice;

        @BindView(R.id.ll_notice)
        LinearLayout ll_notice;

        @BindView(R.id.iv_ty)
        ImageView iv_ty;

        public NodataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.itemView = itemView;
        }
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        View itemView;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_time)
        TextView tv_time;


        @BindView(R.id.tv_address)
        TextView tv_address;


        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.iv_pingjia)
        ImageView iv_pingjia;

        @BindView(R.id.v_mark)
        View v_mark;


        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    public interface ServiceCallback {
        /**
         * holder is the tapped iv_pingjia view, not a ViewHolder.
         */
        void onEvaluateClick(View holder, String oid);

        void onCallClick();
    }

    /**
     * Must be called before any row can be tapped, since the click handlers use callback without a
     * null check.
     */
    public void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }


    /**
     * Feeds the header's WrapListView; each notice row shows one fixed sentence built around the
     * notice's getTypename.
     */
    class NoticeAdapter extends BaseListAdapter<NoticeBean> {

        public NoticeAdapter(Context context, List<NoticeBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommonViewHolder holder, NoticeBean noticeBean, int index) {
            TextView tv_content = (TextView) holder.findView(R.id.tv_content);

            tv_content.setText("我为您整合了" + noticeBean.getTypename() + "资源，快去体验吧！");
        }
    }
}
