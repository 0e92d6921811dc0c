/*
 * Shows a dialog that lists items through an EnergyAdapter in a vertical RecyclerView with row
 * dividers, and closes when the back image is tapped. onCreate inflates and binds the layout, so
 * the bound views exist only after the dialog is first created. Every close, whether from the back
 * image or any other dismiss call, goes through the overridden dismiss, which then notifies the
 * optional DismissCallback.
 */
package com.zenlador.shunbian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.adapter.EnergyAdapter;
import com.zenlador.shunbian.view.DividerItemDecoration;

public class EnergyShowDialog extends Dialog implements View.OnClickListener {

    private View rootView;
    private Context context;
    private DismissCallback dismissCallback;
    private View.OnClickListener clickListener;
    private EnergyAdapter adapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.list_energy)
    RecyclerView listEnergy;

    public EnergyShowDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // The layout is inflated with no parent and attached through setContentView;
        // ButterKnife.bind has to follow so that listEnergy and ivBack can be found inside that
        // view.
        rootView = View.inflate(context, R.layout.dialog_energy_show, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        adapter = new EnergyAdapter(context);
        listEnergy.setLayoutManager(new LinearLayoutManager(context));
        listEnergy.addItemDecoration(new DividerItemDecoration(context,
                1, false));
        listEnergy.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        // The callback runs after the window has been dismissed, for back-image taps and outside
        // dismiss calls alike.
        super.dismiss();
        if (dismissCallback != null) dismissCallback.onDismissed();
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // The optional clickListener gets the tap before the dialog closes.
            if (clickListener != null) clickListener.onClick(v);
            dismiss();
        }
    }

    public interface DismissCallback {
        void onDismissed();
    }


}
