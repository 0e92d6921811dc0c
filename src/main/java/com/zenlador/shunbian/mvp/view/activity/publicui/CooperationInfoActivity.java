/*
 * Shows one cooperation trade between two users and offers only the actions that the trade's
 * status and the viewer's role allow. onCreate reads the role, a serialized CopperationRes and a
 * bare trade id from the Intent, and loadData then picks one of three load modes: fetch by the
 * object's trade id, render the passed object as it is, or fetch by the bare id. showTradeInfo
 * fills the fields and calls showStatusActions to rebuild the button bar. Each action calls
 * CooperationApiImpl, writes the next status into the shared cooperation object and reruns
 * loadData. Payment goes through PayDialog, whose Handler sends the user to UnionPay, Alipay or a
 * balance payment, and payment results are routed to returnAfterAction, which branches on
 * loadMode.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CopperationRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.model.biz.CooperationApi;
import com.zenlador.shunbian.mvp.model.biz.impl.CooperationApiImpl;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.MineCooperationActivity;
import com.zenlador.shunbian.mvp.view.adapter.TimetableAdapter;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.MoneyUtils;
import com.zenlador.shunbian.utils.PayPasswordDialog;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.InputDialog;
import com.zenlador.shunbian.view.LineItemDecoration;
import com.zenlador.shunbian.view.PayDialog;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

/**
 * .==组合合作详情界面==
 */

public class CooperationInfoActivity extends BaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null until that
     * call returns and must not be touched in field initializers.
     */
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.nick_text)
    TextView nickText;
    @BindView(R.id.hz_content)
    TextView hzContent;
    @BindView(R.id.cycle)
    TextView cycle;
    @BindView(R.id.time_limit)
    TextView timeLimit;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.number_text)
    TextView numberText;

    @BindView(R.id.timetable)
    RecyclerView timetable;

    @BindView(R.id.timetable_title)
    TextView timetableTitle;

    @BindView(R.id.rule)
    TextView rule;

    /**
     * The three action slots. Each one sits inside its own wrapper, and the third ancestor of bn1
     * is the shared bar. showStatusActions hides the bar and all slots, and setActionButton
     * reveals one slot together with its third ancestor.
     */
    @BindView(R.id.bn1)
    TextView bn1;
    @BindView(R.id.bn2)
    TextView bn2;
    @BindView(R.id.bn3)
    TextView bn3;

    /**
     * This panel is made visible in statuses 3, 6 and 9 when the trade carries a non-empty remark.
     * showStatusActions never sets it back to GONE.
     */
    @BindView(R.id.reason)
    LinearLayout reason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_reason_time)
    TextView tvReasonTime;

    /**
     * Created in initView with the viewer's role. loadData fills it with the trade's payment log
     * list and a status value.
     */
    private TimetableAdapter timetableAdapter;

    /**
     * The trade on screen. Load modes 1 and 3 replace it with the server result. The action
     * callbacks change its status or trade id in place before calling loadData again, so every
     * render reads this one shared object.
     */
    private CopperationRes cooperation;
    private CooperationApi api;
    /**
     * Read from the "type" extra, defaulting to 0. A value of 0 matches neither role branch, so
     * showTradeInfo takes the toUser side and statuses 1, 2 and 10 offer no buttons at all.
     */
    private int role;//1-接收人；2-发起人
    /**
     * Read from the "tradeid" extra, defaulting to 0. It is used only for the mode 3 request and
     * is overwritten after a successful balance payment.
     */
    private int tradeId;//交易id
    /**
     * Set on every loadData call and read by returnAfterAction. It stays 0 until loadData first
     * runs, and returnAfterAction does nothing for 0.
     */
    private int loadMode;//加载模式 1-按订单号刷新数据;2-页面参数构造;3-按传入的交易id请求

    /**
     * Replaced on each showPayDialog call. dismissPayDialog uses this field only as a null check
     * and closes the static PayDialog.dialog.
     */
    PayDialog payDialog;// 交易支付的弹框

    /**
     * The order matters here. ButterKnife.bind must come before initView because initView touches
     * bound views, and initView must come before loadData because loadData pushes rows into the
     * adapter that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation_info_layout);
        ButterKnife.bind(this);

        // The extras are "type" for the role, "cr" for the serialized trade and "tradeid" for the
        // id. Any of them may be absent, and loadData decides what to do from which ones are
        // present.
        role = getIntent().getIntExtra("type", 0);
        cooperation = (CopperationRes) getIntent().getSerializableExtra("cr");
        tradeId = getIntent().getIntExtra("tradeid", 0);
        api = new CooperationApiImpl();
        initView();
        loadData();
    }

    /**
     * Sets up the header button and the timetable list. The adapter receives the role so it can
     * draw rows from the receiver's or the initiator's side.
     */
    private void initView() {
        timetableAdapter = new TimetableAdapter(context,role);
        prompt.setText(Html.fromHtml(getResources().getString(R.string.launch_hz_prompt)));
        // The header's right button opens WebUrls.ACTION_BUTTON_URL in CustomWebViewActivity.
        setRightButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CustomWebViewActivity.class).putExtra("url", WebUrls.ACTION_BUTTON_URL));
            }
        });
        timetable.setLayoutManager(new LinearLayoutManager(this));
        timetable.addItemDecoration(new LineItemDecoration(context, LinearLayoutManager.VERTICAL, false));
        timetable.setAdapter(timetableAdapter);
        // Nested scrolling is turned off so the list moves with the surrounding page and does not
        // scroll on its own.
        timetable.setNestedScrollingEnabled(false);
    }

    /**
     * Runs at startup and again after every successful action, and the load mode is recomputed
     * each time. For example, if the receiver accepts trade 57, the callback sets status 2 and
     * calls this method. Because the id is non-zero, mode 1 refetches the trade, and the server's
     * status replaces the one written locally.
     */
    private void loadData() {
        if (cooperation != null) {
            // A non-zero id means the trade already exists on the server. The passed object
            // supplies only the id, and all the data shown comes from the fetch.
            if (cooperation.getTradeid() != 0) {// 根据订单id请求交易信息
                loadMode = 1;
                ((View) numberText.getParent()).setVisibility(View.VISIBLE);
                numberText.setText(cooperation.getTradeid() + "");
                Map<String, Object> map = new HashMap<>();
                map.put("tradeid", cooperation.getTradeid());
                api.getTradeDetail(map, new RequestCallback<BaseRes<CopperationRes>>() {
                    @Override
                    public void loadingDataSuccess(BaseRes<CopperationRes> res) {
                        // The server result replaces the whole object, including the status and
                        // the user objects that showTradeInfo and the click handlers read.
                        cooperation = res.getResult();
                        showTradeInfo();
                        // The rows are drawn with the server's status, so the schedule follows the
                        // trade's real state.
                        timetableAdapter.setData(res.getResult().getPaylogList(), cooperation.getStatus()).notifyDataSetChanged();
                    }
                });
            } else {// 页面参数重新构造交易信息
                // An id of 0 means the trade has never been saved. The screen is built from the
                // passed object alone, without a request, and the status 0 pay action creates the
                // trade on the server when it is tapped.
                loadMode = 2;
                ((View) numberText.getParent()).setVisibility(View.GONE);
                prompt.setVisibility(View.GONE);
                showTradeInfo();
                // Rows are pushed only when the list has entries. Status 0 is passed to the
                // adapter whatever status the object holds.
                if (cooperation.getPaylogList().size() > 0) {
                    timetableAdapter.setData(cooperation.getPaylogList(), 0).notifyDataSetChanged();
                }
            }
        } else {// 根据传入的交易id请求交易信息
            // No object was passed, so the trade is fetched by the extra id. The result replaces
            // cooperation, so later actions work on a complete server object.
            loadMode = 3;
            Map<String, Object> map = new HashMap<>();
            map.put("tradeid", tradeId);
            api.getTradeDetail(map, new RequestCallback<BaseRes<CopperationRes>>() {
                @Override
                public void loadingDataSuccess(BaseRes<CopperationRes> res) {
                    cooperation = res.getResult();
                    showTradeInfo();
                    timetableAdapter.setData(res.getResult().getPaylogList(), cooperation.getStatus()).notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Requires a non-null cooperation that holds the user object for the viewer's side: fromUser
     * for role 1 and toUser for any other role. It resets the action bar first, then fills the
     * text fields.
     */
    private void showTradeInfo() {
        showStatusActions();
        // The amount goes through MoneyUtils.format before it is shown.
        priceText.setText(MoneyUtils.format(cooperation.getAmount()) + "");
        // The receiver sees the initiator's name and a heading for expected receipts. Any other
        // role sees the other party's name and a heading for expected payments.
        if (role == 1) {// 接收人
            nickText.setText(cooperation.getFromUser().getUsername());
            timetableTitle.setText("预计收款时间");
        } else {
            nickText.setText(cooperation.getToUser().getUsername());
            timetableTitle.setText("预计付款时间");
        }
        hzContent.setText(cooperation.getContent());
        // A nested ternary picks the label: paycycle 1, then 2, then 3, then any other value.
        cycle.setText(cooperation.getPaycycle() == 1 ? "按天付劳务费" : (cooperation.getPaycycle() == 2 ? "" : (cooperation.getPaycycle() == 3 ? "" : "")));
        timeLimit.setText(cooperation.getGongqi() + "");
        // Cuts the last three characters off the start time. For example, a value shaped
        // "YYYY-MM-DD HH:MM:SS" becomes "YYYY-MM-DD HH:MM". A null value gives an empty label, and
        // a string shorter than three characters makes substring throw.
        startTime.setText(cooperation.getStarttime() == null ? "" : cooperation.getStarttime().substring(0, cooperation.getStarttime().length() - 3));
        numberText.setText(cooperation.getTradeid() + "");
    }

    /**
     * Hides the bar and all three slots, then lets the matching status case enable up to three
     * slots through setActionButton, which also shows the bar again. Statuses 4, 5, 7, 8, unknown
     * values, and the role branches that add nothing leave the bar hidden. It runs on every
     * render, so the previous status's buttons never stay visible.
     */
    private void showStatusActions() {
        ((View) bn1.getParent().getParent().getParent()).setVisibility(View.GONE);
        ((View) bn1.getParent()).setVisibility(View.GONE);
        ((View) bn2.getParent()).setVisibility(View.GONE);
        ((View) bn3.getParent()).setVisibility(View.GONE);
        // The successful action callbacks below each write the next status locally before calling
        // loadData. In status 1, decline sets 3 and accept sets 2. In statuses 1 and 10, cancel
        // sets 9. In status 2, terminate sets 6 and finish sets 5.
        switch (cooperation.getStatus()) {
            case 0:// 发起人待支付
                title.setText("");
                // If the trade has never been saved (id 0), it is first created from the local
                // fields. The returned id is stored, so a second tap takes the saved path and
                // opens the pay dialog directly.
                setActionButton(bn3, "", new View.OnClickListener() {// 付款
                    @Override
                    public void onClick(View view) {
                        if (cooperation.getTradeid() == 0) {// 之前没有保存过
                            Map<String, Object> map = new HashMap<>();
                            // The amount is cast to int before it is sent, so any fractional part
                            // would be cut toward zero.
                            map.put("amount", (int) cooperation.getAmount());
                            map.put("content", cooperation.getContent());
                            map.put("fromuserid", UserUtils.getUserId());
                            map.put("", cooperation.getGongqi());
                            map.put("paycycle", cooperation.getPaycycle());
                            map.put("starttime", cooperation.getStarttime());
                            map.put("touserid", cooperation.getToUser().getUserid());
                            new CooperationApiImpl().createTrade(map, new RequestCallback<BaseRes<Map<String, String>>>() {
                                @Override
                                public void loadingDataSuccess(BaseRes<Map<String, String>> res) {
                                    // The server returns the new id as a string under "tradeid",
                                    // and Integer.valueOf throws if it is not numeric. Storing it
                                    // on cooperation makes later taps and refreshes treat the
                                    // trade as saved.
                                    cooperation.setTradeid(Integer.valueOf(res.getResult().get("tradeid")));
                                    numberText.setVisibility(View.VISIBLE);
                                    numberText.setText(cooperation.getTradeid()+"");
                                    showPayDialog();
                                }
                            });
                        } else {// 之前已经保存过
                            numberText.setVisibility(View.VISIBLE);
                            numberText.setText(cooperation.getTradeid() + "");
                            showPayDialog();
                        }
                    }
                });
                // In status 0 the rule link is made visible and opens WebUrls.HZ_RULE_URL. No
                // other status hides it again.
                rule.setVisibility(View.VISIBLE);
                rule.setText(Html.fromHtml(getString(R.string.hint_hz_rule)));// 交易规则
                rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, CustomWebViewActivity.class).putExtra("url", WebUrls.HZ_RULE_URL));
                    }
                });
                break;
            case 1:// 待接收人确认
                title.setText("");
                // In the receiver's view of a pending trade, bn1 declines, bn2 phones the other
                // party and bn3 accepts.
                if (role == 1) { // 接收人确认页
                    setActionButton(bn1, "", new View.OnClickListener() {// 放弃
                        @Override
                        public void onClick(View view) {
                            // Declining asks for a reason of at most 100 characters. An empty
                            // reason only shows a toast, sends nothing and leaves the status
                            // unchanged.
                            new InputDialog(context)
                                    .setTitle("确认放弃本次合作吗？")
                                    .setHint("请填写放弃合作的理由")
                                    .setMaxLength(100)
                                    .setCallback(new RequestCallback<String>() {
                                        @Override
                                        public void loadingDataSuccess(String reason) {
                                            if (TextUtils.isEmpty(reason)) {
                                                ToastUtils.show("请输入放弃合作的理由");
                                            } else {
                                                Map<String, Object> map = new HashMap<>();
                                                // A refusal is sent as agree=false together with the
                                                // reason under getremark. On success the status
                                                // becomes 3 locally, and loadData then refetches
                                                // because the trade has an id.
                                                map.put("agree", false);
                                                map.put("tradeid", cooperation.getTradeid());
                                                map.put("userid", UserUtils.getUserId());
                                                map.put("getremark", reason);
                                                new CooperationApiImpl().confirmTrade(map, new RequestCallback<BaseRes>() {
                                                    @Override
                                                    public void loadingDataSuccess(BaseRes res) {
                                                        ToastUtils.show(res.getMessage());
                                                        cooperation.setStatus(3);
                                                        loadData();
                                                    }
                                                });
                                            }
                                        }
                                    }).show();
                        }
                    });
                    setActionButton(bn2, "", new View.OnClickListener() {// 电话
                        @Override
                        public void onClick(View view) {
                            if (role == 1) {
                                // Phones the other party: fromUser for the receiver and toUser
                                // otherwise. The tel field is used first, and mobile is used when
                                // tel is empty.
                                callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                            } else {
                                callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                            }
                        }
                    });
                    setActionButton(bn3, "", new View.OnClickListener() {// 同意
                        @Override
                        public void onClick(View view) {
                            // Accepting goes through a confirmation dialog whose negative listener
                            // is empty, so only the positive button sends a request.
                            new ConfirmDialog(context).builder()
                                    .setMessage("确认同意本次合作吗?")
                                    .setPositiveButton("", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Map<String, Object> map = new HashMap<>();
                                            // Acceptance is sent as agree=true with no remark. On
                                            // success the status becomes 2 locally before the
                                            // refresh.
                                            map.put("agree", true);
                                            map.put("tradeid", cooperation.getTradeid());
                                            map.put("userid", UserUtils.getUserId());
                                            new CooperationApiImpl().confirmTrade(map, new RequestCallback<BaseRes>() {
                                                @Override
                                                public void loadingDataSuccess(BaseRes res) {
                                                    ToastUtils.show(res.getMessage());
                                                    cooperation.setStatus(2);
                                                    loadData();
                                                }
                                            });
                                        }
                                    }).setNegativeButton("", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).show();
                        }
                    });
                } else if (role == 2) {// 发起人页
                    // In the initiator's view of a pending trade, bn2 cancels and bn3 contacts the
                    // other party. bn1 stays hidden.
                    setActionButton(bn2, "", new View.OnClickListener() {// 取消
                        @Override
                        public void onClick(View view) {
                            new InputDialog(context)
                                    .setTitle("确认取消本次合作吗？")
                                    .setHint("请填写取消合作的理由")
                                    .setMaxLength(100)
                                    .setCallback(new RequestCallback<String>() {
                                        @Override
                                        public void loadingDataSuccess(String reason) {
                                            if (TextUtils.isEmpty(reason)) {
                                                ToastUtils.show("请输入取消合作的理由");
                                            } else {
                                                Map<String, Object> map = new HashMap<>();
                                                // Cancelling sends no agree flag, only the trade id,
                                                // the user id and the reason. On success the status
                                                // becomes 9.
                                                map.put("tradeid", cooperation.getTradeid());
                                                map.put("userid", UserUtils.getUserId());
                                                map.put("getremark", reason);
                                                new CooperationApiImpl().cancelTrade(map, new RequestCallback<BaseRes>() {
                                                    @Override
                                                    public void loadingDataSuccess(BaseRes res) {
                                                        ToastUtils.show(res.getMessage());
                                                        cooperation.setStatus(9);
                                                        loadData();
                                                    }
                                                });
                                            }
                                        }
                                    }).show();
                        }
                    });
                    setActionButton(bn3, "", new View.OnClickListener() {// 联系对方
                        @Override
                        public void onClick(View view) {
                            if (role == 1) {
                                callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                            } else {
                                callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                            }
                        }
                    });
                }
                break;
            case 2:// 待发起人确认完成
                title.setText("");
                // In status 2 the receiver gets only a contact button. The initiator gets
                // terminate, phone and finish.
                if (role == 1) {
                    setActionButton(bn3, "", new View.OnClickListener() {// 联系对方
                        @Override
                        public void onClick(View view) {
                            if (role == 1) {
                                callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                            } else {
                                callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                            }
                        }
                    });
                } else if (role == 2) {
                    // Terminating calls the same cancelTrade endpoint with the same three fields
                    // as cancelling. Only the local status written on success differs: 6 here
                    // instead of 9.
                    setActionButton(bn1, "", new View.OnClickListener() {// 终止
                        @Override
                        public void onClick(View view) {
                            new InputDialog(context)
                                    .setTitle("确认终止本次合作吗？")
                                    .setHint("请填写终止合作的理由")
                                    .setMaxLength(100)
                                    .setCallback(new RequestCallback<String>() {
                                        @Override
                                        public void loadingDataSuccess(String reason) {
                                            if (TextUtils.isEmpty(reason)) {
                                                ToastUtils.show("请输入终止合作的理由");
                                            } else {
                                                Map<String, Object> map = new HashMap<>();

                                                map.put("tradeid", cooperation.getTradeid());
                                                map.put("userid", UserUtils.getUserId());
                                                map.put("getremark", reason);
                                                new CooperationApiImpl().cancelTrade(map, new RequestCallback<BaseRes>() {
                                                    @Override
                                                    public void loadingDataSuccess(BaseRes res) {
                                                        ToastUtils.show(res.getMessage());
                                                        cooperation.setStatus(6);
                                                        loadData();
                                                    }
                                                });
                                            }
                                        }
                                    }).show();
                        }
                    });
                    setActionButton(bn2, "", new View.OnClickListener() {// 电话
                        @Override
                        public void onClick(View view) {
                            if (role == 1) {
                                callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                            } else {
                                callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                            }
                        }
                    });
                    setActionButton(bn3, "", new View.OnClickListener() {// 完成
                        @Override
                        public void onClick(View view) {
                            // Finishing asks for confirmation first. The dialog warns that
                            // confirming early releases the full labor fee to the other party's
                            // account.
                            new ConfirmDialog(context).builder()
                                    .setTitle("确认对方已完成本次合作吗？")
                                    .setMessage("提前确认对方完成合作，劳务费将全款打到对方雀保账户")
                                    .setPositiveButton("", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Map<String, Object> map = new HashMap<>();
                                            // finishTrade takes only the trade id and the user id.
                                            // On success the status becomes 5, which has no action
                                            // buttons, so after the refresh the bar disappears.
                                            map.put("tradeid", cooperation.getTradeid());
                                            map.put("userid", UserUtils.getUserId());
                                            new CooperationApiImpl().finishTrade(map, new RequestCallback<BaseRes>() {
                                                @Override
                                                public void loadingDataSuccess(BaseRes res) {
                                                    ToastUtils.show(res.getMessage());
                                                    cooperation.setStatus(5);
                                                    loadData();
                                                }
                                            });
                                        }
                                    }).setNegativeButton("", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).show();
                        }
                    });
                }
                break;
            case 3:// 接收人拒绝合作
                title.setText("");
                // The refusal panel appears only when a remark exists. Two HTML string resources
                // are filled, one with the cancel time and one with the remark.
                if (!TextUtils.isEmpty(cooperation.getGetremark())) {
                    reason.setVisibility(View.VISIBLE);
                    tvReasonTime.setText(Html.fromHtml(getString(R.string.hint_refuse_hz_reason_time, cooperation.getCancletime())));
                    tvReason.setText(Html.fromHtml(getString(R.string.hint_refuse_hz_reason, cooperation.getGetremark())));
                }
                setActionButton(bn3, "", new View.OnClickListener() {// 联系对方
                    @Override
                    public void onClick(View view) {
                        if (role == 1) {
                            callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                        } else {
                            callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                        }
                    }
                });
                break;
            // Statuses 4, 5, 7 and 8 set only the title, so the action bar stays hidden from the
            // reset.
            case 4:
                title.setText("");
                break;
            case 5:// 完成合作
                title.setText("");
                break;
            case 6:// 发起人终止合作
                title.setText("");
                // The same panel logic as status 3, using the termination string resources.
                if (!TextUtils.isEmpty(cooperation.getGetremark())) {
                    reason.setVisibility(View.VISIBLE);
                    tvReasonTime.setText(Html.fromHtml(getString(R.string.hint_termination_hz_reason_time, cooperation.getCancletime())));
                    tvReason.setText(Html.fromHtml(getString(R.string.hint_termination_hz_reason, cooperation.getGetremark())));
                }
                setActionButton(bn3, "", new View.OnClickListener() {// 联系对方
                    @Override
                    public void onClick(View view) {
                        if (role == 1) {
                            callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                        } else {
                            callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                        }
                    }
                });
                break;
            case 7:
                title.setText("");
                break;
            case 8:
                title.setText("");
                break;
            case 9:// 发起人取消合作
                title.setText("");
                // The same panel logic as status 3, using the cancellation string resources.
                if (!TextUtils.isEmpty(cooperation.getGetremark())) {
                    reason.setVisibility(View.VISIBLE);
                    tvReasonTime.setText(Html.fromHtml(getString(R.string.hint_cancel_hz_reason_time, cooperation.getCancletime())));
                    tvReason.setText(Html.fromHtml(getString(R.string.hint_cancel_hz_reason, cooperation.getGetremark())));
                }
                setActionButton(bn3, "", new View.OnClickListener() {// 联系对方
                    @Override
                    public void onClick(View view) {
                        if (role == 1) {
                            callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                        } else {
                            callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                        }
                    }
                });
                break;
            // For the initiator, status 10 offers the same cancel and contact pair as status 1,
            // and a successful cancel also leads to status 9. For the receiver it offers only
            // contact.
            case 10:
                title.setText("");
                if (role == 1) {// 接收人
                    setActionButton(bn3, "", new View.OnClickListener() {// 联系对方
                        @Override
                        public void onClick(View view) {
                            if (role == 1) {
                                callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                            } else {
                                callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                            }
                        }
                    });
                } else if (role == 2) {
                    setActionButton(bn2, "", new View.OnClickListener() {// 取消
                        @Override
                        public void onClick(View view) {
                            new InputDialog(context)
                                    .setTitle("确认取消本次合作吗？")
                                    .setHint("请填写取消合作的理由")
                                    .setMaxLength(100)
                                    .setCallback(new RequestCallback<String>() {
                                        @Override
                                        public void loadingDataSuccess(String reason) {
                                            if (TextUtils.isEmpty(reason)) {
                                                ToastUtils.show("请输入取消合作的理由");
                                            } else {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("tradeid", cooperation.getTradeid());
                                                map.put("userid", UserUtils.getUserId());
                                                map.put("getremark", reason);
                                                new CooperationApiImpl().cancelTrade(map, new RequestCallback<BaseRes>() {
                                                    @Override
                                                    public void loadingDataSuccess(BaseRes res) {
                                                        ToastUtils.show(res.getMessage());
                                                        cooperation.setStatus(9);
                                                        loadData();
                                                    }
                                                });
                                            }
                                        }
                                    }).show();
                        }
                    });
                    setActionButton(bn3, "", new View.OnClickListener() {// 联系对方
                        @Override
                        public void onClick(View view) {
                            if (role == 1) {
                                callPhone(TextUtils.isEmpty(cooperation.getFromUser().getTel()) ? cooperation.getFromUser().getMobile() : cooperation.getFromUser().getTel());
                            } else {
                                callPhone(TextUtils.isEmpty(cooperation.getToUser().getTel()) ? cooperation.getToUser().getMobile() : cooperation.getToUser().getTel());
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the slot's wrapper and its third ancestor, then sets the label and the listener. For
     * bn1 that ancestor is the bar hidden in showStatusActions, so adding any button undoes the
     * reset. This depends on the layout nesting at least three levels deep above the view.
     */
    private void setActionButton(TextView view, String s, View.OnClickListener clickListener) {
        ((View) view.getParent()).setVisibility(View.VISIBLE);
        ((View) view.getParent().getParent().getParent()).setVisibility(View.VISIBLE);
        view.setText(s);
        view.setOnClickListener(clickListener);
    }

    // 显示交易选择支付方式的dialog
    private void showPayDialog() {
        // The amount is converted through its string form into a float. For example, a value that
        // prints as "150.5" parses to 150.5f. It is final so the Handler callbacks can capture it
        // for the order requests.
        final float amount = Float.valueOf(cooperation.getAmount() + "");
        // PayDialog reports back through this Handler. When what is 1 or 2, the code goes straight
        // to returnAfterAction. When what is 0, a payment starts, and arg1 selects the channel.
        payDialog = new PayDialog(context, amount, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // One map is shared by the three channels and cleared before each use. The balance
                // branch fills it later, inside the password callback, after this method has
                // returned.
                Map<String, Object> map = new HashMap<>();
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                    case 2:
                        returnAfterAction();
                        break;
                    case 0:// 支付开始
                        switch (msg.arg1) {
                            case 1:// 银联支付
                                map.clear();
                                // The order request sends the amount, the device, the trade id as
                                // orderid, a type and the user id. The value that comes back is
                                // passed to UPPayAssistEx.startPay. onActivityResult then reads
                                // the "pay_result" extra under request code 10.
                                map.put("money", amount);
                                map.put("device", "android");
                                map.put("orderid", cooperation.getTradeid());
                                map.put("type", "");
                                map.put("userid", UserUtils.getUserId());
                                new CooperationApiImpl().getUnionPayOrder(map, new RequestCallback<BaseRes<Map<String, Object>>>() {
                                    @Override
                                    public void loadingDataSuccess(BaseRes<Map<String, Object>> res) {
                                        UPPayAssistEx.startPay(context, null, null, res.getResult().get("").toString(), "");
                                    }

                                    @Override
                                    public void finalCallBack() {
                                        super.finalCallBack();
                                        dismissPayDialog();
                                    }
                                });
                                break;
                            case 2:// 支付宝支付
                                map.clear();
                                map.put("money", amount);
                                map.put("device", "android");
                                map.put("orderid", cooperation.getTradeid());
                                map.put("type", "");
                                map.put("userid", UserUtils.getUserId());
                                new CooperationApiImpl().getAlipayOrder(map, new RequestCallback<BaseRes<Map<String, Object>>>() {
                                    @Override
                                    public void loadingDataSuccess(final BaseRes<Map<String, Object>> res) {
                                        // PayTask.payV2 blocks until the Alipay flow ends, so it
                                        // runs on a new thread. Its result map is posted to
                                        // payHandler with what set to -1 and is handled on the
                                        // main thread.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                                                final Map<String, String> map = new PayTask((Activity) context).payV2(res.getResult().get("data").toString(), true);
                                                Message message = new Message();
                                                message.what = -1;
                                                message.obj = map;
                                                payHandler.sendMessage(message);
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
                            case 3:// 余额支付
                                // 129: 文本密码输入类型
                                new PayPasswordDialog.Builder(context, 129, null, "")
                                        .setTitle("")
                                        .setInputListener(new PayPasswordDialog.InputListener() {
                                            @Override
                                            public void onInput(String input) {
                                                map.clear();
                                                map.put("userid", UserUtils.getUserId());
                                                // The password is sent as its MD5 hash from
                                                // Md5Utils, together with the user id and the trade
                                                // id.
                                                map.put("paypwd", Md5Utils.md5(input));
                                                map.put("tradeid", cooperation.getTradeid());
                                                new CooperationApiImpl().payWithBalance(map, new RequestCallback<BaseRes>() {
                                                    @Override
                                                    public void loadingDataSuccess(BaseRes res) {
                                                        // On success the trade id is copied into tradeId
                                                        // before returnAfterAction. On error only the pay
                                                        // dialog is closed and the message is shown, so the
                                                        // user stays on this screen.
                                                        tradeId = cooperation.getTradeid();
                                                        returnAfterAction();
                                                        ToastUtils.show(res.getMessage());
                                                    }

                                                    @Override
                                                    public void loadingDataError(Throwable throwable) {
                                                        dismissPayDialog();
                                                        ToastUtils.show(throwable.getMessage());
                                                    }
                                                });
                                            }
                                        })
                                        .setCancelListener(new PayPasswordDialog.CancelListener() {
                                            @Override
                                            public void onCancel() {
                                                // Cancelling the password entry only shows a toast.
                                                // The pay dialog is not closed here.
                                                ToastUtils.show("您已取消支付!");
                                            }
                                        })
                                        .setHint("输入您的支付密码")
                                        .show(false);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * This Handler is created as a field while the Activity is built on the main thread, so it
     * runs messages on the main looper. Alipay results posted from the worker thread are therefore
     * handled on the UI thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    dismissPayDialog();
                    // Compares resultStatus with fixed codes and shows the matching toast. A code
                    // that is not listed shows nothing, but returnAfterAction still runs for every
                    // result, including a cancelled one.
                    if (map.get("resultStatus").toString().equals("6001")) {
                        ToastUtils.show("用户已取消操作!");
                    } else if (map.get("resultStatus").toString().equals("9000")) {
                        ToastUtils.show("订单支付成功!");
                    } else if (map.get("resultStatus").toString().equals("6002")) {
                        ToastUtils.show("网络连接出错!");
                    } else if (map.get("resultStatus").toString().equals("8000")) {
                        ToastUtils.show("");
                    } else if (map.get("resultStatus").toString().equals("6004")) {
                        ToastUtils.show("");
                    }
                    returnAfterAction();
                default:
                    break;
            }
        }
    };

    /**
     * Request code 9 comes from the list screen that returnAfterAction opens. Whatever that screen
     * returns, this one sets result 999 and finishes. Request code 10 carries the payment result,
     * and a null Intent does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 9:
                setResult(999);
                finish();
                break;
            case 10:
                if (data != null) {
                    String res = data.getExtras().getString("pay_result");
                    dismissPayDialog();
                    // The result string is compared case-insensitively with two literals. Any
                    // other value shows no toast but still leads to returnAfterAction.
                    if (res.equalsIgnoreCase("cancel")) {
                        ToastUtils.show("您已取消支付!");
                    } else if (res.equalsIgnoreCase("sucess")) {
                        ToastUtils.show("");
                    }
                    returnAfterAction();
                }
                break;
        }
    }

    // 根据数据加载模式返回操作后的界面
    private void returnAfterAction() {// 重新刷数据 或者 重新加载到组合合作列表进行刷新
        // Mode 1 refetches in place, so after paying a trade that was opened by its id, loadData
        // shows the new status. Modes 2 and 3 open the list on tab 1 with request code 9, and this
        // screen closes when that screen returns. A trade created during payment in mode 2 keeps
        // mode 2, so it also goes to the list.
        switch (loadMode) {
            case 1:
                loadData();
                break;
            case 2:
            case 3:
                startActivityForResult(new Intent(context, MineCooperationActivity.class).putExtra("currentItem", 1), 9);
                break;
            default:
                break;
        }
    }

    // 关闭支付的dialog
    private void dismissPayDialog() {
        // Closes the dialog only if showPayDialog has created one. The dialog actually dismissed
        // is the static PayDialog.dialog.
        if (payDialog != null) {
            if (PayDialog.dialog != null) {
                PayDialog.dialog.dismiss();
            }
        }
    }

    /**
     * ButterKnife binds this to R.id.button. It opens WebUrls.BUTTON_URL in CustomWebViewActivity.
     */
    @OnClick(R.id.button)
    public void onClick() {
        startActivity(new Intent(context, CustomWebViewActivity.class).putExtra("url", WebUrls.BUTTON_URL));
    }
}
