// Part of the back-end stand-in (see StubServer): each user's balance (the user record's accountbalance), the
// account ledger that moves it, and withdrawals.
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

public final class BalanceApi {
    /** ledger actions: a withdrawal, a commission, a trade's payment, its refund and its payout to the payee */
    public static final int WITHDRAW = 101, COMMISSION = 102, TRADE_PAY = 103, TRADE_REFUND = 104, TRADE_INCOME = 105;
    private static final Map<StubServer, BalanceApi> ALL = new WeakHashMap<>();

    private final StubServer s;
    /** the ledger (read as AccountLog), newest first, each with its userid */
    public final List<Map<String, Object>> logs = new ArrayList<>();
    /** withdrawals (read as WithdrawLog), newest first, each with its userid and cardno */
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();

    private BalanceApi(StubServer s) {
        this.s = s;
    }

    /** the ledger of a server */
    public static BalanceApi of(StubServer s) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(s, BalanceApi::new);
        }
    }

    /** Pays a commission into the user's balance, with its ledger entry. */
    public void credit(Map<String, Object> user, BigDecimal money, String content) {
        synchronized (s) {
            book(user, COMMISSION, "邀请得佣金", money, content);
        }
    }

    /** moves the balance by money (negative for money out) and writes the ledger entry, which it answers */
    Map<String, Object> book(Map<String, Object> user, int action, String name, BigDecimal money, String content) {
        user.put("accountbalance", balance(user).add(money));
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("seqid", s.newId());
        log.put("userid", user.get("userid"));
        log.put("logdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.put("action", action);
        log.put("actionName", name);
        log.put("currvalue", money.abs());
        log.put("content", content);
        log.put("inOut", money.signum() < 0 ? 2 : 1);
        logs.add(0, log);
        return log;
    }

    private static BigDecimal balance(Map<String, Object> user) {
        Object balance = user.get("accountbalance");
        return balance == null ? BigDecimal.ZERO : new BigDecimal(balance.toString());
    }

    static void install(final StubServer s) {
        final BalanceApi b = of(s);

        // action -1 all, 101 withdrawals, 102 commissions; beginTime/endTime are days (empty for no bound)
        s.on("a/v1/user/accountlist", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> log : b.logs) {
                String day = ((String) log.get("logdate")).substring(0, 10);
                if (call.get("userid").equals(String.valueOf(log.get("userid")))
                        && (call.getInt("action", -1) == -1 || log.get("action").equals(call.getInt("action", -1)))
                        && day.compareTo(call.get("beginTime")) >= 0
                        && (call.get("endTime").isEmpty() || day.compareTo(call.get("endTime")) <= 0)) {
                    list.add(log);
                }
            }
            return BoothApi.page(list, call.getInt("page", 1), call.getInt("pagesize", 20));
        });
        s.on("a/v1/withdraw/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : b.withdrawals) {
                if (call.get("userid").equals(String.valueOf(w.get("userid")))) list.add(w);
            }
            return BoothApi.page(list, call.getInt("page", 1), call.getInt("pagesize", 20));
        });

        // needs real-name certification, the pay password and a WITHDRAW_APPLY code; 10 yuan up to the balance
        s.on("a/v1/user/withdraw", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(22, "用户不存在");
            if (!Integer.valueOf(1).equals(user.get("authorized"))) return fail(27, "请先完成实名认证");
            if (!call.get("paypwd").equals(user.get("paypassword"))) return fail(25, "支付密码错误");
            if (!AccountApi.checkCode(s, "WITHDRAW_APPLY", String.valueOf(user.get("mobile")), call)) return fail(24, "验证码错误");
            BigDecimal money;
            try {
                money = new BigDecimal(call.get("money"));
            } catch (NumberFormatException e) {
                return fail(21, "请填写提现金额");
            }
            if (money.compareTo(BigDecimal.TEN) < 0) return fail(21, "提现金额应不少于10元");
            if (money.compareTo(balance(user)) > 0) return fail(23, "您的余额不足");
            b.book(user, WITHDRAW, "提现", money.negate(), "提现到" + call.get("bankname") + " " + call.get("cardno"));
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("userid", user.get("userid"));
            w.put("cardno", call.get("cardno"));
            w.put("fStatus", 0);
            w.put("fBankname", call.get("bankname"));
            w.put("fBanktype", call.get("banktype"));
            w.put("fMoney", money);
            w.put("fCreateTime", b.logs.get(0).get("logdate"));
            w.put("fReason", "");
            b.withdrawals.add(0, w);
            return ok("提交成功");
        });
    }
}
