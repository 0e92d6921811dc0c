package com.zenlador.shunbian.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.ContactsRes;
import com.zenlador.shunbian.mvp.model.MessageModel;
import com.zenlador.shunbian.mvp.model.impl.MessageModelImpl;
import com.zenlador.shunbian.mvp.presenter.ScanContract;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan.KaquanResultActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.RyanScanActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.QuebaoJobInfoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes a scanned or typed code. Codes on the app's base URL are parsed into parameters, other
 * http(s) links open externally, and anything else gets a dialog.
 */
public class CaptureIsbnTask implements ScanContract {
    private MessageModel messageModel;
    private Context context;

    public CaptureIsbnTask(Context context) {
        this.context = context;
        messageModel = new MessageModelImpl();
    }

    @Override
    public void handleScanResult(String code) {
        // With no network, the code is dropped and scanning restarts so the camera does not stay
        // frozen on the last frame.
        if(!SessionManager.isNetworkAvailable()) {
            ToastUtils.showLong(R.string.hint_for_network_error);
            if(context instanceof RyanScanActivity) {
                ((RyanScanActivity)context).restartScan();
            }
            return;
        }

        if (code.contains(ViewUtils.getBaseUrl())) {
            Map<String, Object> params = new HashMap<>();
            String tmp = code.replaceAll(ViewUtils.getBaseUrl(), "").trim();
            // Only the part after the first "?" is read. For example, a remainder of
            // "scan?type=5&zpid=12" gives ["scan", "type=5&zpid=12"]. A trailing "?" with nothing
            // after it gives length 1, because split drops trailing empty strings.
            String[] params_tmp = tmp.split("\\?");
            if(params_tmp == null){
                showCodeDialog(code);
                return;
            }
            if (params_tmp.length > 1) {
                // parse key=value pairs from the query string
                String[] items = params_tmp[1].trim().split("&");
                if(items == null){
                    showCodeDialog(code);
                    return;
                }
                for (String item : items) {
                    // Each pair must split into exactly two parts. "type=3" passes, but "flag" or
                    // "a=b=c" rejects the whole code and shows it raw in a dialog.
                    String[] it = item.trim().split("=");
                    if(it == null || it.length != 2){
                        showCodeDialog(code);
                        return;
                    }
                    params.put(it[0], it[1]);
                }
            } else {
                // With no query string, the code is opened as an ordinary link. params stays
                // empty, so the type switch below is skipped.
                Uri uri = Uri.parse(code);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(it);
                if (App.getInstance().getCurrentActivity() instanceof RyanScanActivity) {
                    App.getInstance().getCurrentActivity().finish();
                }
            }
            if (params.get("type") != null) {
                // While screenLocked is set, only type "4" is let through. The dialog returns
                // before the scan screen is finished, so its button can restart scanning.
                if (App.getInstance().screenLocked && (!"4".equals(params.get("type").toString()))) {
                    //弹出提示框
                    new AlertDialogBuilder(context).createDialog()
                            .setMessage(R.string.hint_for_dialog_scann_barcode_kaquan)
                            .setMessageGravity(Gravity.CENTER)
                            .setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(context instanceof RyanScanActivity) {
                                        ((RyanScanActivity)context).restartScan();
                                    }
                                }
                            })
                            .setCancelable(false)
                            .show();
                    return;
                }
                switch (params.get("type").toString()) {
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        // The current user id is added to the parsed parameters before the
                        // request.
                        params.put("userid", SessionManager.getUserId());
                        new NetworkRequestUtils().networkRequest("getKaquan", params, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object data) {
                                handleKaquanResult((BaseRes) data);
                            }

                            public void handleKaquanResult(BaseRes<Map<String, Object>> res) {
                                if (res.getCode() == 20) {
                                    // The user id is read as a double and truncated to an int
                                    // string, so 1234.0 becomes "1234".
                                    double userid_tmp = (double) res.getResult().get("userid");
                                    context.startActivity(new Intent(context, KaquanResultActivity.class)
                                            .putExtra("message", res.getMessage())
                                            .putExtra("type", 0)
                                            .putExtra("userid", (int) userid_tmp + "")
                                            .putExtra("result",true));
                                } else {
                                    context.startActivity(new Intent(context, KaquanResultActivity.class)
                                            .putExtra("message", res.getMessage())
                                            .putExtra("type", 0)
                                            .putExtra("result",false));
                                }
                            }
                        });
                        break;
                    case "4":
                        // A type "4" scan is the one that clears screenLocked. It is cleared
                        // before the request is sent.
                        App.getInstance().screenLocked = false;
                        params.put("userid", SessionManager.getUserId());
                        new NetworkRequestUtils().simpleNetworkRequest("kaquanUse", params, 20, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object data) {
                                handleKaquanUse((BaseRes) data);
                            }

                            public void handleKaquanUse(BaseRes<String> res) {
                                context.startActivity(new Intent(context, KaquanResultActivity.class)
                                        .putExtra("type", 1)
                                        .putExtra("time", res.getResult()));
                            }
                        });
                        break;
                    case "5":
                        // Expects a zpid parameter that parses as an integer, for example
                        // "zpid=12" gives 12.
                        int zpid;
                        try {
                            zpid = Integer.parseInt(String.valueOf(params.get("zpid")));
                        } catch (NumberFormatException e) {
                            showCodeDialog(code);
                            return;
                        }
                        context.startActivity(new Intent(context, QuebaoJobInfoActivity.class)
                                .putExtra("zpid", zpid));
                        break;
                    default:
                        break;
                }
            }
            // After any base-URL code that reaches this point, the scan screen is closed, whatever
            // the type.
            if (App.getInstance().getCurrentActivity() instanceof RyanScanActivity) {
                App.getInstance().getCurrentActivity().finish();
            }
        } else if (code.contains("http://") || code.contains("https://")) {
            // While screenLocked is set, external links are refused and scanning can be restarted
            // from the dialog.
            if (App.getInstance().screenLocked) {
                //弹出提示框
                new AlertDialogBuilder(context).createDialog()
                        .setMessage(R.string.hint_for_dialog_scann_barcode_kaquan)
                        .setMessageGravity(Gravity.CENTER)
                        .setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(context instanceof RyanScanActivity) {
                                    ((RyanScanActivity)context).restartScan();
                                }
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else {
                Uri uri = Uri.parse(code);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(it);
                if (App.getInstance().getCurrentActivity() instanceof RyanScanActivity) {
                    App.getInstance().getCurrentActivity().finish();
                }
            }
        } else {
            // Non-URL codes only get a dialog when the context is RyanScanActivity. From any other
            // context they are ignored.
            if(context instanceof RyanScanActivity) {
                new AlertDialogBuilder(context).createDialog()
                        .setMessage(R.string.hint_for_dialog_scann_barcode)
                        .setMessageGravity(Gravity.CENTER)
                        .setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(context instanceof RyanScanActivity) {
                                    ((RyanScanActivity)context).restartScan();
                                }
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        }
    }

    @Override
    public void handleManualCode(String code) {
        // Empty input and input shorter than 4 characters each show their own toast. Only codes of
        // 4 or more characters reach handleCode.
        if(TextUtils.isEmpty(code)) {
            ToastUtils.showLong("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u4e8c\u7ef4\u7801");
            return;
        }
        if(code.length() >= 4) {
            handleCode(code);
        } else {
            ToastUtils.showLong("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u4e8c\u4f4d\u7801");
        }
    }

    public void handleCode(String code) {

    }

    /**
     * Shows the raw code with a choice to keep scanning or leave. Nothing is shown unless the
     * context is RyanScanActivity.
     */
    private void showCodeDialog(String code) {
        if(context instanceof RyanScanActivity) {
            new AlertDialogBuilder(context).createDialog()
                    .setMessageGravity(Gravity.CENTER)
                    .setTitle("\u63d0\u793a")
                    .setMessage(code)
                    .setPositiveButton("\u7ee7\u7eed", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(context instanceof RyanScanActivity) {
                                ((RyanScanActivity)context).restartScan();
                            }
                        }
                    }).setNegativeButton(R.string.hint_for_dialog_exit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)context).finish();
                }
            }).show();
        }
    }

    @Override
    public void uploadContacts(List<ContactsRes> contactses, final MyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", SessionManager.getUserId());
        // Only contactname and mobile are sent for each contact. An empty list still sends the
        // request with an empty contacts array.
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (ContactsRes contactsRes : contactses) {
            Map<String, Object> tmp = new HashMap<>();
            tmp.put("contactname", contactsRes.getContactname());
            tmp.put("mobile", contactsRes.getMobile());
            contacts.add(tmp);
        }

        params.put("contacts", contacts);
        messageModel.loadContacts(params, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object data) {
                handleContactsResult((ContactsRes) data);
            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog is dismissed on every outcome, success or error.
                LoadingDialog.getInstance().dismiss();
                callback.loadingDataError(e);
            }

            public void handleContactsResult(ContactsRes contactRes) {
                LoadingDialog.getInstance().dismiss();
                if (contactRes.getCode() == 20) {
                    // Code 20 with a null or empty result is reported through emptyData, not
                    // loadingDataSuccess.
                    if (contactRes.getResult() == null || contactRes.getResult().size() <= 0) {
                        callback.emptyData();
                    } else {
                        callback.loadingDataSuccess(contactRes);
                    }
                } else {
                    // Non-20 codes go through onError, so the dialog is dismissed and the callback
                    // gets the server message.
                    onError(new Throwable(contactRes.getMessage()));
                }
            }
        });
    }
}
