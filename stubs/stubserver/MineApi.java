// Part of the back-end stand-in (see StubServer): the profile centre - avatar, basic profile with the industry tags
// and districts, favourites lists, call history, the message centre, busy/idle, contact details and feedback.
package stubserver;


import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.record;

final class MineApi {
    private MineApi() {
    }

    /** the districts and industry tags the app ships, which the server names codes from */

    static void install(final StubServer s) {
        s.serviceInfo = record("ServiceTime", "9:00-18:00", "ServiceTel", "400-000-0000", "QQ", "10000", "WeChat", "shunbian");
        s.on("a/v1/user/setAvatar", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            user.put("avatar", call.get("avatar"));
            return ok("");
        });
        s.on("a/v1/chat/readall", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            user.put("unReadChatCount", 0);
            return ok("");
        });

        s.on("a/v2/user/get/userinfo", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            // a profile without an industry or district has 0 for them
            Map<String, Object> info = new LinkedHashMap<>(user);
            info.putIfAbsent("category", 0);
            info.putIfAbsent("districtcode", 0);
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("userInfo", info);
            // the work the user is in: from the start the work-info screen sent, still going
            if (user.containsKey("beginwork")) res.put("workExp", record("starttime", user.get("beginwork"), "endtime", "至今"));
            return ok(res);
        });
        // the basic profile; a profile with nickname, industry and district is complete (cardoktime)
        s.on("a/v2/user/modifybasic", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            List<String[]> tag = data("SELECT name FROM k_tag WHERE tagid = ? AND parentid > 0", call.get("category"));
            List<String[]> district = data("SELECT DISTRICTDESC FROM k_district WHERE DISTRICTCODE = ?", call.get("districtcode"));
            if (call.get("username").length() < 2 || tag.isEmpty() || district.isEmpty()) return fail(21, "请完善基本资料");
            user.put("username", call.get("username"));
            user.put("avatar", call.get("img"));
            user.put("tel", call.get("tel"));
            user.put("category", call.getInt("category", 0));
            user.put("categoryName", tag.get(0)[0]);
            user.put("districtcode", call.getInt("districtcode", 0));
            user.put("district", record("districtcode", call.getInt("districtcode", 0), "districtdesc", district.get(0)[0]));
            // what the older work-info screen sends as well; the job title is the position's name
            for (String key : new String[]{"birthday", "realname"}) {
                if (call.params.containsKey(key)) user.put(key, call.get(key));
            }
            for (String key : new String[]{"gender", "worktype", "positionid"}) {
                if (call.params.containsKey(key)) user.put(key, call.getInt(key, 0));
            }
            if (call.params.containsKey("expcompany")) user.put("companyname", call.get("expcompany"));
            if (call.params.containsKey("positionid")) {
                List<String[]> position = data("SELECT name FROM k_position WHERE positionid = ?", call.get("positionid"));
                user.put("jobtitle", position.isEmpty() ? "" : position.get(0)[0]);
            }
            if (call.params.containsKey("starttime")) user.put("beginwork", call.get("starttime"));
            user.putIfAbsent("cardoktime", now());
            return ok("");
        });
        // industry tags (not the top level) whose name holds the keyword, read as TagRes
        s.on("c/v1/tag/search", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] t : data("SELECT t.tagid, t.name, p.tagid, p.name FROM k_tag t JOIN k_tag p ON t.parentid = p.tagid"
                    + " WHERE t.name LIKE ? ORDER BY t.tagid", "%" + call.get("keyword") + "%")) {
                list.add(record("tagid", Integer.valueOf(t[0]), "tagName", t[1], "parentid", Integer.valueOf(t[2]), "parentName", t[3]));
            }
            return ok(list);
        });

        // favourites: posts (records with feedid, read as IndexRes) and jobs (with zpid, read as EmployRes)
        s.on("a/v1/feed/collectList", call -> page(call, mine(s.favourites, call, "feedid")));
        s.on("a/v1/zp/collect/list", call -> page(call, mine(s.favourites, call, "zpid")));
        s.on("a/v1/zp/uncollect", call -> {
            for (Map<String, Object> f : mine(s.favourites, call, "zpid")) {
                if (String.valueOf(f.get("zpid")).equals(call.get("zpid"))) {
                    s.favourites.remove(f);
                    return ok("取消收藏");
                }
            }
            return fail(22, "未收藏");
        });

        // call history, newest first
        s.on("a/v1/chat/list", call -> page(call, newestFirst(mine(s.callLogs, call, "seqid"))));
        s.on("a/v1/chatlog/del", call -> {
            for (Map<String, Object> log : mine(s.callLogs, call, "seqid")) {
                if (String.valueOf(log.get("seqid")).equals(call.get("seqid"))) {
                    s.callLogs.remove(log);
                    return ok("");
                }
            }
            return fail(21, "记录不存在");
        });

        // the message centre, newest first
        s.on("a/v1/msg/list", call -> page(call, newestFirst(mine(s.messages, call, "msgid"))));
        // JSON body: userid and msgidList, an array of ids
        s.on("a/v1/msg/update/toreaded", call -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : new JsonParser().parse(call.get("msgidList")).getAsJsonArray()) ids.add(id.getAsString());
            for (Map<String, Object> m : mine(s.messages, call, "msgid")) {
                if (ids.contains(String.valueOf(m.get("msgid")))) m.put("hasRead", 1);
            }
            return ok("");
        });
        // a notice's contract (read as HtDetailRes), drawn up from the user's real-name certification and profile
        s.on("a/v1/msg/getht", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            Map<String, Object> msg = null;
            for (Map<String, Object> m : mine(s.messages, call, "msgid")) {
                if (String.valueOf(m.get("msgid")).equals(call.get("msgid"))) msg = m;
            }
            if (msg == null) return fail(22, "消息不存在");
            if (!Integer.valueOf(CertApi.APPROVED).equals(user.get("authorized"))) return fail(27, "请先完成实名认证");
            Map<String, Object> params = record("realname", user.get("realname"), "idcard", user.get("idcard"),
                    "mobile", user.get("mobile"), "username", user.get("username"), "authtime", user.get("authtime"));
            return ok(record("htid", msg.getOrDefault("xid", 0), "httitle", msg.get("name"), "params", params,
                    "signStatus", user.get("authorized"), "url", s.baseUrl() + "h5/contract"));
        });
        // msgid: ids joined by commas
        s.on("a/v1/msg/batchdel", call -> {
            List<String> ids = Arrays.asList(call.get("msgid").split(","));
            s.messages.removeIf(m -> ids.contains(String.valueOf(m.get("msgid"))));
            return ok("删除成功");
        });

        // the assistant's busy (1) or idle (0) state
        s.on("a/v1/xb/getstat", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("addswitch", String.valueOf(user.getOrDefault("addswitch", 0)));
            return ok(res);
        });
        s.on("a/v1/xb/setstat", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            user.put("addswitch", call.getInt("stat", 0));
            return ok("");
        });

        s.on("c/v1/user/services", call -> ok(s.serviceInfo));
        s.on("a/v1/user/addfeedback", call -> {
            if (s.user(call) == null) return fail(26, "登录已失效，请重新登录");
            s.feedbacks.add(record("userid", call.get("userid"), "suggesttype", call.getInt("suggesttype", 0),
                    "description", call.get("description"), "contact", call.get("contact"), "img", call.get("img")));
            return ok("");
        });
    }

    /** the number of the user's unread messages (the profile centre's badge) */
    static int unread(StubServer s, Object userid) {
        int n = 0;
        for (Map<String, Object> m : s.messages) {
            if (String.valueOf(m.get("userid")).equals(String.valueOf(userid)) && !"1".equals(String.valueOf(m.get("hasRead")))) n++;
        }
        return n;
    }

    /** the records of the request's user that have the key */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> records, StubServer.Call call, String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (r.containsKey(key) && String.valueOf(r.get("userid")).equals(call.get("userid"))) list.add(r);
        }
        return list;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        Collections.reverse(list);
        return list;
    }

    /** one page (page, pagesize) of the list, with the list's size as count */
    private static Map<String, Object> page(StubServer.Call call, List<Map<String, Object>> all) {
        int size = call.getInt("pagesize", 20);
        int from = Math.min(all.size(), (call.getInt("page", 1) - 1) * size);
        Map<String, Object> res = ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        res.put("count", all.size());
        return res;
    }
}
