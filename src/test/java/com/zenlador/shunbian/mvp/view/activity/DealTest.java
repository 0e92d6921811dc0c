package com.zenlador.shunbian.mvp.view.activity;

import static com.zenlador.shunbian.mvp.view.activity.PartnerTest.loginAgain;
import static com.zenlador.shunbian.mvp.view.activity.PartnerTest.popup;
import static com.zenlador.shunbian.mvp.view.activity.PartnerTest.tapDialog;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.first;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.CopperationRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.view.activity.balance.MyBankrollLogActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.CooperateWithActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.CooperationInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.MineCooperationActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.ZhiYaoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.account.DepositActivity;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.view.InputDialog;

import stubserver.PartnerApi;

public class DealTest extends AppTestBase {
    /**
     * The user records that login returns for the two parties. The server's balance changes show
     * up in these same maps, which is what the balance assertions read.
     */
    private Map<String, Object> payee, payer;

    /** the payer's new trade screen, as the deal form hands it over */
    private Activity newTrade(int amount) {
        payee = login("13800000041");
        payee.put("username", "合作方");
        payer = login("13800000042");
        payer.put("paypassword", Md5Utils.md5("123456"));
        payer.put("accountbalance", 500);
        UserBeanRes to = new UserBeanRes();
        to.setUserid((Integer) payee.get("userid"));
        to.setUsername("合作方");
        CopperationRes trade = new CopperationRes();
        trade.setToUser(to);
        trade.setAmount(amount);
        trade.setContent("官网开发");
        trade.setPaycycle(1);
        trade.setStarttime("2030-01-01 09:00:00");
        trade.setPaylogList(new ArrayList<>());
        return Robolectric.buildActivity(CooperationInfoActivity.class, new Intent().putExtra("cr", trade).putExtra("type", 2)).setup().get();
    }

    /**
     * Opens the first stored trade with the given role in the "type" extra. Waits until the number
     * field shows the trade id, which means the details have loaded.
     */
    private Activity trade(int role) {
        Integer tradeid = (Integer) PartnerApi.of(server).trades.get(0).get("tradeid");
        Activity info = Robolectric.buildActivity(CooperationInfoActivity.class, new Intent().putExtra("tradeid", tradeid).putExtra("type", role)).setup().get();
        waitUntil(() -> text(info, R.id.number_text).equals(String.valueOf(tradeid)));
        return info;
    }

    /** picks a way to pay in the pay dialog */
    private void payBy(Activity info, String way) {
        // On this screen bn3 opens the dialog that lists the ways to pay.
        click(info, R.id.bn3);
        tapDialog(way);
    }

    private void enterPayPassword(String password) {
        // Takes the newest alert dialog, types into its first edit field and presses the positive
        // button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        first(dialog.getWindow().getDecorView(), EditText.class, null).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aTradePaidFromTheBalanceIsAgreedAndFinished() {
        Activity info = newTrade(200);
        assertEquals("合作方", text(info, R.id.nick_text));
        payBy(info, "余额支付");
        enterPayPassword("123456");
        Map<String, Object> trade = PartnerApi.of(server).trades.get(0);
        waitUntil(() -> trade.get("status").equals(1));
        // 500 minus the trade amount of 200 leaves 300 with the payer.
        assertEquals("300", payer.get("accountbalance").toString());
        Activity mine = next(info);
        assertTrue(mine instanceof MineCooperationActivity);
        // MineCooperationActivity opens next and lists the paid trade with its waiting label.
        waitUntil(() -> first(mine.getWindow().getDecorView(), TextView.class, "合作待确认 ") != null);

        loginAgain(payee);
        // The payee confirms with role 1, which moves the status from 1 to 2.
        click(trade(1), R.id.bn3);
        tapDialog("确定");
        waitUntil(() -> trade.get("status").equals(2));
        loginAgain(payer);
        // The payer confirms with role 2, which moves the status from 2 to 5. The 200 reaches the
        // payee while the payer stays at 300.
        click(trade(2), R.id.bn3);
        tapDialog("确定");
        waitUntil(() -> trade.get("status").equals(5));
        assertEquals("200", payee.get("accountbalance").toString());
        assertEquals("300", payer.get("accountbalance").toString());
    }

    @Test
    public void eachTabOfMyTradesLoadsItsOwnNextPage() {
        Map<String, Object> other = server.addUser("13800000044", Md5Utils.md5("secret1"));
        Map<String, Object> me = login("13800000043");
        // Splits 42 trades by parity: even i runs from me to other and odd i from other to me, so
        // each tab holds 21 trades.
        for (int i = 1; i <= 42; i++) PartnerApi.of(server).trades.add(MineTest.record("tradeid", i, "amount", 100, "status", 0,
                "fromuserid", (i % 2 == 0 ? me : other).get("userid"), "touserid", (i % 2 == 0 ? other : me).get("userid")));
        MineCooperationActivity mine = Robolectric.buildActivity(MineCooperationActivity.class).setup().get();
        // Runs the same steps on both tabs, reading each tab's list and adapter fields by name.
        for (String tab : new String[]{"received", "sent"}) {
            RecyclerView list = ReflectionHelpers.getField(mine, tab + "List");
            waitUntil(() -> list.getAdapter().getItemCount() > 20);
            // Scrolls to the last row, runs pending main-looper work and reports the idle scroll
            // state, which together prompt the tab to load its next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            RecyclerView.Adapter<?> rows = ReflectionHelpers.getField(mine, tab + "Adapter");
            // After that page the tab's adapter holds exactly its 21 trades.
            waitUntil(() -> rows.getItemCount() == 21);
        }
    }

    @Test
    public void aTradesPaymentAndItsRefundAreInTheLedgerAndItsPaymentLog() {
        Activity info = newTrade(200);
        payBy(info, "余额支付");
        enterPayPassword("123456");
        Map<String, Object> trade = PartnerApi.of(server).trades.get(0);
        waitUntil(() -> trade.get("status").equals(1));
        Activity paid = trade(2);
        View log = paid.findViewById(R.id.timetable);
        // Once paid, the payment log shows the 200 payment together with a step that has not
        // started yet.
        waitUntil(() -> first(log, TextView.class, "付款金额：200") != null);
        assertTrue(first(log, TextView.class, "未开始") != null);

        // On a paid trade, bn2 opens an input dialog where a reason for stopping is typed before
        // confirming.
        click(paid, R.id.bn2);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InputDialog);
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText("需求有变");
        tapDialog("确定");
        // The refund returns the payer to 500, and the trade ends at status 9.
        waitUntil(() -> "500".equals(payer.get("accountbalance").toString()));
        assertEquals(9, trade.get("status"));
        Activity stopped = trade(2);
        waitUntil(() -> first(stopped.findViewById(R.id.timetable), TextView.class, "已终止") != null);
        Activity ledger = Robolectric.buildActivity(MyBankrollLogActivity.class).setup().get();
        // The ledger lists both the refund and the original payment.
        waitUntil(() -> first(ledger.getWindow().getDecorView(), TextView.class, "合作退款") != null);
        assertTrue(first(ledger.getWindow().getDecorView(), TextView.class, "合作付款") != null);
    }

    @Test
    public void alipayChosenForAPurchaseSendsTheAlipayRequest() {
        login("13800000046");
        Activity service = Robolectric.buildActivity(ZhiYaoActivity.class).setup().get();
        click(service, R.id.tv_buy);
        Activity buy = next(service);
        click(buy, R.id.tv_confirm);
        waitUntil(() -> PartnerApi.of(server).orders.size() == 1);
        // The pay popup preselects WeChat Pay. Choosing Alipay clears it, so only one channel is
        // ever checked.
        assertTrue(((RadioButton) popup().findViewById(R.id.rb_weixin)).isChecked());
        popup().findViewById(R.id.rb_alipay).performClick();
        assertFalse(((RadioButton) popup().findViewById(R.id.rb_weixin)).isChecked());
        popup().findViewById(R.id.bt_confirm).performClick();
        waitUntil(() -> PartnerApi.of(server).payments.size() == 1);
        assertEquals("alipay", PartnerApi.of(server).payments.get(0).get("channel"));
    }

    @Test
    public void theDepositFieldTakesWholeNumbers() {
        login("13800000047");
        Activity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        ((EditText) deposit.findViewById(R.id.money)).getText().append("150.5");
        assertEquals("1505", text(deposit, R.id.money));
        click(deposit, R.id.submit_deposit);
        waitUntil(() -> PartnerApi.of(server).payments.size() == 1);
        assertEquals(1505f, Float.parseFloat((String) PartnerApi.of(server).payments.get(0).get("money")), 0f);
    }

    @Test
    public void alipayLeavesTheTradeUnpaidAndAWrongPayPasswordIsRefused() {
        Activity info = newTrade(200);
        payBy(info, "支付宝支付");
        // Choosing Alipay records a payment with channel alipay, but the payment ends in a cancel
        // toast and the trade stays unpaid.
        waitUntil(() -> "用户已取消操作!".equals(lastToast()));
        assertEquals("alipay", PartnerApi.of(server).payments.get(0).get("channel"));
        click(info, R.id.bn3);
        tapDialog("余额支付");
        // "654321" does not match the stored hash of "123456", so the status stays 0 and the
        // balance stays 500.
        enterPayPassword("654321");
        waitUntil(() -> "支付密码错误".equals(lastToast()));
        assertEquals(0, PartnerApi.of(server).trades.get(0).get("status"));
        assertEquals(500, payer.get("accountbalance"));
    }

    @Test
    public void aPartnerRequestCarriesItsMessage() {
        Map<String, Object> partner = login("13800000043");
        login("13800000044");
        Activity request = Robolectric.buildActivity(CooperateWithActivity.class, new Intent()
                .putExtra("userid", String.valueOf(partner.get("userid")))).setup().get();
        type(request, R.id.et_remark, "您好，想和您合作开发小程序");
        ((BaseActivity) request).rightTv.performClick();
        // The title bar's right button sends the request. The screen then finishes with result
        // code 1, and the follow record keeps the typed remark.
        waitUntil(request::isFinishing);
        assertEquals(1, shadowOf(request).getResultCode());
        assertEquals("您好，想和您合作开发小程序", PartnerApi.of(server).follows.get(0).get("remark"));
    }

    @Test
    public void purchasesGoToThePaymentStandInsAndStayUnpaid() {
        login("13800000045");
        Activity service = Robolectric.buildActivity(ZhiYaoActivity.class).setup().get();
        click(service, R.id.tv_buy);
        Activity buy = next(service);
        click(buy, R.id.tv_confirm);
        waitUntil(() -> PartnerApi.of(server).orders.size() == 1);
        // Confirming the popup unchanged pays through the default wxpay channel, and the order is
        // still unpaid afterwards.
        popup().findViewById(R.id.bt_confirm).performClick();
        waitUntil(() -> PartnerApi.of(server).payments.size() == 1);
        Map<String, Object> order = PartnerApi.of(server).orders.get(0);
        assertEquals("wxpay", PartnerApi.of(server).payments.get(0).get("channel"));
        assertEquals(false, order.get("paid"));
        // the payment service's notice, which none of the stand-ins sends
        order.put("paid", true);
        ((BaseActivity) service).rightTv.performClick();
        // With the order marked paid, the title bar's right button opens a log that lists the
        // payment.
        Activity log = next(service);
        waitUntil(() -> first(log.getWindow().getDecorView(), TextView.class, "支付8元") != null);

        Activity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        // A deposit of 100 goes out as the second payment, of type recharge, and ends in a cancel
        // toast.
        type(deposit, R.id.money, "100");
        click(deposit, R.id.submit_deposit);
        waitUntil(() -> "用户已取消操作".equals(lastToast()));
        assertEquals("recharge", PartnerApi.of(server).payments.get(1).get("type"));
    }
}
