// Part of the back-end stand-in (see StubServer): certifications (real-name, company, certificates and
// achievements) with their review, and the energy-score overview computed from them.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

public final class CertApi {
    /** review states as the app reads them; lists show 4 and the status query 0 for "none yet" */
    public static final int APPROVED = 1, REJECTED = 2, REVIEW = 3;
    /** the kinds the achievement overview lists: cardType, title */
    private static final Object[][] KINDS = {{1, "资格/能力证书"}, {3, "驾驶证"}, {5, "学历学籍"}, {10, "出版作品"},
            {11, "发明专利"}, {12, "荣誉奖项"}, {13, "语言能力"}, {14, "参与组织"}};

    private CertApi() {
    }

    /**
     * The audit: approves or rejects a certification under review. The user's authorized (real-name)
     * or companyauth (company) follows, and the user gets the message whose code the app routes.
     */
    public static void audit(StubServer s, int authid, boolean approved, String remark) {
        synchronized (s) {
            Map<String, Object> cert = find(s, authid);
            cert.put("status", approved ? APPROVED : REJECTED);
            cert.put("remark", approved ? "" : remark);
            int cardType = (Integer) cert.get("cardType");
            Map<String, Object> user = null;
            for (Map<String, Object> u : s.users.values()) {
                if (u.get("userid").equals(cert.get("userid"))) user = u;
            }
            follow(user, cert);
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("msgid", s.newId());
            msg.put("userid", String.valueOf(cert.get("userid")));
            msg.put("mtype", cardType == 0 ? (approved ? 35 : 36) : cardType == 9 ? (approved ? 302 : 303) : (approved ? 300 : 301));
            msg.put("xid", authid);
            msg.put("name", "认证");
            msg.put("content", cert.get("name") + (approved ? " 已通过审核" : " 未通过审核：" + remark));
            msg.put("logtime", now());
            msg.put("hasRead", 0);
            s.messages.add(msg);
        }
    }

    static void install(final StubServer s) {
        // one path for both: read as the real-name / company status (cardType 0 / 9) and as a certificate's
        s.on("a/v1/cauth/info", call -> {
            Map<String, Object> cert = latest(s, call.get("userid"), call.getInt("cardType", -1));
            if (cert != null) return ok(cert);
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("cardType", call.getInt("cardType", -1));
            none.put("status", 0);
            return ok(none);
        });
        // the quick real-name check: the name and the ID number's form are checked, an ID number another user
        // is certified with is refused ("$" breaks the message's lines), and the user is certified at once
        s.on("a/v1/auth/check", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "请先登录");
            String name = call.get("name").trim(), idcard = call.get("idcard").trim().toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) return fail(21, "姓名有误$请填写身份证上的姓名");
            if (!idCardNumber(idcard)) return fail(21, "身份证号码有误$请核对后重新填写");
            for (Map<String, Object> u : s.users.values()) {
                if (u != user && idcard.equals(u.get("idcard")) && Integer.valueOf(APPROVED).equals(u.get("authorized"))) {
                    return fail(23, "该身份证号码已被其他账号认证$请使用本人身份证");
                }
            }
            Map<String, Object> cert = latest(s, call.get("userid"), 0);
            if (cert == null) {
                cert = new LinkedHashMap<>();
                cert.put("authid", s.newId());
                cert.put("userid", user.get("userid"));
                s.certs.add(cert);
            }
            cert.put("cardType", 0);
            cert.put("name", name);
            cert.put("idcard", idcard);
            cert.put("status", APPROVED);
            cert.put("remark", "");
            cert.put("createTime", now());
            follow(user, cert);
            user.put("realname", name);
            user.put("idcard", idcard);
            user.put("authtime", cert.get("createTime"));
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("authtime", cert.get("createTime"));
            return ok(res);
        });
        s.on("a/v1/auth/personauth", call -> submit(s, call, 0, call.get("username"),
                "idcard", "attach1", "attach2", "attach3"));
        s.on("a/v2/auth/companyauth", call -> submit(s, call, 9, call.get("cname"),
                "type", "companytype", "address", "telephone", "certnum", "foundDate", "attach1", "attach2"));
        // project / authorisation proofs (15, 16) carry no name: their kind names them
        s.on("a/v1/auth/certauth", call -> submit(s, call, call.getInt("cardType", -1),
                call.get("cardType").equals("15") ? "项目合作证明" : call.get("cardType").equals("16") ? "授权证明" : call.get("certname"),
                "certnum", "starttime", "endtime", "edu", "extra", "attach1"));
        s.on("a/v1/auth/detail", call -> {
            Map<String, Object> cert = find(s, call.getInt("authid", 0));
            return cert == null ? fail(22, "认证不存在") : ok(cert);
        });
        // cardType 300 lists both kinds of proof
        s.on("a/v1/auth/list", call -> {
            int cardType = call.getInt("cardType", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cert : s.certs) {
                int type = (Integer) cert.get("cardType");
                if (String.valueOf(cert.get("userid")).equals(call.get("userid"))
                        && (type == cardType || cardType == 300 && (type == 15 || type == 16))) list.add(cert);
            }
            return ok(list);
        });
        s.on("a/v1/auth/delcertauth", call -> {
            Map<String, Object> cert = find(s, call.getInt("authid", 0));
            if (cert == null) return fail(22, "认证不存在");
            if ((Integer) cert.get("status") == REVIEW) return fail(21, "审核中的认证不能删除");
            s.certs.remove(cert);
            return ok("删除成功");
        });
        s.on("a/v1/chengjiu/list", call -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Object[] kind : KINDS) {
                int num = 0;
                Map<String, Object> last = null;
                for (Map<String, Object> cert : s.certs) {
                    if (String.valueOf(cert.get("userid")).equals(call.get("userid")) && cert.get("cardType").equals(kind[0])) {
                        num++;
                        last = cert;
                    }
                }
                Map<String, String> item = new LinkedHashMap<>();
                item.put("title", (String) kind[1]);
                item.put("cardType", String.valueOf(kind[0]));
                item.put("num", String.valueOf(num));
                item.put("lastOneStatus", String.valueOf(last == null ? 4 : last.get("status")));
                list.add(item);
            }
            return ok(list);
        });
        // the five ways to raise the score, in the order the app's rows draw them
        s.on("c/v1/common/energyincrs", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "请先登录");
            List<Map<String, Object>> achievements = new ArrayList<>();
            List<Map<String, Object>> proofs = new ArrayList<>();
            for (Map<String, Object> cert : s.certs) {
                int type = (Integer) cert.get("cardType");
                if (!cert.get("userid").equals(user.get("userid")) || type == 0 || type == 9) continue;
                (type == 15 || type == 16 ? proofs : achievements).add(cert);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> resume = new LinkedHashMap<>();
            resume.put("cardType", 400);
            resume.put("name", "个人简历");
            resume.put("status", Integer.valueOf(1).equals(user.get("isResumeOk")) ? APPROVED : 4);
            list.add(resume);
            list.add(entry(0, "实名认证", latest(s, call.get("userid"), 0), 0));
            list.add(entry(9, "企（事）业认证", latest(s, call.get("userid"), 9), 0));
            list.add(entry(200, "个人履历", achievements.isEmpty() ? null : achievements.get(achievements.size() - 1), achievements.size()));
            list.add(entry(300, "项目合作/授权证明", proofs.isEmpty() ? null : proofs.get(proofs.size() - 1), proofs.size()));
            return ok(list);
        });
    }

    /** Stores a submission under review: 0 and 9 replace the user's own, others edit the one named by authid or add one. */
    private static Object submit(StubServer s, StubServer.Call call, int cardType, String name, String... keys) {
        Map<String, Object> user = s.user(call);
        if (user == null) return fail(26, "请先登录");
        for (String key : keys) {
            String url = call.get(key);
            if (key.startsWith("attach") && !url.isEmpty() && !s.files.containsKey(url.replaceFirst(".*[/=]", ""))) {
                return fail(21, "图片未上传成功，请重新上传");
            }
        }
        boolean edit = call.params.containsKey("authid");
        Map<String, Object> cert = edit ? find(s, call.getInt("authid", 0))
                : cardType == 0 || cardType == 9 ? latest(s, call.get("userid"), cardType) : null;
        if (edit && (cert == null || !cert.get("userid").equals(user.get("userid")))) return fail(22, "认证不存在");
        if (cert == null) {
            cert = new LinkedHashMap<>();
            cert.put("authid", s.newId());
            cert.put("userid", user.get("userid"));
            s.certs.add(cert);
        }
        cert.put("cardType", cardType);
        cert.put("name", name);
        for (String key : keys) {
            if (call.params.containsKey(key)) cert.put(key, call.get(key));
        }
        cert.put("status", REVIEW);
        cert.put("remark", "");
        cert.put("createTime", now());
        follow(user, cert);
        return ok("提交成功，请等待审核");
    }

    /** an 18-character resident ID number: a real birth date and the check character its first 17 digits give */
    private static boolean idCardNumber(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd");
        day.setLenient(false);
        try {
            day.parse(id.substring(6, 14));
        } catch (java.text.ParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    /** the user's real-name (authorized) and company (companyauth) states are those of the certifications */
    private static void follow(Map<String, Object> user, Map<String, Object> cert) {
        if ((Integer) cert.get("cardType") == 0) user.put("authorized", cert.get("status"));
        if ((Integer) cert.get("cardType") == 9) user.put("companyauth", cert.get("status"));
    }

    private static Map<String, Object> entry(int cardType, String name, Map<String, Object> cert, int total) {
        Map<String, Object> entry = new LinkedHashMap<>();
        if (cert != null) entry.putAll(cert);
        entry.put("cardType", cardType);
        entry.put("name", name);
        entry.put("status", cert == null ? 4 : cert.get("status"));
        entry.put("total", total);
        return entry;
    }

    private static Map<String, Object> find(StubServer s, int authid) {
        for (Map<String, Object> cert : s.certs) {
            if (cert.get("authid").equals(authid)) return cert;
        }
        return null;
    }

    private static Map<String, Object> latest(StubServer s, String userid, int cardType) {
        Map<String, Object> last = null;
        for (Map<String, Object> cert : s.certs) {
            if (String.valueOf(cert.get("userid")).equals(userid) && cert.get("cardType").equals(cardType)) last = cert;
        }
        return last;
    }
}
