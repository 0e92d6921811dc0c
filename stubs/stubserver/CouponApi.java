// Part of the back-end stand-in (see StubServer): coupons merchants issue, the ones users grab, and redeeming them.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.find;
import static stubserver.StubServer.ok;

public final class CouponApi {
    private CouponApi() {
    }

    static void install(final StubServer s) {
        // a scanned grab code: type=3&feedid=..., with the user's userid
        s.on("a/v1/coupon/get", call -> {
            Map<String, Object> coupon = find(s.coupons, "feedid", call.get("feedid"));
            if (coupon == null) return fail(22, "卡券不存在");
            if (!valid(coupon.get("expiretime"))) return fail(23, "卡券已过期");
            int taken = 0;
            for (Map<String, Object> card : s.cards) {
                if (!card.get("feedid").equals(coupon.get("feedid"))) continue;
                taken++;
                if (call.get("userid").equals(String.valueOf(card.get("userid"))) && usable(card)) {
                    return fail(24, "抢券失败，请使用后再领取");
                }
            }
            if (taken >= (Integer) coupon.get("total")) return fail(25, "卡券已抢完");
            giveCard(s, coupon, call.get("userid"));
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("userid", coupon.get("userid"));
            return StubServer.answer(StubServer.OK, "抢券成功", res);
        });

        // type 0: usable coupons, type 1: used or expired ones; count0 and count1 count both kinds
        s.on("c/v1/provider/card/list", call -> {
            List<Map<String, Object>> unused = new ArrayList<>();
            List<Map<String, Object>> expired = new ArrayList<>();
            for (Map<String, Object> card : s.cards) {
                if (call.get("userid").equals(String.valueOf(card.get("userid")))) {
                    (usable(card) ? unused : expired).add(card);
                }
            }
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("count0", unused.size());
            res.put("count1", expired.size());
            res.put("list", page(call.getInt("type", 0) == 0 ? unused : expired,
                    call.getInt("pageNum", 1), call.getInt("pageSize", 20)));
            return ok(res);
        });

        // redeeming: only the merchant who issued the coupon, once, while it is valid; answers the time
        s.on("a/v1/coupon/hx", call -> {
            Map<String, Object> card = find(s.cards, "code", call.get("cardcode"));
            if (card == null) return fail(22, "卡券码不存在");
            Map<String, Object> coupon = find(s.coupons, "feedid", String.valueOf(card.get("feedid")));
            if (!call.get("userid").equals(String.valueOf(coupon.get("userid")))) return fail(26, "该卡券不是您发放的");
            if (Boolean.TRUE.equals(card.get("used"))) return fail(27, "该卡券已使用");
            if (!usable(card)) return fail(23, "该卡券已过期");
            card.put("used", true);
            card.put("hxtime", time(0));
            return StubServer.answer(StubServer.OK, "核销成功", card.get("hxtime"));
        });

        // the merchant's coupons with how many were taken and redeemed
        s.on("a/v1/coupon/sendlist", call -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> coupon : s.coupons) {
                if (!call.get("userid").equals(String.valueOf(coupon.get("userid")))) continue;
                Map<String, Object> row = new LinkedHashMap<>(coupon);
                int taken = 0;
                int used = 0;
                for (Map<String, Object> card : s.cards) {
                    if (card.get("feedid").equals(coupon.get("feedid"))) {
                        taken++;
                        if (Boolean.TRUE.equals(card.get("used"))) used++;
                    }
                }
                row.put("getTotal", taken);
                row.put("hxTotal", used);
                mine.add(row);
            }
            Map<String, Object> res = ok(page(mine, call.getInt("page", 1), call.getInt("pagesize", 20)));
            res.put("count", mine.size());
            return res;
        });
    }

    /** A merchant's new coupon of the given value and number, valid for 30 days from now. */
    public static synchronized Map<String, Object> addCoupon(StubServer s, Map<String, Object> merchant, int amount, int total) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("feedid", s.newId());
        coupon.put("userid", merchant.get("userid"));
        coupon.put("title", amount + "元代金券");
        coupon.put("amount", String.valueOf(amount));
        coupon.put("starttime", time(0));
        coupon.put("expiretime", time(30));
        coupon.put("total", total);
        s.coupons.add(coupon);
        return coupon;
    }

    /** A user's copy of the coupon, with a new 12-digit code and the coupon's validity. */
    public static synchronized Map<String, Object> giveCard(StubServer s, Map<String, Object> coupon, Object userid) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("code", String.format("%06d%06d", s.random.nextInt(1000000), s.random.nextInt(1000000)));
        card.put("money", coupon.get("amount"));
        card.put("starttime", coupon.get("starttime"));
        card.put("endtime", coupon.get("expiretime"));
        card.put("userid", String.valueOf(userid));
        card.put("feedid", coupon.get("feedid"));
        card.put("used", false);
        s.cards.add(card);
        return card;
    }

    private static boolean usable(Map<String, Object> card) {
        return !Boolean.TRUE.equals(card.get("used")) && valid(card.get("endtime"));
    }

    /** times are "yyyy-MM-dd HH:mm:ss", so they compare as text */
    private static boolean valid(Object endtime) {
        return time(0).compareTo(String.valueOf(endtime)) < 0;
    }

    static String time(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
