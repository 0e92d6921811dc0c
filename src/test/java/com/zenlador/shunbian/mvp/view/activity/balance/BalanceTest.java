/*
 * Exercises the balance screens against the stub server. Users are logged in and credited through
 * BalanceApi; then the ledgers, the withdrawal choice, and the Alipay and bank withdrawal forms
 * are driven and checked against the server's balance and logs. Screens are reached by building
 * them directly, by a notification into Home, or through message targets. withdraw types the pay
 * password that certifiedUserWith stores, plus the SMS code the server recorded, so it relies on
 * that setup.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ViewUtils;

import stubserver.BalanceApi;

public class BalanceTest extends AppTestBase {
    /** Home as the notification of a message with this code opens it, and the screen Home opens */
    private static Activity openedByPush(int mtype) {
        // Builds Home with the extras a notification carries, the fromNotification flag and a
        // message holding only msgid 7 and the given mtype, and returns the screen Home started.
        RevMsgBean msg = new Gson().fromJson("{\"msgid\":7,\"mtype\":" + mtype + "}", RevMsgBean.class);
        Intent intent = new Intent().putExtra("fromNotification", true).putExtra("msgBean", msg);
        return next(Robolectric.buildActivity(HomeActivity.class, intent).setup().get());
    }

    /** a view in the tree whose text is the given one, or null */
    private static TextView find(View view, String text) {
        // Depth-first search for any TextView whose text equals the given one exactly; returns the
        // first hit, or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Marks the server user certified with a real name, stores the MD5 of the pay password that
     * withdraw types, and credits the balance.
     */
    private Map<String, Object> certifiedUserWith(String mobile, int yuan) {
        Map<String, Object> user = login(mobile);
        user.put("authorized", 1);
        user.put("realname", "张三");
        user.put("paypassword", Md5Utils.md5("135790"));
        BalanceApi.of(server).credit(user, new BigDecimal(yuan), "邀请好友");
        return user;
    }

    @Test
    public void theLedgerOpensFromItsPushShowsPagesAndAnEntrysDetail() {
        Map<String, Object> user = login("13800000031");
        // Twenty-one credits of 1 to 21 yuan are made; the push with mtype 31 must open the
        // ledger, with +21元 shown on the first load.
        for (int i = 1; i <= 21; i++) BalanceApi.of(server).credit(user, new BigDecimal(i), "邀请好友" + i);
        Activity ledger = openedByPush(31);
        assertTrue(ledger instanceof MyBankrollLogActivity);
        RecyclerView list = ledger.findViewById(R.id.recycler_view_list);
        waitUntil(() -> find(list, "+21元") != null);
        assertEquals(View.VISIBLE, list.getVisibility());

        // Scrolling to the last loaded row and reporting the idle scroll state is expected to load
        // the next page, after which +1元 appears.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> find(list, "+1元") != null);

        View row = find(list, "+1元");
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.view_hr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(detail, "邀请好友1") != null && find(detail, "1元") != null);
    }

    @Test
    public void theLedgersSayTheyHoldTheLastMonth() {
        Map<String, Object> user = login("13800000036");
        BalanceApi.of(server).credit(user, new BigDecimal(7), "邀请好友");
        // The first credit's logdate is moved two months back, so only the +5 entry falls in the
        // last month. Both ledger screens label their period as the last month.
        BalanceApi.of(server).logs.get(0).put("logdate", DateUtils.getDateAfterMonths(-2) + " 10:00:00");
        BalanceApi.of(server).credit(user, new BigDecimal(5), "邀请好友");
        Activity ledger = Robolectric.buildActivity(MyBankrollLogActivity.class).setup().get();
        RecyclerView list = ledger.findViewById(R.id.recycler_view_list);
        waitUntil(() -> find(list, "+5元") != null);
        assertNull(find(list, "+7元"));
        assertEquals("近一个月", text(ledger, R.id.tv_during));
        assertEquals("近一个月", text(Robolectric.buildActivity(BuyLogActivity.class).setup().get(), R.id.tv_during));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** fills in a withdrawal screen (Alipay or bank) with the code the server sent, and submits it */
    private void withdraw(Activity screen, int accountId, String account, String yuan) {
        type(screen, accountId, account);
        type(screen, R.id.et_money_need, yuan);
        type(screen, R.id.et_password_quebao, "135790");
        click(screen, R.id.bt_get_code);
        // The code is looked up under WITHDRAW_APPLY followed by the mobile the screen shows; the
        // wait covers the code request.
        waitUntil(() -> server.smsCodes.containsKey("WITHDRAW_APPLY" + text(screen, R.id.tv_mobile)));
        type(screen, R.id.et_sms_code, server.smsCodes.get("WITHDRAW_APPLY" + text(screen, R.id.tv_mobile)));
        click(screen, R.id.bt_confirm);
    }

    @Test
    public void aWithdrawalMovesTheMoneyAndShowsInTheWithdrawalLog() {
        // From a 50-yuan balance, 20 is withdrawn to Alipay. The result screen must show 20.00元
        // and the account, and the server must keep 30 and log the withdrawal.
        Map<String, Object> user = certifiedUserWith("13800000032", 50);
        Activity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitUntil(() -> text(balance, R.id.tv_balance).equals("50元"));
        click(balance, R.id.bt_confirm);
        Activity choice = next(balance);
        assertTrue(choice instanceof MyWithdrawActivity);
        click(choice, R.id.bt_confirm);
        Activity alipay = next(choice);
        assertTrue(alipay instanceof MyWithdrawAlipayActivity);
        withdraw(alipay, R.id.et_alipay_account, "zhangsan@example.com", "20");

        Activity result = next(alipay);
        assertEquals("20.00元", text(result, R.id.tv_balance));
        assertEquals("zhangsan@example.com", text(result, R.id.tv_account));
        // compareTo ignores scale, so a stored 30.00 also passes, where equals would fail.
        assertEquals(0, new BigDecimal(30).compareTo((BigDecimal) user.get("accountbalance")));
        assertEquals("提现", BalanceApi.of(server).logs.get(0).get("actionName"));

        // A message with mtype 314 opened from the result screen leads to the withdrawal log,
        // where the entry shows as still processing.
        ViewUtils.openMessageTarget(result, new Gson().fromJson("{\"msgid\":8,\"mtype\":314}", RevMsgBean.class));
        Activity log = next(result);
        assertTrue(log instanceof WithdrawLogsActivity);
        waitUntil(() -> find(log.findViewById(R.id.recycler_view_list), "提现（处理中）") != null);
    }

    @Test
    public void theCardChoiceWithdrawsToABankCardAndShowsItsLastDigits() {
        certifiedUserWith("13800000033", 50);
        // The session is refreshed and awaited as certified before the choice screen opens.
        // Choosing the card route and withdrawing 15 must show the bank name with the card's last
        // four digits, 6789, and the arrival hint.
        SessionManager.getMineInfo(null);
        waitUntil(() -> SessionManager.isAuthorized());
        Activity choice = Robolectric.buildActivity(MyWithdrawActivity.class).setup().get();
        click(choice, R.id.withdraw_card);
        click(choice, R.id.bt_confirm);
        Activity bank = next(choice);
        assertTrue(bank instanceof MyWithdrawBankActivity);
        withdraw(bank, R.id.et_bank_account, "6217000012346789", "15");
        Activity result = next(bank);
        assertEquals("中国建设银行 (6789)", text(result, R.id.tv_account));
        assertEquals("预计7个工作日到账", text(result, R.id.tv_hint));
    }

    @Test
    public void withdrawingNeedsCertificationAndMoreThanTenYuan() {
        // An uncertified user gets the certify dialog. A certified user with exactly 10 yuan gets
        // a toast, and no screen opens. Crediting 0.50 more lets the route reach the Alipay form.
        Map<String, Object> user = login("13800000034");
        BalanceApi.of(server).credit(user, new BigDecimal(10), "邀请好友");
        Activity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitUntil(() -> text(balance, R.id.tv_balance).equals("10元"));
        click(balance, R.id.bt_confirm);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "实名认证通过后，才能申请提现，是否去认证") != null);

        user.put("authorized", 1);
        Activity again = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitUntil(() -> SessionManager.isAuthorized());
        click(again, R.id.bt_confirm);
        assertEquals("账户余额大于10元才可提现", lastToast());
        assertNull(shadowOf(again).getNextStartedActivity());

        // 10.50 is more than 10: its fraction counts on both screens
        BalanceApi.of(server).credit(user, new BigDecimal("0.50"), "邀请好友");
        Activity more = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitUntil(() -> text(more, R.id.tv_balance).equals("10.50元"));
        click(more, R.id.bt_confirm);
        Activity choice = next(more);
        click(choice, R.id.bt_confirm);
        assertTrue(next(choice) instanceof MyWithdrawAlipayActivity);
    }

    @Test
    public void theServerRefusesMoreThanTheBalanceItHolds() {
        // The session is loaded as certified with 50 yuan, then only the server balance is cut to
        // 15. The form sends 20, the server refuses with the insufficient-balance toast, no screen
        // opens, and only the initial credit stays in the logs.
        Map<String, Object> user = certifiedUserWith("13800000035", 50);
        SessionManager.getMineInfo(null);
        waitUntil(() -> SessionManager.isAuthorized());
        user.put("accountbalance", new BigDecimal(15));
        Activity alipay = Robolectric.buildActivity(MyWithdrawAlipayActivity.class).setup().get();
        withdraw(alipay, R.id.et_alipay_account, "zhangsan@example.com", "20");
        waitUntil(() -> "您的余额不足".equals(lastToast()));
        assertNull(shadowOf(alipay).getNextStartedActivity());
        assertEquals(1, BalanceApi.of(server).logs.size());
    }
}
