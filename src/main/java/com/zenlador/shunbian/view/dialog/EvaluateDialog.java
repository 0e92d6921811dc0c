/*
 * Shows a three-choice rating dialog over an EvaluateActivity and sends the chosen score for one
 * seqId. Tapping an option marks it selected, clears the other two and at once posts the score
 * through NetworkRequestUtils. On success a toast appears and the dialog dismisses. Any dismissal
 * also finishes the host activity without a transition.
 */
package com.zenlador.shunbian.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.EvaluateActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class EvaluateDialog extends Dialog {

    /**
     * Identifier sent as the seqid parameter with every evaluation.
     */
    private int seqId;
    View contentView;

    EvaluateActivity activity;
    private TextView myOption;
    private TextView ybOption;
    private TextView bmyOption;


    public EvaluateDialog(EvaluateActivity activity, int seqId) {
        super(activity, R.style.AlertDialogStyle);
        this.activity = activity;
        this.seqId = seqId;
    }

    public EvaluateDialog showDialog() {
        super.show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(activity, R.layout.dialog_evaluate, null);
        setContentView(contentView);

        myOption = ((TextView) findViewById(R.id.tv_my));
        ybOption = ((TextView) findViewById(R.id.tv_yb));
        bmyOption = ((TextView) findViewById(R.id.tv_bmy));

        // Pre-highlights the first option, though nothing is sent until an option is actually
        // tapped.
        myOption.setSelected(true);

        myOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOption.setSelected(true);
                ybOption.setSelected(false);
                bmyOption.setSelected(false);
                // Each option maps to a fixed score: this one 10, the middle one 5, the last one
                // -1.
                submitEvaluation(10);
            }
        });

        ybOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOption.setSelected(false);
                ybOption.setSelected(true);
                bmyOption.setSelected(false);
                submitEvaluation(5);
            }
        });

        bmyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOption.setSelected(false);
                ybOption.setSelected(false);
                bmyOption.setSelected(true);
                submitEvaluation(-1);
            }
        });

        this.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void submitEvaluation(int evaluation) {
        Map<String, Object> params = new HashMap<>();
        // The score is sent as a string, while seqid stays an int and tags is always empty.
        params.put("pingjia", evaluation + "");
        params.put("seqid", seqId);
        params.put("tags", "");
        // Only the success callback is handled here, so the dialog stays open unless the request
        // succeeds.
        new NetworkRequestUtils().simpleNetworkRequest("evaluateXiaobao", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                ToastUtils.showShort("感谢您的评价，祝您生活愉快");
                EvaluateDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Both the close icon and a successful submit end here, so closing the dialog also closes
        // the activity. The isFinishing check keeps a finishing activity from being finished
        // again.
        super.dismiss();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
