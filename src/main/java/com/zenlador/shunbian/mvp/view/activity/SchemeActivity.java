/*
 * Acts as the launch screen: it shows a logo, asks for permissions and, once the permission
 * callback fires, reads any deep-link URI into the "scheme" preferences and the feedId field. It
 * then loads a saved splash image if one exists and runs the update check. One second after the
 * check's final callback it routes to the welcome, home or login screen. startAndFinish carries
 * feedId to that screen as the "feedid" extra and finishes this one. DbService is started straight
 * after the permission request is issued, without waiting for its result.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gt.utils.PermissionUtils;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.contract.UpdateContract;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UpdateCheckPresenter;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.service.DbService;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;

import java.io.File;

public class SchemeActivity extends KmsActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    private UpdateContract launchPresenter;
    private UserContract userPresenter;
    private Context context;
    /**
     * Parsed from a "userid=feeddetail?feedid=N" query; stays 0 when absent.
     */
    private int feedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_logo);
        ButterKnife.bind(this);

        context = this;
        launchPresenter = new UpdateCheckPresenter(context);
        userPresenter = new UserPresenter(null);

        SpUtils.initDefaults();
        /**
         * 申请权限。
         */
        PermissionUtils.request(SchemeActivity.this, 8, new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(int... requestCode) {

                // handleSchemeIntent returns true on every path, so this line only parses the link
                // and the launch goes on.
                if (!handleSchemeIntent(getIntent())) return;


                File imageFile = new File(AppConfig.splashImagePath);
                //  DiskCacheStrategy.NONE：表示不缓存任何内容。
                if (imageFile.exists() && imageFile.length() != 0) {
                    Glide.with(SchemeActivity.this).load(imageFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLogo);
                }

                // The success hook is empty; routing happens only in finalCallBack.
                launchPresenter.checkUpdate(new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object o) {
                    }

                    @Override
                    public void finalCallBack() {
                        // The 1000 ms delay keeps the logo on screen for at least a second after
                        // the update check ends.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (SessionManager.getFirstLogin() == 0) {
                                    // first_login is saved as 1 before the welcome screen is
                                    // opened.
                                    SpUtils.saveInt("first_login", 1);
                                    startAndFinish(WelcomeActivity.class);
                                } else if (SessionManager.isLoginOn()) {
                                    loadUserThenEnter();
                                } else {
                                    startAndFinish(UserLoginActivity.class);
                                }
                            }
                        }, 1000);

                    }
                });
            }
        });

        startService(new Intent(context, DbService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Success and error both lead to HomeActivity, and enterHome does not use the returned user.
     */
    private void loadUserThenEnter() {
        userPresenter.autoLogin(new MyCallback<UserBeanRes>() {
            @Override
            public void loadingDataSuccess(UserBeanRes response) {
                enterHome(response);
            }

            private void enterHome(UserBeanRes user) {
                startAndFinish(HomeActivity.class);
            }

            @Override
            public void loadingDataError(Throwable e) {
                startAndFinish(HomeActivity.class);
            }
        });
    }

    /**
     * Every exit from this screen goes through here, so feedId is always passed on, Glide's memory
     * cache is cleared, and the fade animation is applied right after finish().
     */
    private void startAndFinish(Class<? extends KmsActivity> clazz) {
        startActivity(new Intent(context,clazz).putExtra("feedid",feedId));
        Glide.get(context).clearMemory();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Returns true without changes when the intent has no data; only the "quebao" scheme is
     * parsed. Any exception is caught and printed, so a bad link can leave values that were
     * already committed in place.
     */
    private boolean handleSchemeIntent(Intent intentParam) {
        Intent intent = intentParam;
        Uri uri = intent.getData();
        if (uri == null)
            return true;
        if ("quebao".equals(uri.getScheme())) {
            Log.e("================>", "scheme: " + uri.getScheme());
            Log.e("================>", "host: " + uri.getHost());
            Log.e("================>", "port: " + uri.getPort());
            Log.e("================>", "path: " + uri.getPath());
            Log.e("================>", "queryString: " + uri.getQuery());
            Log.e("================>", "queryParameter: " + uri.getQueryParameter("key"));
            try {
                String schemePath = uri.getPath();
                String schemeQuery = uri.getQuery() != null ? uri.getQuery() : "";
                // For "userid=feeddetail?feedid=42", splitting on "?" gives ["userid=feeddetail",
                // "feedid=42"], and splitting the last part on "=" gives feedId 42. A non-numeric
                // id throws into the outer catch, which skips all routing below.
                if (schemeQuery.contains("userid=feeddetail?feedid")) {
                    String[] schemeQuerys = schemeQuery.split("\\?");
                    String[] feedIdStrs = schemeQuerys[schemeQuerys.length - 1].split("=");
                    feedId = feedIdStrs.length > 1 ? Integer.valueOf(feedIdStrs[feedIdStrs.length - 1]) : 0;
                }
                if (schemePath == null)
                    return true;
                // The path "/15/3" splits to ["", "15", "3"], giving xid 15 and xtype "3". A
                // non-numeric segment writes nothing here, and the named routes below still apply.
                String[] arrayStr = schemePath.split("/");
                if (arrayStr.length >= 3) {
                    try {
                        int xid = Integer.valueOf(arrayStr[1]);
                        String xtype = arrayStr[2];
                        SharedPreferences pref = getSharedPreferences("scheme", context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = pref.edit();
                        edit.putInt("xid", xid);
                        edit.putString("xtype", xtype);
                        edit.commit();
                    } catch (NumberFormatException e) {
                        // Not a numeric id; handled by the named routes below.
                    }
                }

                // The checks are substring tests taken in order, so the first match wins. Each one
                // can overwrite the xid and xtype written by the numeric-path block above.
                if (schemePath.contains("zpdetail")) {
                    String[] id = schemeQuery.split("=");
                    // Takes the text after the last "=": "id=9" gives xid 9 with xtype "6", and a
                    // query with no "=" gives 0.
                    int mid = id.length > 1 ? Integer.valueOf(id[id.length - 1]) : 0;
                    SharedPreferences pref = getSharedPreferences("scheme", context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putInt("xid", mid);
                    edit.putString("xtype", "6");
                    edit.commit();
                } else if (schemePath.contains("/push2")) {
                    // The query without "message=" is Base64-decoded with the default charset and
                    // stored as pushMessage; invalid Base64 throws into the outer catch and
                    // nothing is saved.
                    String pushmessage = schemeQuery.replace("message=", "");
                    byte[] tdata = Base64.decode(pushmessage.getBytes(), Base64.DEFAULT);
                    String txt = new String(tdata);
                    SpUtils.saveString("pushMessage", new String(txt.getBytes()));
                } else if (schemePath.contains("/qbmt")) {
                    SharedPreferences pref = getSharedPreferences("scheme", context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    // The qbmt and qxb routes store a fixed xid of 100 and differ only in xtype.
                    edit.putInt("xid", 100);
                    edit.putString("xtype", "qbmt");
                    edit.commit();
                } else if (schemePath.contains("/qxb")) {
                    SharedPreferences pref = getSharedPreferences("scheme", context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putInt("xid", 100);
                    edit.putString("xtype", "qxb");
                    edit.commit();
                } else if (schemePath.contains("/fankui")) {
                    // Needs two "&"-separated parts: "back=5&d=abc" stores xid 5, fdate "abc" and
                    // xtype "7". With only one part, id[1] throws and nothing is written.
                    String[] id = schemeQuery.split("&");
                    String[] backId = id[0].split("=");
                    String[] fdata = id[1].split("=");
                    int back = backId.length > 1 ? Integer.valueOf(backId[backId.length - 1]) : 0;
                    String dateStr = fdata.length > 1 ? fdata[fdata.length - 1] : "";
                    SharedPreferences pref = getSharedPreferences("scheme", context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putInt("xid", back);
                    edit.putString("fdate", dateStr);
                    edit.putString("xtype", "7");
                    edit.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only parses the new link into preferences and feedId; navigation is not restarted, and
        // getIntent() still returns the original intent.
        handleSchemeIntent(intent);
    }
}
