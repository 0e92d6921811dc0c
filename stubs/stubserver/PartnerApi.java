// Part of the back-end stand-in (see StubServer): the older version's partner marketplace - cards and follows,
// partner groups and visitors, cooperation intents with their queues, showcases, trades paid from the
// balance (the user record's accountbalance), purchases and payment requests, referrers, contacts and zone requests.
package stubserver;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.find;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.record;
import static stubserver.StubServer.select;

public final class PartnerApi {
    private static final Map<StubServer, PartnerApi> ALL = new WeakHashMap<>();
    /** the districts and industry tags the app ships, which the server names codes from */

    private final StubServer s;
    /** follows (a follower's partners): fromuserid, touserid, remark, groupid */
    public final List<Map<String, Object>> follows = new ArrayList<>();
    /** partner groups (read as PartnerGroupRes): groupid, userid, groupname, isdefault */
    public final List<Map<String, Object>> groups = new ArrayList<>();
    /** visits to a card: userid (the card's owner), visitorid, showtime */
    public final List<Map<String, Object>> visits = new ArrayList<>();
    /** cooperation intents (read as IntentRes), each with its referid */
    public final List<Map<String, Object>> intents = new ArrayList<>();
    /** queue places: intentid, userid, in joining order */
    public final List<Map<String, Object>> queues = new ArrayList<>();
    /** intent types (read as IntentTypeBean): k, v, parentk (0 for a top type) */
    public final List<Map<String, Object>> itypes = new ArrayList<>();
    /** showcases (read as DynamicRes) */
    public final List<Map<String, Object>> showcases = new ArrayList<>();
    /** trades (read as CopperationRes); status 0 unpaid, 1 paid, 2 agreed, 3 refused, 5 done, 6 stopped, 9 cancelled */
    public final List<Map<String, Object>> trades = new ArrayList<>();
    /** purchases of calls (read as BuyWhenLongLogRes): orderid, userid, price, times, createtime, paid */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** payment requests handed to a payment service: userid, orderid, money, type, channel, paid */
    public final List<Map<String, Object>> payments = new ArrayList<>();
    /** uploaded phone contacts: userid, contactname, mobile */
    public final List<Map<String, Object>> contacts = new ArrayList<>();
    /** zone joins and rep ratings: userid, jointype, swtype, content, img */
    public final List<Map<String, Object>> joins = new ArrayList<>();

    private PartnerApi(StubServer s) {
        this.s = s;
    }

    /** the marketplace state of a server */
    public static PartnerApi of(StubServer s) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(s, PartnerApi::new);
        }
    }

    static void install(final StubServer s) {
        final PartnerApi p = of(s);

        // a card (read as DetailsDataRes); a look at another's card is a visit
        s.on("a/v1/user/card", call -> {
            Map<String, Object> owner = p.user(call.get("carduserid"));
            Map<String, Object> viewer = p.user(call.get("myuserid"));
            if (owner == null) return fail(22, "用户不存在");
            if (viewer != null && viewer != owner) {
                p.visits.removeIf(v -> v.get("userid").equals(owner.get("userid")) && v.get("visitorid").equals(viewer.get("userid")));
                p.visits.add(0, record("userid", owner.get("userid"), "visitorid", viewer.get("userid"), "showtime", now()));
            }
            List<Map<String, Object>> feeds = select(p.showcases, "userid", owner.get("userid"));
            Map<String, Object> res = record("userInfo", p.card(owner), "isCollected", p.follow(viewer, owner) == null ? 0 : 1,
                    "isPartner", p.follow(viewer, owner) != null && p.follow(owner, viewer) != null ? 1 : 0,
                    "feedCount", feeds.size());
            if (!feeds.isEmpty()) res.put("feed", feeds.get(0));
            return ok(res);
        });
        // a follow, or with a remark a partner request; it goes into the follower's default group
        s.on("a/v1/sns/hz/add", call -> {
            Map<String, Object> from = p.user(call.get("fromuserid"));
            Map<String, Object> to = p.user(call.get("touserid"));
            if (from == null || to == null) return fail(22, "用户不存在");
            if (from == to) return fail(21, "不能关注自己");
            Map<String, Object> follow = p.follow(from, to);
            if (follow == null) {
                follow = record("fromuserid", from.get("userid"), "touserid", to.get("userid"),
                        "groupid", p.groups(from.get("userid")).get(0).get("groupid"));
                p.follows.add(follow);
            }
            follow.put("remark", call.get("remark"));
            return ok("关注成功");
        });

        // partner groups, each user's first one the default
        s.on("a/v1/get/group/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : p.groups(p.id(call.get("userid")))) {
                Map<String, Object> group = new LinkedHashMap<>(g);
                group.put("partnerCount", select(p.follows, "groupid", g.get("groupid")).size());
                list.add(group);
            }
            return ok(list);
        });
        s.on("a/v1/partner/group/add", call -> {
            String name = call.get("groupname").trim();
            if (p.user(call.get("userid")) == null) return fail(22, "用户不存在");
            if (name.length() < 2 || name.length() > 8) return fail(21, "分组名称为2-8位");
            List<Map<String, Object>> mine = p.groups(p.id(call.get("userid")));
            if (find(mine, "groupname", name) != null) return fail(23, "分组已存在");
            Map<String, Object> group = record("groupid", s.newId(), "userid", p.id(call.get("userid")), "groupname", name, "isdefault", 0);
            p.groups.add(group);
            return ok(group);
        });
        s.on("a/v1/group/del", call -> {
            Map<String, Object> group = find(p.groups, "groupid", p.id(call.get("groupid")));
            if (group == null || !group.get("userid").equals(p.id(call.get("userid"))) || group.get("isdefault").equals(1)) return fail(21, "分组不存在");
            if (!select(p.follows, "groupid", group.get("groupid")).isEmpty()) return fail(23, "分组内还有合作伙伴");
            p.groups.remove(group);
            return ok("删除成功");
        });
        s.on("a/v1/change/group", call -> {
            Map<String, Object> follow = p.follow(p.user(call.get("userid")), p.user(call.get("partnerid")));
            Map<String, Object> group = find(p.groups, "groupid", p.id(call.get("groupid")));
            if (follow == null) return fail(21, "合作伙伴不存在");
            if (group == null || !group.get("userid").equals(follow.get("fromuserid"))) return fail(21, "分组不存在");
            follow.put("groupid", group.get("groupid"));
            return done("移动成功");
        });
        // who looked at the user's card, latest first
        s.on("a/v1/browse/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : select(p.visits, "userid", p.id(call.get("userid")))) {
                Map<String, Object> visitor = p.card(p.user(String.valueOf(v.get("visitorid"))));
                visitor.put("showtime", v.get("showtime"));
                list.add(visitor);
            }
            return BoothApi.page(list, call.getInt("page", 1), call.getInt("pagesize", 20));
        });

        // a referrer code is a user's id
        s.on("a/v1/check/referid", call -> p.user(call.get("referid")) == null ? fail(22, "邀请码不存在") : ok(""));
        // publishes (or with intentid edits) an intent; it runs for days (30 when not a number)
        s.on("a/v1/intent/edit", call -> {
            Map<String, Object> user = p.user(call.get("userid"));
            if (user == null) return fail(22, "用户不存在");
            if (call.get("content").trim().isEmpty()) return fail(21, "请填写合作意向");
            Map<String, Object> intent = record("intentid", s.newId(), "userid", user.get("userid"), "isexpire", 0);
            if (!call.get("intentid").isEmpty()) {
                intent = find(p.intents, "intentid", p.id(call.get("intentid")));
                if (intent == null || !intent.get("userid").equals(user.get("userid"))) return fail(21, "合作意向不存在");
            } else {
                p.intents.add(0, intent);
            }
            Calendar expire = Calendar.getInstance();
            expire.add(Calendar.DATE, call.getInt("days", 30));
            intent.put("content", call.get("content"));
            intent.put("img", call.get("img"));
            intent.put("tagid", call.getInt("tagid", 0));
            intent.put("tagName", name("SELECT name FROM k_tag WHERE tagid = ?", call.get("tagid")));
            intent.put("itype", call.getInt("itype", 0));
            Map<String, Object> kind = find(p.itypes, "k", call.getInt("itype", 0));
            intent.put("itypeName", kind == null ? "" : kind.get("v"));
            intent.put("distcode", call.getInt("distcode", 0));
            intent.put("distName", name("SELECT DISTRICTDESC FROM k_district WHERE DISTRICTCODE = ?", call.get("distcode")));
            intent.put("expiretime", new SimpleDateFormat("yyyy-MM-dd").format(expire.getTime()));
            intent.put("referid", call.getInt("referid", 0));
            user.put("intentCount", select(p.intents, "userid", user.get("userid")).size());
            return ok("发布成功");
        });
        s.on("a/v1/intent/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> i : select(p.intents, "userid", p.id(call.get("userid")))) list.add(p.intent(i));
            return BoothApi.page(list, call.getInt("page", 1), call.getInt("pagesize", 20));
        });
        // an intent (read as IntentDetailRes) with its owner and its queues
        s.on("a/v1/intent/info", call -> {
            Map<String, Object> intent = find(p.intents, "intentid", p.id(call.get("intentid")));
            if (intent == null) return fail(21, "合作意向不存在");
            Map<String, Object> owner = p.user(String.valueOf(intent.get("userid")));
            Map<String, Object> viewer = p.user(call.get("userid"));
            Map<String, Object> res = p.queue(intent, viewer);
            res.putAll(record("userInfo", p.card(owner), "userIntent", p.intent(intent), "isCollected", p.follow(viewer, owner) == null ? 0 : 1));
            return ok(res);
        });
        s.on("a/v1/intent/queuelist", call -> {
            Map<String, Object> intent = find(p.intents, "intentid", p.id(call.get("intentid")));
            return intent == null ? fail(21, "合作意向不存在") : ok(p.queue(intent, p.user(call.get("userid"))));
        });
        // the intent types as a tree: each top type with its sub-types
        s.on("a/v1/itype/all", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : select(p.itypes, "parentk", 0)) {
                list.add(record("parent", t, "chirdList", select(p.itypes, "parentk", t.get("k"))));
            }
            return ok(list);
        });
        s.on("a/v1/intent/joinqueue", call -> {
            Map<String, Object> intent = find(p.intents, "intentid", p.id(call.get("intentid")));
            Object userid = p.id(call.get("userid"));
            if (intent == null) return fail(21, "合作意向不存在");
            if (intent.get("userid").equals(userid)) return fail(21, "不能加入自己的排队");
            for (Map<String, Object> q : select(p.queues, "intentid", intent.get("intentid"))) {
                if (q.get("userid").equals(userid)) return fail(23, "您已在排队中");
            }
            p.queues.add(record("intentid", intent.get("intentid"), "userid", userid));
            return ok("排队成功");
        });
        s.on("a/v1/intent/del", call -> {
            Map<String, Object> intent = find(p.intents, "intentid", p.id(call.get("intentid")));
            Map<String, Object> user = p.user(call.get("userid"));
            if (intent == null || user == null || !intent.get("userid").equals(user.get("userid"))) return fail(21, "合作意向不存在");
            p.intents.remove(intent);
            p.queues.removeIf(q -> q.get("intentid").equals(intent.get("intentid")));
            user.put("intentCount", select(p.intents, "userid", user.get("userid")).size());
            return ok("删除成功");
        });

        // showcases, latest first; publish with feedid edits one
        s.on("a/v1/feed/list", call -> BoothApi.page(select(p.showcases, "userid", p.id(call.get("userid"))),
                call.getInt("page", 1), call.getInt("pagesize", 20)));
        s.on("a/v1/feed/info", call -> {
            Map<String, Object> feed = find(p.showcases, "feedid", p.id(call.get("feedid")));
            return feed == null ? fail(21, "展示不存在") : ok(feed);
        });
        s.on("a/v1/feed/publish", call -> {
            Map<String, Object> user = p.user(call.get("userid"));
            if (user == null) return fail(22, "用户不存在");
            Map<String, Object> feed = record("feedid", s.newId(), "userid", user.get("userid"), "createtime", now());
            if (!call.get("feedid").isEmpty()) {
                feed = find(p.showcases, "feedid", p.id(call.get("feedid")));
                if (feed == null || !feed.get("userid").equals(user.get("userid"))) return fail(21, "展示不存在");
            } else {
                p.showcases.add(0, feed);
            }
            feed.put("title", call.get("title"));
            feed.put("content", call.get("content"));
            feed.put("img", call.get("img"));
            user.put("feedCount", select(p.showcases, "userid", user.get("userid")).size());
            return ok("保存成功");
        });
        s.on("a/v1/feed/delete", call -> {
            Map<String, Object> feed = find(p.showcases, "feedid", p.id(call.get("feedid")));
            Map<String, Object> user = p.user(call.get("userid"));
            if (feed == null || user == null || !feed.get("userid").equals(user.get("userid"))) return fail(21, "展示不存在");
            p.showcases.remove(feed);
            user.put("feedCount", select(p.showcases, "userid", user.get("userid")).size());
            return ok("删除成功");
        });

        // trades: the payer (from) creates and pays one, the payee (to) agrees or refuses, the payer cancels,
        // stops or finishes it; the money leaves the payer's balance when paid and goes to the payee when done
        s.on("a/v1/hz/save", call -> {
            Map<String, Object> from = p.user(call.get("fromuserid"));
            Map<String, Object> to = p.user(call.get("touserid"));
            if (from == null || to == null || from == to) return fail(22, "合作对象不存在");
            if (call.getInt("amount", 0) <= 0) return fail(21, "请填写合作金额");
            Map<String, Object> trade = record("tradeid", s.newId(), "fromuserid", from.get("userid"), "touserid", to.get("userid"),
                    "amount", call.getInt("amount", 0), "content", call.get("content"), "gongqi", call.getInt("gongqi", 0),
                    "paycycle", call.getInt("paycycle", 0), "starttime", call.get("starttime"), "status", 0, "createtime", now());
            p.trades.add(0, trade);
            return ok(record("tradeid", String.valueOf(trade.get("tradeid"))));
        });
        s.on("a/v1/trade/detail", call -> {
            Map<String, Object> trade = find(p.trades, "tradeid", p.id(call.get("tradeid")));
            return trade == null ? fail(21, "合作不存在") : ok(p.trade(trade));
        });
        // type 1 the trades the user receives, 2 those the user started
        s.on("a/v1/trade/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String key = call.getInt("type", 1) == 1 ? "touserid" : "fromuserid";
            for (Map<String, Object> t : select(p.trades, key, p.id(call.get("userid")))) list.add(p.trade(t));
            return BoothApi.page(list, call.getInt("page", 1), call.getInt("pagesize", 20));
        });
        s.on("a/v1/trade/pay", call -> {
            Map<String, Object> trade = p.trade(call, "fromuserid", 0);
            Map<String, Object> user = p.user(call.get("userid"));
            if (trade == null) return fail(21, "合作不存在或已支付");
            if (!call.get("paypwd").equals(user.get("paypassword"))) return fail(25, "支付密码错误");
            BigDecimal amount = new BigDecimal(trade.get("amount").toString());
            if (balance(user).compareTo(amount) < 0) return fail(23, "您的余额不足");
            trade.put("payseqid", BalanceApi.of(s).book(user, BalanceApi.TRADE_PAY, "合作付款", amount.negate(),
                    "合作" + trade.get("tradeid") + "：" + trade.get("content")).get("seqid"));
            trade.put("status", 1);
            trade.put("paytime", now());
            return done("支付成功");
        });
        s.on("a/v1/trade/confirm", call -> {
            Map<String, Object> trade = p.trade(call, "touserid", 1);
            if (trade == null) return fail(21, "合作不存在或已处理");
            boolean agree = Boolean.parseBoolean(call.get("agree"));
            trade.put("status", agree ? 2 : 3);
            trade.put(agree ? "gettime" : "cancletime", now());
            if (!agree) p.refund(trade, call.get("getremark"));
            return done(agree ? "已同意合作" : "已放弃合作");
        });
        s.on("a/v1/trade/cancle", call -> {
            Map<String, Object> trade = p.trade(call, "fromuserid", -1);
            if (trade == null || !trade.get("status").equals(1) && !trade.get("status").equals(2)) return fail(21, "合作不存在或已结束");
            trade.put("status", trade.get("status").equals(1) ? 9 : 6);
            trade.put("cancletime", now());
            p.refund(trade, call.get("getremark"));
            return done(trade.get("status").equals(9) ? "已取消合作" : "已终止合作");
        });
        s.on("a/v1/trade/complete", call -> {
            Map<String, Object> trade = p.trade(call, "fromuserid", 2);
            if (trade == null) return fail(21, "合作不存在或未开始");
            Map<String, Object> to = p.user(String.valueOf(trade.get("touserid")));
            BalanceApi.of(s).book(to, BalanceApi.TRADE_INCOME, "合作收款", new BigDecimal(trade.get("amount").toString()),
                    "合作" + trade.get("tradeid") + "：" + trade.get("content"));
            trade.put("status", 5);
            trade.put("finishtime", now());
            return done("合作已完成");
        });

        // purchases of calls; paid only when a payment service reports back, which none here does
        s.on("a/v1/order/chat", call -> {
            if (p.user(call.get("userid")) == null) return fail(22, "用户不存在");
            Map<String, Object> order = record("orderid", s.newId(), "userid", p.id(call.get("userid")), "price", call.get("amount"),
                    "times", call.get("smstimes"), "createtime", now(), "paid", false);
            p.orders.add(0, order);
            return ok(order.get("orderid"));
        });
        // paid purchases between the days beginTime and endTime (empty for no bound)
        s.on("a/v1/purchase/history", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : select(p.orders, "userid", p.id(call.get("userid")))) {
                String day = o.get("createtime").toString().substring(0, 10);
                if (Boolean.TRUE.equals(o.get("paid")) && day.compareTo(call.get("beginTime")) >= 0
                        && (call.get("endTime").isEmpty() || day.compareTo(call.get("endTime")) <= 0)) list.add(o);
            }
            return BoothApi.page(list, call.getInt("page", 1), call.getInt("pagesize", 20));
        });
        // payment requests: each answers what its payment service needs and stays unpaid
        s.on("a/v1/trade/qbvip/wxpay", call -> {
            Map<String, Object> pay = p.pay(call, "wxpay", p.order(call));
            return pay == null ? fail(21, "订单不存在") : ok(record("appid", "wx-stub", "partnerid", "stub", "prepayid", "wx" + pay.get("payid"),
                    "package", "Sign=WXPay", "noncestr", String.valueOf(pay.get("payid")), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub"));
        });
        s.on("a/v1/trade/qbvip/alipay", call -> {
            Map<String, Object> pay = p.pay(call, "alipay", p.order(call));
            return pay == null ? fail(21, "订单不存在") : ok("alipay-order-" + pay.get("payid"));
        });
        // trade payments (orderid a trade) and top-ups (type recharge)
        s.on("a/pay/aliPayAppConsume", call -> {
            Map<String, Object> pay = p.pay(call, "alipay", p.payable(call));
            return pay == null ? fail(21, "订单不存在") : ok(record("data", "alipay-order-" + pay.get("payid")));
        });
        // the callers read the trade number under an empty key
        s.on("a/pay/unionPayAppConsume", call -> {
            Map<String, Object> pay = p.pay(call, "unionpay", p.payable(call));
            return pay == null ? fail(21, "订单不存在") : ok(record("", "tn" + pay.get("payid")));
        });

        // the user's referrer (a rep's number is the rep's id), set once
        s.on("a/v1/user/setrefid", call -> {
            Map<String, Object> user = p.user(call.get("userid"));
            Map<String, Object> referrer = p.user(call.get("referrerid"));
            if (user == null) return fail(22, "用户不存在");
            if (referrer == null || referrer == user) return fail(21, "商务代表编号不存在");
            if (!Integer.valueOf(0).equals(user.get("referrerid"))) return fail(23, "您已填写过商务代表编号");
            user.put("referrerid", referrer.get("userid"));
            return ok("提交成功");
        });
        s.on("a/v1/user/reftel", call -> {
            Map<String, Object> user = p.user(call.get("userid"));
            if (user == null) return fail(22, "用户不存在");
            Map<String, Object> referrer = p.user(String.valueOf(user.get("referrerid")));
            return ok(record("mobile", referrer == null ? "" : referrer.get("mobile")));
        });
        // JSON body: userid and contacts [{contactname, mobile}]; answers the contacts who are not users yet
        s.on("a/v1/user/contacts/upload", call -> {
            if (p.user(call.get("userid")) == null) return fail(22, "用户不存在");
            List<Map<String, Object>> invite = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(call.get("contacts")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                Map<String, Object> contact = record("userid", p.id(call.get("userid")), "contactname", c.get("contactname").getAsString(),
                        "mobile", c.get("mobile").getAsString());
                p.contacts.add(contact);
                if (!s.users.containsKey(contact.get("mobile"))) invite.add(contact);
            }
            return ok(invite);
        });

        // the partner zone: the reps (recommend 1), each under its number (the rep's id)
        s.on("a/v1/recommend/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : s.users.values()) {
                if (Integer.valueOf(1).equals(u.get("recommend"))) list.add(record("userid", u.get("userid"), "vipid", u.get("userid"), "h5icon", u.get("avatar")));
            }
            return ok(list);
        });
        // joining the zone (jointype 1, a phone number), a push request (jointype 2) or rating a rep (swtype 2, 3)
        s.on("a/v1/user/join", call -> {
            if (p.user(call.get("userid")) == null) return fail(22, "用户不存在");
            if (call.get("content").trim().isEmpty()) return fail(21, "请填写相关内容");
            p.joins.add(record("userid", p.id(call.get("userid")), "jointype", call.getInt("jointype", 0),
                    "swtype", call.getInt("swtype", 0), "content", call.get("content"), "img", call.get("img")));
            return ok("提交成功");
        });
    }

    /** the user with the id, or null */
    private Map<String, Object> user(String userid) {
        for (Map<String, Object> u : s.users.values()) {
            if (String.valueOf(u.get("userid")).equals(userid)) return u;
        }
        return null;
    }

    /** an id as the records keep it */
    private Object id(String id) {
        try {
            return Integer.valueOf(id);
        } catch (NumberFormatException e) {
            return id;
        }
    }

    /** a user as cards show it (read as UserBeanRes), with the number of followers */
    private Map<String, Object> card(Map<String, Object> user) {
        Map<String, Object> card = new LinkedHashMap<>(user);
        card.putIfAbsent("energy", 0);
        card.putIfAbsent("district", record("districtdesc", ""));
        card.put("addTimes", select(follows, "touserid", user.get("userid")).size());
        return card;
    }

    private Map<String, Object> follow(Map<String, Object> from, Map<String, Object> to) {
        for (Map<String, Object> f : follows) {
            if (from != null && to != null && f.get("fromuserid").equals(from.get("userid")) && f.get("touserid").equals(to.get("userid"))) return f;
        }
        return null;
    }

    /** the user's groups, the default one first (made on first use) */
    private List<Map<String, Object>> groups(Object userid) {
        if (select(groups, "userid", userid).isEmpty()) {
            groups.add(record("groupid", s.newId(), "userid", userid, "groupname", "我的合作伙伴", "isdefault", 1));
        }
        return select(groups, "userid", userid);
    }

    /** an intent's queues (read as QueueRes): reps (recommend 1) and the others, and whether the viewer is in one */
    private Map<String, Object> queue(Map<String, Object> intent, Map<String, Object> viewer) {
        List<Map<String, Object>> reps = new ArrayList<>(), others = new ArrayList<>();
        int inQueue = 0;
        for (Map<String, Object> q : select(queues, "intentid", intent.get("intentid"))) {
            Map<String, Object> u = user(String.valueOf(q.get("userid")));
            (Integer.valueOf(1).equals(u.get("recommend")) ? reps : others).add(card(u));
            if (u == viewer) inQueue = 1;
        }
        return record("recomdQueueList", reps, "normalQueueList", others, "isInQueue", inQueue);
    }

    private Map<String, Object> intent(Map<String, Object> intent) {
        Map<String, Object> res = new LinkedHashMap<>(intent);
        res.put("queueNum", select(queues, "intentid", intent.get("intentid")).size());
        return res;
    }

    private Map<String, Object> trade(Map<String, Object> trade) {
        Map<String, Object> res = new LinkedHashMap<>(trade);
        res.put("fromUser", card(user(String.valueOf(trade.get("fromuserid")))));
        res.put("toUser", card(user(String.valueOf(trade.get("touserid")))));
        // the trade's payment: held (0 not started, 1 under way) until it reaches the payee (2) or goes back (3)
        List<Map<String, Object>> paylog = new ArrayList<>();
        if (trade.containsKey("paytime")) {
            int status = (Integer) trade.get("status");
            paylog.add(record("seqid", trade.get("payseqid"), "tradeid", trade.get("tradeid"), "begintime", trade.get("paytime"),
                    "curramount", trade.get("amount"), "endtime", status == 5 ? trade.get("finishtime") : trade.get("cancletime"),
                    "logstatus", status == 1 ? 0 : status == 2 ? 1 : status == 5 ? 2 : 3));
        }
        res.put("paylogList", paylog);
        return res;
    }

    /** the request's trade if the user is its party (key) and it is in the status (-1 any) */
    private Map<String, Object> trade(StubServer.Call call, String party, int status) {
        Map<String, Object> trade = find(trades, "tradeid", id(call.get("tradeid")));
        if (trade == null || !trade.get(party).equals(id(call.get("userid")))) return null;
        return status < 0 || trade.get("status").equals(status) ? trade : null;
    }

    /** the payer gets the money back; the reason is kept */
    private void refund(Map<String, Object> trade, String reason) {
        trade.put("getremark", reason);
        if (trade.containsKey("paytime")) {
            Map<String, Object> from = user(String.valueOf(trade.get("fromuserid")));
            BalanceApi.of(s).book(from, BalanceApi.TRADE_REFUND, "合作退款", new BigDecimal(trade.get("amount").toString()),
                    "合作" + trade.get("tradeid") + "：" + trade.get("content"));
        }
    }

    private Map<String, Object> order(StubServer.Call call) {
        Map<String, Object> order = find(orders, "orderid", id(call.get("orderid")));
        return order != null && order.get("userid").equals(id(call.get("userid"))) ? order : null;
    }

    /** a top-up, or the user's unpaid trade (orderid) */
    private Map<String, Object> payable(StubServer.Call call) {
        if ("recharge".equals(call.get("type"))) return user(call.get("userid"));
        Map<String, Object> trade = find(trades, "tradeid", id(call.get("orderid")));
        return trade != null && trade.get("fromuserid").equals(id(call.get("userid"))) && trade.get("status").equals(0) ? trade : null;
    }

    /** a payment request for what is paid for (null: nothing to pay) */
    private Map<String, Object> pay(StubServer.Call call, String channel, Map<String, Object> what) {
        if (what == null || user(call.get("userid")) == null) return null;
        Map<String, Object> pay = record("payid", s.newId(), "userid", id(call.get("userid")), "orderid", call.get("orderid"),
                "money", call.get("money"), "type", call.get("type"), "channel", channel, "paid", false);
        payments.add(pay);
        return pay;
    }

    /** a success whose message the screen shows */
    private static Map<String, Object> done(String message) {
        return StubServer.answer(StubServer.OK, message, null);
    }

    private static BigDecimal balance(Map<String, Object> user) {
        Object balance = user.get("accountbalance");
        return balance == null ? BigDecimal.ZERO : new BigDecimal(balance.toString());
    }



    /** the name the app's district or tag table gives a code, or "" */
    private static String name(String sql, String code) {
        List<String[]> rows = data(sql, code);
        return rows.isEmpty() ? "" : rows.get(0)[0];
    }


}
