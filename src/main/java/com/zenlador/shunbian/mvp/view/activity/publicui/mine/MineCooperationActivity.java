/*
 * Shows the user's cooperation records in two swipeable tabs, one for received cooperations and
 * one for initiated ones, and lets the user pay for a tapped record. Each tab has its own recycler
 * list, adapter, empty view and page counter, and all loading goes through loadCooperations with
 * type 1 or 2. Both tabs are fetched again from page 1 on every onResume. Tapping a record stores
 * it in the cooperation field and opens a PayDialog whose handler starts a UnionPay, Alipay or
 * pay-password payment. UnionPay results come back through onActivityResult and Alipay results
 * through payResultHandler, and a successful payment reloads both tabs.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CopperationRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.model.cooperation.CooperationApi;
import com.zenlador.shunbian.mvp.model.cooperation.impl.CooperationApiImpl;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.MineCooperationAdapter;
import com.zenlador.shunbian.mvp.view.adapter.TabPagerAdapter;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.PayPasswordDialog;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ListItemDivider;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.PayDialog;
import com.zenlador.shunbian.view.XRecyclerView;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务功能：合作信息管理
 */

public class MineCooperationActivity extends BaseActivity {
    /**
     * Assigned by MineCooperationActivity_ViewBinding, whose unbind sets both back to null.
     */
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;

    //标签列表视图
    private List<View> pageViews;
    private TabPagerAdapter tabAdapter;
    //收到的合作列表、发起的合作列表
    private LinearLayout receivedEmptyView,sentEmptyView;
    /**
     * The received* members serve tab 0 and request type 1; the sent* members serve tab 1 and
     * request type 2.
     */
    private XRecyclerView receivedList,sentList;
    private MineCooperationAdapter receivedAdapter,sentAdapter;
    private CooperationApi cooperationSource;

    //每个标签页各自的页码
    private int receivedPage,sentPage,currentItem;
    /**
     * Set by showPayDialog; dismissPayDialog acts only once this is non-null.
     */
    PayDialog payDialog;
    /**
     * The record last tapped in either tab. showPayDialog and every payment callback read its
     * amount and trade id, so it must be set before showPayDialog runs.
     */
    private CopperationRes cooperation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_cooperation_layout);
        cooperationSource = new CooperationApiImpl();
        // Index of the tab shown first; 0 is the received tab and 1 the sent tab, following the
        // order of pageViews.
        currentItem = getIntent().getIntExtra("currentItem",0);
        initViews();

    }

    private void initViews() {
        title.setText("");
        pageViews = new ArrayList<>();
        // Each tab inflates its own copy of the shared list layout, and the ids are looked up
        // inside that copy, so the two tabs never share views.
        View receivedContent = LayoutInflater.from(context).inflate(R.layout.public_xrecyclerview_layout,null);
        receivedEmptyView = (LinearLayout) receivedContent.findViewById(R.id.ll_data_nothing);
        ImageView iv_nothing = (ImageView) receivedContent.findViewById(R.id.iv_nothing);
        TextView tv_nothing = (TextView) receivedContent.findViewById(R.id.tv_nothing);
        tv_nothing.setText("");
        receivedList = (XRecyclerView) receivedContent.findViewById(R.id.recycler_view_list);
        // The 1 given here matches the type 1 this tab passes to loadCooperations.
        receivedAdapter = new MineCooperationAdapter(this,1);
        receivedList.setLayoutManager(new LinearLayoutManager(this));
        receivedList.a(new ListItemDivider(context, 1,false));
        receivedList.setLoadingListener(new XRecyclerView.a() {
            @Override
            public void d() {
                // loadCooperations reads receivedPage itself, so the counter must be reset before
                // the call for page 1 to replace the list.
                receivedPage = 1;
                loadCooperations(1,receivedEmptyView,receivedList, receivedAdapter);
            }

            @Override
            public void c() {
                // Incremented before loading, so the next page is requested and its rows are
                // appended.
                receivedPage++;
                loadCooperations(1,receivedEmptyView,receivedList, receivedAdapter);
            }
        });
        // The adapter hands the tapped record to loadingDataSuccess; it is cast to CopperationRes,
        // kept in cooperation and used to open the pay dialog.
        receivedAdapter.setLoadingListener(new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                onCooperationSelected((CopperationRes)object);
            }

            public void onCooperationSelected(CopperationRes cooperationRes) {
                cooperation = cooperationRes;
                showPayDialog();
            }
        });
        receivedList.setAdapter(receivedAdapter);
        pageViews.add(receivedContent);
        View sentContent = LayoutInflater.from(context).inflate(R.layout.public_xrecyclerview_layout,null);
        sentEmptyView = (LinearLayout) sentContent.findViewById(R.id.ll_data_nothing);
        ImageView iv_send = (ImageView) sentContent.findViewById(R.id.iv_nothing);
        TextView tv_send = (TextView) sentContent.findViewById(R.id.tv_nothing);
        tv_send.setText("");
        sentList = (XRecyclerView) sentContent.findViewById(R.id.recycler_view_list);
        // The 2 given here matches the type 2 this tab passes to loadCooperations.
        sentAdapter = new MineCooperationAdapter(this,2);
        sentList.setLayoutManager(new LinearLayoutManager(this));
        sentList.a(new ListItemDivider(context, 1,false));
        sentList.setLoadingListener(new XRecyclerView.a() {
            @Override
            public void d() {
                sentPage = 1;
                loadCooperations(2,sentEmptyView,sentList, sentAdapter);
            }

            @Override
            public void c() {
                sentPage++;
                loadCooperations(2,sentEmptyView,sentList, sentAdapter);
            }
        });
        sentAdapter.setLoadingListener(new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                onCooperationSelected((CopperationRes)object);
            }

            public void onCooperationSelected(CopperationRes cooperationRes) {
                cooperation = cooperationRes;
                showPayDialog();
            }
        });
        sentList.setAdapter(sentAdapter);
        pageViews.add(sentContent);

        // Title order must match pageViews order: the received page was added first.
        tabAdapter = new TabPagerAdapter(new String[]{"我收到的合作", "我发起的合作"},pageViews);
        viewPager.setAdapter(tabAdapter);
        // The starting page is chosen before setupWithViewPager, so the tab strip starts on the
        // same tab.
        viewPager.setCurrentItem(currentItem);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both counters go back to 1 before loading, because loadCooperations reads them. This
        // runs on every resume, including the first one after onCreate, which is where the first
        // data is fetched.
        receivedPage = sentPage = 1;
        loadCooperations(1,receivedEmptyView,receivedList, receivedAdapter);
        loadCooperations(2,sentEmptyView,sentList, sentAdapter);
    }

    /**
     * Requests one page of records of the given type, showing the loading dialog, and feeds the
     * result into the given tab's adapter and list. On an empty result or an error it swaps the
     * list for the empty view.
     */
    private void loadCooperations(final int type,final View emptyView, final XRecyclerView list,final MineCooperationAdapter adapter){
        // The page number is captured at call time, so the callback compares against the page
        // actually requested even if the counter changes before the response arrives.
        final int pageIndex = type == 1 ? receivedPage : sentPage;
        LoadingDialog.getInstance().show();
        Map<String,Object> params = new HashMap<>();
        // The page size of 20 must stay equal to the 20 passed to list.a below.
        params.put("pagesize",20);
        params.put("page",pageIndex);
        params.put("userid", UserUtils.getUserId());
        params.put("type",type);
        cooperationSource.loadCooperationList(params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                onListLoaded((BaseRes<List<CopperationRes>>) object);
            }

            public void onListLoaded(BaseRes<List<CopperationRes>> listBaseRes) {
                LoadingDialog.getInstance().dismiss();
                // Any empty page, including a later one, hides the list and shows the empty view.
                if(listBaseRes.getResult().size() > 0){
                    emptyView.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    // Page 1 replaces the adapter's rows and other pages append them. For example,
                    // page 2 returning 20 rows after a full page 1 leaves 40 items in the adapter.
                    if(pageIndex == 1){
                        adapter.setCooperations(listBaseRes.getResult()).notifyDataSetChanged();
                    }else{
                        adapter.addCooperations(listBaseRes.getResult()).notifyDataSetChanged();
                    }
                    // Passes the requested page, the page size, the number of rows now held and
                    // the server's count.
                    list.a(pageIndex, 20, adapter.getItemCount(), listBaseRes.getCount());
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadingDataError(Throwable e) {
                // The error path always ends with the empty view showing, and then calls C() and
                // z() on the list.
                emptyView.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                list.C();
                list.z();
            }
        });
    }

    /**
     * 显示支付方式选择
     */
    private void showPayDialog() {
        // The amount is converted through its string form, so 12.5 becomes "12.5" and then 12.5f.
        // The same float is captured by the handler and sent as money.
        float amount = Float.valueOf(cooperation.getAmount()+"");
        // PayDialog reports through this handler. Only messages with what 0 do anything, and arg1
        // picks the payment method.
        payDialog = new PayDialog(context, amount, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // A fresh map per message, shared by the branches below; each branch clears it
                // before filling it.
                Map<String,Object> params = new HashMap<>();
                super.handleMessage(msg);
                if (msg.what == 2) {
                } else if (msg.what == 1) {
                } else if (msg.what == 0) {
                    switch (msg.arg1) {
                        case 1://银联支付
                            params.clear();
                            params.put("money", amount);
                            params.put("device", "android");
                            params.put("orderid", cooperation.getTradeid());
                            params.put("type","");
                            params.put("userid", UserUtils.getUserId());
                            // The server creates a UnionPay order and a value from its result is
                            // handed to UPPayAssistEx.startPay. The outcome then arrives in
                            // onActivityResult.
                            new CooperationApiImpl().createUnionPayOrder(params, new RequestCallback() {
                                @Override
                                public void loadingDataSuccess(Object object) {
                                    onOrderCreated((BaseRes<Map<String, Object>>) object);
                                }

                                public void onOrderCreated(BaseRes<Map<String, Object>> response) {
                                    UPPayAssistEx.startPay(context, null, null
                                            , response.getResult().get("").toString(), "");
                                }

                                // Dismisses the pay dialog whenever RequestCallback invokes
                                // finalCallBack for this request.
                                @Override
                                public void finalCallBack() {
                                    super.finalCallBack();
                                    dismissPayDialog();
                                }
                            });
                            break;
                        case 2://支付宝支付
                            params.clear();
                            params.put("money", amount);
                            params.put("device", "android");
                            params.put("orderid", cooperation.getTradeid());
                            params.put("type","");
                            params.put("userid", UserUtils.getUserId());
                            new CooperationApiImpl().createAlipayOrder(params, new RequestCallback() {
                                @Override
                                public void loadingDataSuccess(Object object) {
                                    onOrderCreated((BaseRes<Map<String, Object>>) object);
                                }

                                public void onOrderCreated(final BaseRes<Map<String, Object>> response) {
                                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs
                                    // on a new thread. The result map is posted to
                                    // payResultHandler with what set to -1, so it is handled on
                                    // the main thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Selects the Alipay SDK sandbox environment before
                                            // the PayTask is built.
                                            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                                            Map<String, String> payResult = new PayTask((Activity) MineCooperationActivity.this.context)
                                                    .payV2(response.getResult().get("data").toString(), true);
                                            Message resultMessage = new Message();
                                            resultMessage.what = -1;
                                            resultMessage.obj = payResult;
                                            payResultHandler.sendMessage(resultMessage);
                                        }
                                    }).start();
                                }

                                @Override
                                public void finalCallBack() {
                                    super.finalCallBack();
                                    dismissPayDialog();
                                }
                            });
                            break;
                        case 3://支付密码支付
                            // Asks for the pay password; cancelling only shows a toast and sends
                            // nothing.
                            PayPasswordDialog.Builder inputPasswordDialog = new PayPasswordDialog.Builder(context
                                    , 129, null
                                    , "");
                            inputPasswordDialog.setMessage("").setOnConfirmListener(new PayPasswordDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(String input) {
                                    params.clear();
                                    params.put("userid", UserUtils.getUserId());
                                    // Only the Md5Utils hash of the entered password is sent,
                                    // together with the record's trade id.
                                    params.put("paypwd", Md5Utils.md5(input));
                                    params.put("tradeid", cooperation.getTradeid());
                                    new CooperationApiImpl().payByPassword(params, new RequestCallback() {
                                        @Override
                                        public void loadingDataSuccess(Object object) {
                                            onPaid((BaseRes) object);
                                        }

                                        public void onPaid(BaseRes baseRes) {
                                            // On success both tabs are reloaded with their current
                                            // page counters, and the server's message is shown.
                                            loadCooperations(1,receivedEmptyView,receivedList, receivedAdapter);
                                            loadCooperations(2,sentEmptyView,sentList, sentAdapter);
                                            ToastUtils.show(baseRes.getMessage());
                                        }

                                        @Override
                                        public void loadingDataError(Throwable throwable) {
                                            // The error path dismisses the pay dialog and shows
                                            // the exception's message.
                                            dismissPayDialog();
                                            ToastUtils.show(throwable.getMessage());
                                        }
                                    });
                                }
                            }).setOnCancelListener(new PayPasswordDialog.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    ToastUtils.show("您已取消支付!");
                                }
                            }).setTitle("输入您的支付密码").show(false);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked; any result that carries data is read for the
        // pay_result extra. A value matching neither branch only dismisses the pay dialog.
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            dismissPayDialog();
            if (str.equalsIgnoreCase("cancel")) {
                ToastUtils.show("您已取消支付!");
            } else if (str.equalsIgnoreCase("sucess")) {//success
                ToastUtils.show("");
                loadCooperations(1,receivedEmptyView,receivedList, receivedAdapter);
                loadCooperations(2,sentEmptyView,sentList, sentAdapter);
            }
        }
    }

    /**
     * Dismisses the static PayDialog.dialog, guarded by both the instance field and the static
     * reference.
     */
    private void dismissPayDialog() {
        if (payDialog != null && PayDialog.dialog != null) {
            PayDialog.dialog.dismiss();
        }
    }

    /**
     * Created when the activity is constructed on the main thread, so handleMessage runs there and
     * may touch views. Only what -1, sent by the Alipay thread, is handled.
     */
    private Handler payResultHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    Map payResult = (Map) msg.obj;
                    dismissPayDialog();
                    // Each branch compares the SDK's resultStatus string. The toasts mark 6001 as
                    // a user cancel and 6002 as a network error. 9000 also reloads both tabs, and
                    // 8000 and 6004 only show a toast.
                    if(payResult.get("resultStatus").toString().equals("6001")){
                        ToastUtils.show("用户已取消操作!");

                    }else if(payResult.get("resultStatus").toString().equals("9000")){
                        ToastUtils.show("订单支付成功!");
                        loadCooperations(1,receivedEmptyView,receivedList, receivedAdapter);
                        loadCooperations(2,sentEmptyView,sentList, sentAdapter);

                    }else if(payResult.get("resultStatus").toString().equals("6002")){
                        ToastUtils.show("网络连接出错!");

                    }else if(payResult.get("resultStatus").toString().equals("8000")){
                        ToastUtils.show("");

                    }else if(payResult.get("resultStatus").toString().equals("6004")){
                        ToastUtils.show("");
                    }
                    break;
            }
        };
    };
}
