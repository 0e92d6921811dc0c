/*
 * Feeds a RecyclerView with DistrictBean rows for one AreaGrade and reports the row the user taps.
 * Callers supply the list through setDistrictsWithAll, which can insert an extra first entry, and
 * register a DistrictSelectListener. onBindViewHolder then colours each name and stores a Boolean
 * tag on it saying whether it may be picked. The click handler reads that tag, moves the highlight
 * from the TextView held in selectedView to the tapped one, records selectedPosition and calls the
 * listener half a second later.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.AreaSelectActivity;
import com.zenlador.shunbian.ormlite.bean.DistrictBean;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;

import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating rows and reading colours. In the AREA grade its type is also checked
     * against AreaSelectActivity to find the current district code.
     */
    private Context context;
    private List<DistrictBean> districts;
    private AreaGrade grade;
    /**
     * Stays -1 until a selectable row is tapped, and loading a new list does not reset it.
     */
    private int selectedPosition=-1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AreaListAdapter(Context context, AreaGrade grade) {
        this.context = context;
        this.grade = grade;
    }


    private DistrictSelectListener<DistrictBean> listener;
    /**
     * The TextView currently drawn in the highlight colour. It is set during binding in the AREA
     * grade or by a click, so the next click can restore its colour.
     */
    private TextView selectedView;
    public void setListener(DistrictSelectListener<DistrictBean> listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.adapter_area_list_row_layout, parent, false);
        return new MyViewHolder(inflateView);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, and onCreateViewHolder ignores viewType.
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DistrictBean district = districts.get(position);
        final MyViewHolder viewHolder=(MyViewHolder) holder;
        viewHolder.name.setText(district.getName());
        switch (grade) {
            case PROVINCE:
                // A province row is highlighted and gets tag true only if its code matches the
                // session's province code. Other rows get tag false, so tapping them shows a toast
                // instead of selecting.
                if (district.getDistrictcode().equals(SessionManager.getProvinceCode())) {
                    viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_import));
                    viewHolder.name.setTag(true);
                } else {
                    viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_detail_normal));
                    viewHolder.name.setTag(false);
                }
                break;
            case CITY:
                if (district.getDistrictcode().equals(SessionManager.getCityCode())) {
                    viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_import));
                    viewHolder.name.setTag(true);
                } else {
                    viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_detail_normal));
                    viewHolder.name.setTag(false);
                }
                break;
            case AREA:
                // In the AREA grade every row is selectable. The highlight is applied only when
                // the host is AreaSelectActivity, and its district code is compared as text after
                // concatenation with an empty string.
                if (context instanceof AreaSelectActivity) {
                    if (!district.getDistrictcode().equals(((AreaSelectActivity) context).getDistrictCode()+"")) {
                        viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_title));
                    } else {
                        viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_import));
                        selectedView=viewHolder.name;
                    }
                }
                viewHolder.name.setTag(true);
                break;
        }
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // the tag marks whether this district is selectable
                    if (v.getTag() != null && (boolean) v.getTag()) {
                        // Reads the position at click time, which may differ from the position
                        // passed to bind if items have since moved.
                        selectedPosition=viewHolder.getAdapterPosition();
                        if (selectedView!=null) {
                            selectedView.setTextColor(context.getResources().getColor(R.color.text_title));
                        }
                        viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_import));
                        selectedView=viewHolder.name;
                        // The 500 ms delay lets the new colour show before the listener runs. The
                        // listener gets the district captured when this row was bound.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSelected(district);
                            }
                        }, 500);
                    } else {
                        // For a row tagged false, a long toast appears and the selection stays
                        // unchanged.
                        ToastUtils.showLong("该区域暂未开放");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return districts == null ? 0 : districts.size();
    }


    // optionally prepends an "all" entry with code -1
    public AreaListAdapter setDistrictsWithAll(List<DistrictBean> districts, boolean withAll) {
        // The extra entry is inserted into the caller's own list, so each call with true makes
        // that list one element longer. For example, three districts become four, with the entry
        // at index 0 and every code field set to -1.
        if (withAll) {
            DistrictBean allDistrictBean = new DistrictBean();
            allDistrictBean.setDesc("全部");
            allDistrictBean.setName("全部");
            allDistrictBean.setDistrictcode("-1");
            allDistrictBean.setId(-1);
            allDistrictBean.setParentcode("-1");
            allDistrictBean.setStatus(-1);
            districts.add(0, allDistrictBean);
        }
        // No change notification is sent here, so the caller must refresh the RecyclerView if the
        // adapter is already attached.
        this.districts = districts;
        return this;
    }

    public interface DistrictSelectListener<T> {
        void onSelected(T district);
    }

    public enum AreaGrade {
        PROVINCE,
        CITY,
        AREA;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills view and name through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
