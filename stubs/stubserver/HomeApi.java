// Part of the back-end stand-in (see StubServer): Home, the video call with an assistant and what the
// assistant shows in it, assistant messages with service orders, service posts, ratings and complaints.
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.find;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.record;
import static stubserver.StubServer.select;

final class HomeApi {
    private HomeApi() {
    }

    static void install(final StubServer s) {
        // a file of the image store by its key (e.g. the start-up image)
        s.on("files", call -> s.files.containsKey(call.get("key")) ? s.files.get(call.get("key")) : (Object) 404);

        s.on("a/v1/user/mine", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            Map<String, Object> res = new LinkedHashMap<>(user);
            int unseen = 0;
            for (Map<String, Object> o : select(s.orders, "userid", user.get("userid"))) {
                if (!Boolean.TRUE.equals(o.get("seen"))) unseen++;
            }
            res.put("orderCount", unseen);
            res.put("unreadCount", MineApi.unread(s, user.get("userid")));
            res.put("energy", LegacyApi.CERT_ENERGY * LegacyApi.energyDetail(s, String.valueOf(user.get("userid"))).size());
            return ok(res);
        });

        // the type tree from the root; a type's sub-types; the callable (leaf) types
        s.on("a/v1/cancall/providertype", call -> ok(types(s, "0")));
        s.on("a/v1/subtype", call -> ok(types(s, call.get("parentid"))));
        s.on("a/v1/proTypeList/all", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : leaves(s)) {
                list.add(record("id", t.get("typeid"), "utid", t.get("typeid"), "typename", t.get("typeName")));
            }
            return ok(list);
        });
        // notices of the types the user has not tried yet; "try" marks them read
        s.on("a/v1/proTypeList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : leaves(s)) {
                if (!readers(t).contains(call.get("userid"))) list.add(record("typename", t.get("typeName")));
            }
            return ok(list);
        });
        s.on("a/v1/proTypeList/read", call -> {
            if (s.user(call) == null) return fail(26, "登录已失效，请重新登录");
            for (Map<String, Object> t : leaves(s)) {
                if (!readers(t).contains(call.get("userid"))) readers(t).add(call.get("userid"));
            }
            return ok("");
        });

        s.on("c/v1/calltype/callinvite", call -> {
            Map<String, Object> res = new LinkedHashMap<>();
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour < s.serviceFrom || hour >= s.serviceTo) {
                res.put("isWork", "false");
                return StubServer.answer(StubServer.OK, "小助手的服务时间为每天" + s.serviceFrom + ":00-"
                        + s.serviceTo + ":00，请在服务时间内再来", res);
            }
            // the free assistant who has taken the fewest calls, so a hand-off reaches another one
            Map<String, Object> assistant = null;
            int fewest = Integer.MAX_VALUE;
            for (Map<String, Object> a : s.assistants) {
                List<Map<String, Object>> taken = select(s.calls, "touserid", a.get("userid"));
                boolean busy = false;
                for (Map<String, Object> c : taken) busy |= num(c.get("status")) <= 1;
                if (!busy && taken.size() < fewest) {
                    assistant = a;
                    fewest = taken.size();
                }
            }
            if (assistant == null) return fail(27, "小助手都在忙，请稍后再试");
            int seqid = s.newId();
            s.calls.add(record("seqid", seqid, "userid", call.get("fuserId"), "touserid", assistant.get("userid"),
                    "typeId", call.get("typeId"), "address", call.get("address"), "status", 0));
            res.put("isWork", "true");
            res.put("seqid", seqid);
            res.put("touserid", assistant.get("userid"));
            res.put("mobile", assistant.get("mobile"));
            res.put("img", assistant.get("img"));
            return ok(res);
        });
        // a party's answer to a call: 2 refused, 3 ended or unanswered, 4 busy
        s.on("a/v3/ychat/reply", call -> {
            Map<String, Object> c = find(s.calls, "seqid", call.get("seqid"));
            if (c == null || !String.valueOf(c.get("userid")).equals(call.get("myuserid"))) return fail(21, "通话不存在");
            c.put("status", call.getInt("status", 3));
            c.put("reason", call.get("reason"));
            return ok("");
        });
        // the user takes an assistant's call, which must still be ringing
        s.on("a/v3/ychat/jtcheck", call -> {
            Map<String, Object> c = find(s.calls, "seqid", call.get("seqid"));
            if (c == null || !String.valueOf(c.get("randomNum")).equals(call.get("randomNum"))) return fail(21, "通话不存在");
            if (num(c.get("status")) != 0) return fail(22, "对方已取消通话");
            c.put("status", 1);
            return ok("");
        });
        s.on("c/v1/sProvider/meeting/info", call -> {
            Map<String, Object> m = find(s.merchants, "pid", call.get("pid"));
            return m == null ? fail(21, "商家不存在") : ok(m);
        });
        // the districts that have merchants of a type
        s.on("a/v1/gys/findDistrictByClassify", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : select(s.merchants, "typeid", call.get("typeId"))) {
                if (find(list, "districtcode", m.get("districtcode")) == null) {
                    list.add(record("id", m.get("districtcode"), "districtcode", m.get("districtcode"), "typename", m.get("districtName")));
                }
            }
            return ok(list);
        });
        s.on("a/v1/evaluate", call -> {
            Map<String, Object> c = find(s.calls, "seqid", call.get("seqid"));
            if (c == null) return fail(21, "通话不存在");
            if (c.containsKey("pingjia")) return fail(22, "您已评价过本次服务");
            c.put("pingjia", call.getInt("pingjia", 0));
            c.put("tags", call.get("tags"));
            return ok("");
        });

        s.on("a/v1/user/serviceCntInfo", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            return ok(record("cnt", String.valueOf(select(s.orders, "userid", user.get("userid")).size()),
                    "greetings", (hour < 12 ? "上午好" : hour < 18 ? "下午好" : "晚上好") + "，我是您的生活小助手"));
        });
        // the user's orders, newest first, a page at a time; listing them marks them seen
        s.on("c/v1/sprovideOrder/list", call -> {
            Map<String, Object> user = s.users.get(call.get("phone"));
            if (user == null) return fail(26, "登录已失效，请重新登录");
            List<Map<String, Object>> all = select(s.orders, "userid", user.get("userid"));
            List<Map<String, Object>> page = new ArrayList<>();
            int size = call.getInt("pagesize", 20);
            for (int i = (call.getInt("page", 1) - 1) * size; i >= 0 && i < all.size() && page.size() < size; i++) {
                Map<String, Object> o = all.get(all.size() - 1 - i);
                o.put("seen", true);
                page.add(o);
            }
            Map<String, Object> res = ok(page);
            res.put("count", all.size());
            return res;
        });

        s.on("a/v1/feed/detail", call -> {
            Map<String, Object> feed = find(s.feeds, "feedid", call.get("feedid"));
            if (feed == null) return fail(21, "展示已失效");
            Map<String, Object> res = new LinkedHashMap<>(feed);
            res.put("isCollected", favourite(s, call) == null ? 0 : 1);
            return ok(res);
        });
        // a favourite is the post's record under the user's userid
        s.on("a/v1/feed/collect", call -> {
            Map<String, Object> user = s.user(call);
            Map<String, Object> feed = find(s.feeds, "feedid", call.get("feedid"));
            if (user == null || feed == null) return fail(21, "展示已失效");
            if (favourite(s, call) != null) return fail(22, "已收藏");
            Map<String, Object> fav = new LinkedHashMap<>(feed);
            fav.put("userid", user.get("userid"));
            fav.put("isCollected", 1);
            s.favourites.add(fav);
            return ok("收藏成功");
        });
        s.on("a/v1/feed/delcollect", call -> {
            Map<String, Object> fav = favourite(s, call);
            if (fav == null) return fail(22, "未收藏");
            s.favourites.remove(fav);
            return ok("取消收藏");
        });

        // a complaint about an order counts as its evaluation
        s.on("c/v1/qxbcomplaints", call -> {
            if (call.get("tcontent").isEmpty()) return fail(21, "请填写投诉内容");
            s.complaints.add(record("fuserid", call.get("fuserid"), "ttype", call.getInt("ttype", 1),
                    "tcontent", call.get("tcontent"), "orderid", call.get("orderid"), "attachments", call.get("attachments")));
            Map<String, Object> order = find(s.orders, "oid", call.get("orderid"));
            if (order != null) order.put("pingjia", "1");
            return ok("投诉已提交");
        });
    }

    private static List<Map<String, Object>> types(StubServer s, String parentid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : select(s.serviceTypes, "parentid", parentid)) {
            Map<String, Object> type = new LinkedHashMap<>(t);
            type.remove("readers");
            type.put("childList", types(s, String.valueOf(t.get("typeid"))));
            list.add(type);
        }
        return list;
    }

    private static List<Map<String, Object>> leaves(StubServer s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : s.serviceTypes) {
            if (select(s.serviceTypes, "parentid", t.get("typeid")).isEmpty()) list.add(t);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> readers(Map<String, Object> type) {
        return (List<Object>) type.computeIfAbsent("readers", k -> new ArrayList<>());
    }

    private static Map<String, Object> favourite(StubServer s, StubServer.Call call) {
        for (Map<String, Object> f : select(s.favourites, "feedid", call.get("feedid"))) {
            if (String.valueOf(f.get("userid")).equals(call.get("userid"))) return f;
        }
        return null;
    }

    /** the records whose key has the value (compared as text) */
    private static int num(Object value) {
        return Integer.parseInt(String.valueOf(value));
    }
}
