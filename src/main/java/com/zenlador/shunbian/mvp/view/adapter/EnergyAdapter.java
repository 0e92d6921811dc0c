/*
 * Lists honours: setData supplies the DetailsDataRes.Honor list, and onBindViewHolder shows each
 * honour as its key followed by its values joined with 、. The energy score text is filled in, but
 * that view is hidden in every row.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.DetailsDataRes;

import java.util.List;

public class EnergyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DetailsDataRes.Honor> honors;
    private Context context;


    public EnergyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list without notifying the RecyclerView; a null list shows no rows.
     */
    public EnergyAdapter setData(List<DetailsDataRes.Honor> honors) {
        this.honors = honors;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_energy_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final DetailsDataRes.Honor honor = honors.get(position);
        // The text is filled as, for example, +5分, but the next line hides the view in every row.
        myHolder.tvEnergy.setText("+" + honor.getEnergy() + "分");
        myHolder.tvEnergy.setVisibility(View.GONE);
        myHolder.tvTitle.setText(honor.getKey() + "：");
        StringBuffer content=new StringBuffer();
        // Each value gets a trailing 、, so ["A","B"] builds "A、B、". The last character is then cut
        // to give "A、B", and an empty value list gives an empty string.
        for (String value:honor.getValueList()) {
            content.append(value+"、");
        }
        // 去掉末尾的分隔符
        myHolder.tvContent.setText(content.length() > 0 ? content.subSequence(0,content.length()-1).toString() : "");
    }


    @Override
    public int getItemCount() {
        // A null list, as before setData, counts as empty.
        return honors == null ? 0 : honors.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_energy)
        TextView tvEnergy;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

    }
}
