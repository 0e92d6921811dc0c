// Part of the back-end stand-in (see StubServer): what the older-version screens call - the post feed and
// search, a service type's page, the energy-score details, reports and complaints.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class LegacyApi {
    /** the score an approved certification adds */
    static final int CERT_ENERGY = 10;

    private LegacyApi() {
    }

    /** how the user's score was earned: one line per approved certification */
    static List<Map<String, Object>> energyDetail(StubServer s, String userid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> cert : s.certs) {
            if (String.valueOf(cert.get("userid")).equals(userid) && Integer.valueOf(CertApi.APPROVED).equals(cert.get("status"))) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("content", cert.get("name") + "认证通过");
                line.put("currvalue", String.valueOf(CERT_ENERGY));
                list.add(line);
            }
        }
        return list;
    }

    static void install(final StubServer s) {
        // service posts whose title or content holds the keyword (and of the type, if given), a page at a time
        s.on("a/v1/index/list", call -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> f : s.feeds) {
                boolean type = !call.params.containsKey("typeid") || call.get("typeid").equals(String.valueOf(f.get("typeid")));
                if (type && (f.get("title") + " " + f.get("content")).contains(call.get("keyword"))) all.add(f);
            }
            int size = call.getInt("pagesize", 10);
            int from = Math.max(0, (call.getInt("page", 1) - 1) * size);
            Map<String, Object> res = ok(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
            res.put("count", all.size());
            return res;
        });
        // a type's page: its cover, its recommendation and its sub-types
        s.on("a/v2/subtype", call -> {
            Map<String, Object> type = null;
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> t : s.serviceTypes) {
                if (call.get("parentid").equals(String.valueOf(t.get("typeid")))) type = t;
                if (call.get("parentid").equals(String.valueOf(t.get("parentid")))) children.add(t);
            }
            if (type == null) return fail(21, "分类不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("coverUrl", type.get("coverUrl"));
            info.put("rmdText", type.get("rmdText"));
            info.put("typelist", children);
            return ok(info);
        });
        s.on("a/v1/energy/detail", call -> ok(energyDetail(s, call.get("userid"))));
        // a report on a post or a user, kept with the complaints
        s.on("a/v1/order/report", call -> {
            if (s.users.values().stream().noneMatch(u -> String.valueOf(u.get("userid")).equals(call.get("reportby")))) {
                return fail(26, "登录已失效，请重新登录");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("fuserid", call.get("reportby"));
            report.put("ttype", call.getInt("type", 0));
            report.put("typename", call.get("typename"));
            report.put("tcontent", call.get("content"));
            report.put("keytype", call.get("keytype"));
            report.put("keyid", call.get("keyid"));
            report.put("touserid", call.get("userid"));
            s.complaints.add(report);
            return ok("");
        });
        // a complaint added to the one with this xid
        s.on("a/v1/complain/applend", call -> {
            if (s.user(call) == null) return fail(26, "登录已失效，请重新登录");
            Map<String, Object> complaint = new LinkedHashMap<>();
            complaint.put("fuserid", call.get("userid"));
            complaint.put("tcontent", call.get("content"));
            complaint.put("xid", call.getInt("xid", 0));
            s.complaints.add(complaint);
            return ok("");
        });
    }
}
