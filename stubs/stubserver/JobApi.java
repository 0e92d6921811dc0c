// Part of the back-end stand-in (see StubServer): job posts, resumes and applications to jobs, and the
// assistants' work logs kept for each user.
package stubserver;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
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

public final class JobApi {
    /** the districts and industry tags the app ships, which the server names codes from */
    private static final Map<StubServer, Map<String, List<Map<String, Object>>>> STATE = new WeakHashMap<>();

    private JobApi() {
    }

    private static List<Map<String, Object>> list(StubServer s, String name) {
        synchronized (STATE) {
            return STATE.computeIfAbsent(s, k -> new HashMap<>()).computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    /** Each server's job posts (records read as EmployRes), each with its employer's userid. */
    public static List<Map<String, Object>> jobs(StubServer s) {
        return list(s, "jobs");
    }

    /** Each server's resumes (records read as ResumeRes without the computed fields), one per userid. */
    public static List<Map<String, Object>> resumes(StubServer s) {
        return list(s, "resumes");
    }

    /**
     * Each server's work logs: userid (whose log), feeddate (yyyy-MM-dd), kind (1 a customer's
     * consultation, 2 a job intent), hasread, ishurry and the entry's fields as DetailFeedbackActivity reads them.
     */
    public static List<Map<String, Object>> workLogs(StubServer s) {
        return list(s, "workLogs");
    }

    /** An employer posts a job; the caller may change the record's other fields. */
    public static Map<String, Object> addJob(StubServer s, Object userid, String title, String cname) {
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("cname", cname);
        company.put("clogo", "");
        Map<String, Object> job = record("zpid", s.newId(), "userid", Integer.valueOf(String.valueOf(userid)),
                "title", title, "company", company, "minsalary", 4000, "maxsalary", 6000, "salarytype", 1, "edu", 1,
                "minyear", 0, "minage", 18, "maxage", 45, "sex", 0, "districtName", "宜昌市 西陵区",
                "tagids", "五险一金,周末双休", "descript", "", "requirement", "", "address", "", "hasExpire", false,
                "modifytime", now());
        synchronized (s) {
            jobs(s).add(job);
        }
        return job;
    }

    /** An assistant writes a work-log entry for a user; the caller may change the record's other fields. */
    public static Map<String, Object> addWorkLog(StubServer s, Object userid, String feeddate, int kind,
                                                 String khname, String tel, String subject) {
        Map<String, Object> log = record("seqid", s.newId(), "userid", String.valueOf(userid), "feeddate", feeddate,
                "kind", kind, "khname", khname, "khsex", "0", "tel", tel, "zxtitle", subject, "intents", "",
                "sumup", "", "qtydsx", "", "zhapinmsg", "", "content", khname + " " + tel + " " + subject,
                "ishurry", 0, "hasread", 0);
        synchronized (s) {
            workLogs(s).add(log);
        }
        return log;
    }

    static void install(final StubServer s) {
        // keyword in the title or the company's name; expired posts are not listed
        s.on("a/v1/zp/list", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> job : jobs(s)) {
                String text = job.get("title") + " " + ((Map<?, ?>) job.get("company")).get("cname");
                if (!Boolean.TRUE.equals(job.get("hasExpire")) && text.contains(call.get("keyword"))) {
                    found.add(0, view(s, job, call.get("userid")));
                }
            }
            return page(call, found);
        });
        s.on("a/v1/zp/detail", call -> {
            Map<String, Object> job = find(jobs(s), "zpid", call.get("zpid"));
            return job == null ? fail(21, "职位不存在") : ok(view(s, job, call.get("myuserid")));
        });
        // a favourite is the job's record under the user's userid
        s.on("a/v1/zp/collect", call -> {
            Map<String, Object> job = find(jobs(s), "zpid", call.get("zpid"));
            if (s.user(call) == null || job == null) return fail(21, "职位不存在");
            if (collected(s, job, call.get("userid"))) return fail(22, "已收藏");
            Map<String, Object> fav = new LinkedHashMap<>(job);
            fav.put("userid", Integer.valueOf(call.get("userid")));
            fav.put("isCollected", 1);
            s.favourites.add(fav);
            return ok("收藏成功");
        });

        // applying sends the employer a message about the job (xtype 6) from the applicant
        s.on("a/v1/zp/sendjl", call -> {
            Map<String, Object> job = find(jobs(s), "zpid", call.get("zpid"));
            String applicant = call.get("myuserid");
            if (job == null || !String.valueOf(job.get("userid")).equals(call.get("zpuserid"))) return fail(21, "职位不存在");
            if (Boolean.TRUE.equals(job.get("hasExpire"))) return fail(21, "职位已经失效");
            if (call.get("zpuserid").equals(applicant)) return fail(21, "您不能给自己投递简历");
            if (find(resumes(s), "userid", applicant) == null) return fail(21, "请先完善您的简历");
            if (applied(s, job, applicant)) return fail(22, "您已投递过该职位");
            s.messages.add(record("msgid", s.newId(), "userid", call.get("zpuserid"), "fromuserid", Integer.valueOf(applicant),
                    "xid", job.get("zpid"), "xtype", 6, "name", job.get("title"), "content", "您收到一份新的简历",
                    "logtime", now(), "hasRead", 0));
            return ok("投递成功");
        });
        // the resumes sent to the user's jobs, newest first, read as MsgResumeRes
        s.on("a/v1/zp/msglist", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : s.messages) {
                if (Integer.valueOf(6).equals(m.get("xtype")) && String.valueOf(m.get("userid")).equals(call.get("userid"))) {
                    String from = String.valueOf(m.get("fromuserid"));
                    Map<String, Object> user = null;
                    for (Map<String, Object> u : s.users.values()) {
                        if (String.valueOf(u.get("userid")).equals(from)) user = new LinkedHashMap<>(u);
                    }
                    user.putIfAbsent("energy", 0);
                    list.add(0, record("msgid", m.get("msgid"), "name", m.get("name"), "logtime", m.get("logtime"),
                            "hasRead", m.get("hasRead"), "resume", resume(s, from), "user", user));
                }
            }
            return page(call, list);
        });

        // the user's resume, or an empty one before the first save
        s.on("a/v1/resume/detail", call -> ok(resume(s, call.get("userid"))));
        s.on("a/v1/resume/edit", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(26, "登录已失效，请重新登录");
            Map<String, Object> resume = find(resumes(s), "userid", call.get("userid"));
            if (call.params.containsKey("resumeid") && (resume == null || !String.valueOf(resume.get("resumeid")).equals(call.get("resumeid")))) {
                return fail(21, "简历不存在");
            }
            if (call.get("rname").length() < 2 || call.get("rmobile").isEmpty() || call.get("ravatar").isEmpty()
                    || call.get("rbeginwork").isEmpty() || name("k_tag", "name", "tagid", call.get("rcategory")).isEmpty()
                    || name("k_district", "DISTRICTDESC", "DISTRICTCODE", call.get("rworkdist")).isEmpty()) {
                return fail(21, "请将简历填写完整");
            }
            if (resume == null) {
                resume = record("resumeid", s.newId(), "userid", call.get("userid"));
                resumes(s).add(resume);
            }
            for (String key : new String[]{"ravatar", "rname", "rmobile", "rbirthday", "rcategory", "rbeginwork",
                    "rworkdist", "rjobtitle", "rdescript"}) {
                resume.put(key, call.get(key));
            }
            resume.put("rgender", call.getInt("rgender", -1));
            resume.put("redu", call.getInt("redu", 0));
            user.put("isResumeOk", 1);
            return ok(resume(s, call.get("userid")));
        });

        // the month's days with entries, newest first: title, unread while any entry is, urgent if any is
        s.on("a/v1/feed/feedback/list", call -> {
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> log : workLogs(s)) {
                String date = (String) log.get("feeddate");
                if (!log.get("userid").equals(call.get("userid")) || !date.startsWith(call.get("lookdate"))) continue;
                Map<String, Object> day = days.computeIfAbsent(date, k -> record("feeddate", k, "count", 0, "hasread", 1, "ishurry", 0));
                day.put("count", (Integer) day.get("count") + 1);
                if ((Integer) log.get("hasread") == 0) day.put("hasread", 0);
                if ((Integer) log.get("ishurry") == 1) day.put("ishurry", 1);
            }
            List<Map<String, Object>> list = new ArrayList<>(days.values());
            list.sort((a, b) -> ((String) b.get("feeddate")).compareTo((String) a.get("feeddate")));
            for (Map<String, Object> day : list) {
                day.put("feedbacktitle", ((String) day.get("feeddate")).substring(5) + " 工作日志（" + day.remove("count") + "条）");
            }
            return page(call, list);
        });
        s.on("a/v1/feed/feedback/uhasread", call -> {
            for (Map<String, Object> log : day(s, call)) log.put("hasread", 1);
            return ok("");
        });
        s.on("a/v1/feed/feedback/info", call -> {
            Map<String, Object> res = record("feedbacklist", new ArrayList<>(), "zhaopinglist", new ArrayList<>());
            for (Map<String, Object> log : day(s, call)) {
                ((List<Object>) res.get((Integer) log.get("kind") == 2 ? "zhaopinglist" : "feedbacklist")).add(log);
            }
            return ok(res);
        });
    }

    /** the job as the user sees it: whether they collected it and applied to it */
    private static Map<String, Object> view(StubServer s, Map<String, Object> job, String userid) {
        Map<String, Object> v = new LinkedHashMap<>(job);
        v.put("isCollected", collected(s, job, userid) ? 1 : 0);
        v.put("isToudi", applied(s, job, userid) ? 1 : 0);
        return v;
    }

    private static boolean collected(StubServer s, Map<String, Object> job, String userid) {
        for (Map<String, Object> f : s.favourites) {
            if (job.get("zpid").equals(f.get("zpid")) && String.valueOf(f.get("userid")).equals(userid)) return true;
        }
        return false;
    }

    private static boolean applied(StubServer s, Map<String, Object> job, String userid) {
        for (Map<String, Object> m : s.messages) {
            if (Integer.valueOf(6).equals(m.get("xtype")) && job.get("zpid").equals(m.get("xid"))
                    && String.valueOf(m.get("fromuserid")).equals(userid)) return true;
        }
        return false;
    }

    /** the resume with the names of its codes, age, years of work and the owner's energy */
    private static Map<String, Object> resume(StubServer s, String userid) {
        Map<String, Object> stored = find(resumes(s), "userid", userid);
        Map<String, Object> r = record("resumeid", 0, "userid", userid);
        for (String key : new String[]{"ravatar", "rname", "rmobile", "rbirthday", "rcategory", "rbeginwork",
                "rworkdist", "rjobtitle", "rdescript"}) {
            r.put(key, "");
        }
        if (stored != null) r.putAll(stored);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String birthday = (String) r.get("rbirthday"), beginwork = (String) r.get("rbeginwork");
        r.put("rage", birthday.length() < 4 ? 0 : year - Integer.parseInt(birthday.substring(0, 4)));
        r.put("workyear", beginwork.length() < 4 ? "" : (year - Integer.parseInt(beginwork.substring(0, 4))) + "年");
        r.put("rcategoryName", name("k_tag", "name", "tagid", (String) r.get("rcategory")));
        r.put("rworkdistName", name("k_district", "DISTRICTDESC", "DISTRICTCODE", (String) r.get("rworkdist")));
        for (Map<String, Object> u : s.users.values()) {
            if (String.valueOf(u.get("userid")).equals(userid)) r.put("renergy", String.valueOf(u.getOrDefault("energy", 0)));
        }
        return r;
    }

    /** the user's work-log entries of the day fdate */
    private static List<Map<String, Object>> day(StubServer s, StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> log : workLogs(s)) {
            if (log.get("userid").equals(call.get("userid")) && log.get("feeddate").equals(call.get("fdate"))) list.add(log);
        }
        return list;
    }

    /** a code's name in the app's district or tag table, or "" */
    private static String name(String table, String column, String keyColumn, String key) {
        List<String[]> rows = data("SELECT " + column + " FROM " + table + " WHERE " + keyColumn + " = ?", key);
        return rows.isEmpty() ? "" : rows.get(0)[0];
    }

    /** one page of the list (page from 1, pagesize), with the list's size as count */
    private static Map<String, Object> page(StubServer.Call call, List<Map<String, Object>> list) {
        int size = call.getInt("pagesize", 20);
        int from = Math.min(list.size(), (call.getInt("page", 1) - 1) * size);
        Map<String, Object> res = ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        res.put("count", list.size());
        return res;
    }
}
