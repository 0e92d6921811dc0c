/*
 * Bottom popup for paying an order by WeChat or Alipay. The RadioGroup listener sets payType, and
 * confirm builds a request map with the order id and user id and asks the server for payment data.
 * On the Alipay path the returned order string goes to PayTask on a new thread, and the result map
 * returns through the Handler to the RequestCallback as 1 or 0. On the WeChat path the returned
 * fields are copied into a PayReq and sent through wxApi. setOrderInfo has to be called before
 * confirm, because orderId is read only there.
 */
package com.zenlador.shunbian.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PaySelectPopWin extends PopupWindow implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_quit)
    ImageView tvQuit;
    @BindView(R.id.rb_weixin)
    HandyTextView rbWeixin;
    @BindView(R.id.rb_alipay)
    HandyTextView rbAlipay;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.container_picker)
    LinearLayout containerPicker;
    @BindView(R.id.ll_contentView)
    RelativeLayout llContentView;

    private Context context;
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    /**
     * Stays 0 until a radio button is checked; any value except 2 takes the WeChat path on
     * confirm.
     */
    private int payType; // 支付方式：1微信 2支付宝

    private Integer orderId;
    /**
     * Created with new Handler() in the constructor, so it posts to the looper of the constructing
     * thread, and the constructor must run on a thread that has a looper. It moves the Alipay
     * result from the pay thread back to that thread.
     */
    private Handler handler;
    private RequestCallback payCallback;

    public PaySelectPopWin(Context context) {
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, null);
        // Alipay's result map comes back from its pay thread; the callback gets 1 for paid
        // ("9000"), else 0.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (payCallback != null) {
                    payCallback.loadingDataSuccess("9000".equals(((Map<String, String>) msg.obj).get("resultStatus")) ? 1 : 0);
                }
            }
        };
        // ButterKnife.bind must run before the RadioGroup listener is set, because rgType is null
        // until it is bound.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_pay_select, null);
        ButterKnife.bind(this, contentView);
        rgType.setOnCheckedChangeListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** Only the order id goes into the payment request. */
    public PaySelectPopWin setOrderInfo(int amount, int smsTimes, Integer orderId) {
        this.orderId = orderId;
        return this;
    }

    public PaySelectPopWin setPayCallback(RequestCallback payCallback) {
        this.payCallback = payCallback;
        return this;
    }

    /**
     * Shows the popup at the bottom of the activity's decor view without an entry animation.
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.tv_quit, R.id.bt_confirm, R.id.container_picker, R.id.ll_contentView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quit:
                dismissWithAnimation();
                break;
            case R.id.bt_confirm://确定
                // The same four fields go to both endpoints; orderId may be null when setOrderInfo
                // was never called.
                Map<String, Object> map = new HashMap<>();
                map.put("device", "APP");
                map.put("orderid", orderId);
                map.put("payType", "APP");
                map.put("userid", SessionManager.getUserId());
                if(payType == 2){
                    new NetworkRequestUtils().simpleNetworkRequest("getAliPay", map, new MyCallback() {
                        @Override
                        public void loadingDataSuccess(Object baseRes) {
                            handleAliPay((BaseRes) baseRes);
                        }
                        public void handleAliPay(final BaseRes<String> res) {

                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // Casts context to Activity, so the popup must be built with
                                    // an Activity. payV2 runs on this separate thread rather than
                                    // the main thread.
                                    PayTask alipay = new PayTask((Activity) context);
                                    Map<String, String> result = alipay.payV2(res.getResult(), true);
                                    Log.e("--hh", res.getResult().toString());
                                    Message msg = new Message();
                                    msg.what = -1;
                                    msg.obj = result;
                                    // Sends the raw result map, and handleMessage reads its
                                    // resultStatus on the Handler's thread.
                                    handler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    });
                } else {
                    new NetworkRequestUtils().simpleNetworkRequest("getWeiPay", map, new MyCallback() {
                        @Override
                        public void loadingDataSuccess(Object baseRes) {
                            handleWeiPay((BaseRes) baseRes);
                        }
                        public void handleWeiPay(final BaseRes<Map<String,String>> res){
                            Map<String, String> map = res.getResult();
                            // A null or empty result sends no WeChat request, and no callback is
                            // made.
                            if(map != null && map.size() > 0) {
                                com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
                                req.appId = map.get("appid");
                                req.partnerId  = map.get("partnerid");
                                req.prepayId = map.get("prepayid");
                                req.packageValue = map.get("package");
                                req.nonceStr = map.get("noncestr");
                                req.timeStamp = map.get("timestamp");
                                req.sign = map.get("sign");
                                wxApi.sendReq(req);
                            }
                        }
                    });
                }
                // Dismisses right after the request is issued without waiting for the reply; the
                // network callbacks still run afterwards and use this object's handler and wxApi.
                dismissWithAnimation();
                break;
            // Taps on the picker container itself, outside its child controls, also close the
            // popup.
            case R.id.container_picker:
                dismissWithAnimation();
                break;
            case R.id.ll_contentView://点击菜单框部分
                dismissWithAnimation();
                break;
        }
    }

    /**
     * Same slide-down as the picker popup, but over 200 ms; dismiss() runs only when the slide
     * ends.
     */
    public void dismissWithAnimation(){
        TranslateAnimation trabsAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF,1);
        trabsAnim.setDuration(200);
        trabsAnim.setInterpolator(new AccelerateInterpolator());
        trabsAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerPicker.startAnimation(trabsAnim);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Other ids leave payType unchanged.
        switch (checkedId){
            case R.id.rb_weixin: this.payType = 1; break;
            case R.id.rb_alipay: this.payType = 2; break;
        }
    }
}
