/*
 * Runs the job screens end to end under Robolectric. Each test seeds users, jobs, resumes,
 * messages or work logs into the shared `server`, logs a user in, and opens a screen by activity,
 * deep link or from the Me screen. It then checks the views, the toasts and the maps the server
 * keeps, which the screens change as they talk to it. Screens load their data asynchronously, so
 * each check on loaded data first waits with `waitUntil`. `later()` separates repeated taps, and
 * `next` gives the screen another screen started.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.mvp.view.activity.SchemeActivity;
import com.zenlador.shunbian.utils.SpUtils;

import stubserver.JobApi;

public class JobTest extends AppTestBase {
    /** opens a quebao: link as the system would, through the start screen and Home */
    private Activity link(String uri) {
        // The flag is stored before the scheme screen is built, because `setup()` runs that
        // screen's start-up at once and it would read the flag then.
        SpUtils.saveInt("first_login", 1);
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        // Exactly two hops separate SchemeActivity from the returned screen, and callers check its
        // class with instanceof, so a link that routes through a different number of screens fails
        // those checks.
        return next(next(scheme));
    }

    /** the time a person takes before the next tap, so it is no repeat */
    private static void later() {
        // The main looper is paused in these tests, so this moves its clock forward by one second
        // and runs every task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View root, int id) {
        // Throws if the id is absent under root or is not a TextView, so a `waitUntil` condition
        // using this needs the view to be inflated already.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** the list's row at position (an XRecyclerView's first row is its refresh header) */
    private static View row(RecyclerView list, int position) {
        // Position 0 maps to child 1, position 1 to child 2. `getChildAt` only sees rows that are
        // laid out, so rows scrolled off screen are not reachable this way.
        return list.getChildAt(position + 1);
    }

    /** the first view of the type under v */
    private static View find(View v, Class<?> type) {
        // Depth-first and pre-order: the root itself is returned when it matches, then each child
        // subtree in index order, and null when nothing under v matches.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View popup() {
        // Throws if no popup window has been shown yet, so call it only after the tap that opens
        // the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** another user, with a complete resume */
    private Map<String, Object> applicant(String mobile, String name) {
        // The resume is filled in fully because the employer test reads it back. That test expects
        // the resume screen to show these codes as 软件开发, 西陵区, 本科 and 女.
        Map<String, Object> user = server.addUser(mobile, "x");
        Map<String, Object> resume = new LinkedHashMap<>();
        resume.put("resumeid", 1);
        // The user id is stored as a String, the same form the tests use when they compare ids
        // taken from the server's maps.
        resume.put("userid", String.valueOf(user.get("userid")));
        resume.put("rname", name);
        resume.put("rmobile", mobile);
        resume.put("rgender", 1);
        resume.put("redu", 5);
        resume.put("rcategory", "101");
        resume.put("rworkdist", "420502");
        resume.put("rbeginwork", "2015-07");
        resume.put("rjobtitle", "后端开发");
        JobApi.resumes(server).add(resume);
        return user;
    }

    private static String today() {
        // Uses the default time zone. For example, a run on 2026-03-02 yields "2026-03-02", and
        // callers take `substring(0, 7)`, "2026-03", as the current month.
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    @Test
    public void aJobLinkOpensTheJobAndTheApplicantSendsTheResume() {
        // The employer is added without logging in; only the applicant logs in, so the send goes
        // from one user to another.
        Map<String, Object> employer = server.addUser("13800000031", "x");
        Map<String, Object> job = JobApi.addJob(server, employer.get("userid"), "Java开发工程师", "宜昌软件园");
        Map<String, Object> me = login("13800000032");
        // a complete resume; the start replays the stored login, which brings the flag along
        me.put("isResumeOk", 1);
        // The Map.of entries are copied into a LinkedHashMap, so the entry stored in the server's
        // resume list is mutable, unlike the Map.of result.
        JobApi.resumes(server).add(new LinkedHashMap<>(Map.of("resumeid", 1, "userid", String.valueOf(me.get("userid")), "rname", "赵六")));

        // The query id is the job's zpid, so the detail screen reached through the start screen
        // loads this job.
        Activity detail = link("quebao://app/zpdetail?id=" + job.get("zpid"));
        assertTrue(detail instanceof QuebaoJobInfoActivity);
        // Waits because the job text arrives only after the detail request completes. The area
        // line below is built from the job's stored district.
        waitUntil(() -> text(detail, R.id.tv_job).equals("Java开发工程师"));
        assertEquals("宜昌软件园", text(detail, R.id.tv_employ_by));
        assertEquals("工作区域：宜昌市 西陵区", text(detail, R.id.tv_work_area));

        click(detail, R.id.send_resume);
        waitUntil(() -> "投递成功".equals(lastToast()));
        // The send leaves exactly one message, addressed to the employer's user id rather than the
        // applicant's.
        assertEquals(1, server.messages.size());
        assertEquals(String.valueOf(employer.get("userid")), server.messages.get(0).get("userid"));
        // Without the pause the second tap could be dropped as a repeat, and then no toast would
        // come and the wait below would time out.
        later();
        click(detail, R.id.send_resume);
        waitUntil(() -> "您已投递过该职位".equals(lastToast()));
        // The second tap is refused with the "already applied" toast and adds no message.
        assertEquals(1, server.messages.size());

        click(detail, R.id.iv_collect);
        waitUntil(() -> "收藏成功".equals(lastToast()));
        // The favourite is matched by the job's zpid.
        assertEquals(job.get("zpid"), server.favourites.get(0).get("zpid"));
    }

    @Test
    public void anApplicantWithoutAResumeFillsItInAndSendsIt() throws Exception {
        Map<String, Object> employer = server.addUser("13800000033", "x");
        Map<String, Object> job = JobApi.addJob(server, employer.get("userid"), "保洁主管", "宜昌家政");
        Map<String, Object> me = login("13800000034");
        // The picker lists the public Pictures folder, so this file becomes the first row the test
        // taps later.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), "photo".getBytes());

        Activity detail = Robolectric.buildActivity(QuebaoJobInfoActivity.class,
                new Intent().putExtra("zpid", (Integer) job.get("zpid"))).setup().get();
        waitUntil(() -> text(detail, R.id.tv_job).equals("保洁主管"));
        click(detail, R.id.send_resume);
        // Without a complete resume, the tap opens the resume form instead of sending.
        Activity form = next(detail);
        // The form is prefilled with the logged-in mobile.
        waitUntil(() -> text(form, R.id.et_mobile).equals("13800000034"));
        assertEquals("保存并投递", text(form, R.id.bt_confirm));
        click(form, R.id.bt_confirm);
        // Confirming before an avatar is chosen is refused with this toast.
        assertEquals("请上传您的头像", lastToast());

        click(form, R.id.iv_avatar);
        Activity picker = next(form);
        ListView photoList = (ListView) find(picker.getWindow().getDecorView(), ListView.class);
        shadowOf(photoList).performItemClick(0);
        // Robolectric does not hand an activity's result back by itself, so the picker's result
        // code and intent are passed to the form explicitly.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Choosing the photo uploads it, and one entry in `server.files` marks the upload as done.
        waitUntil(() -> server.files.size() == 1);
        // the picker lists the shared Pictures folder, which later tests use too
        photo.delete();
        type(form, R.id.et_username, "赵六");
        // the name field keeps the focus after typing
        shadowOf(form).setCurrentFocus(form.findViewById(R.id.et_username));
        click(form, R.id.tv_gender);
        ((ViewGroup) popup()).getChildAt(1).performClick();
        assertEquals("女", text(form, R.id.tv_gender));

        click(form, R.id.tv_tag);
        Activity categories = next(form);
        AbsListView tags = categories.findViewById(R.id.lv_right);
        ListAdapter adapter = tags.getAdapter();
        // Rows are built through the adapter rather than read from laid-out children, so an entry
        // below the visible part of the list is still found. Only the first match is clicked.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, tags);
            TextView name = row.findViewById(R.id.lv_customize_item_text);
            if (name != null && "网络运维".contentEquals(name.getText())) {
                row.performClick();
                break;
            }
        }
        // The category screen's result is passed back by hand, as with the photo picker.
        shadowOf(form).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("网络运维", text(form, R.id.tv_tag));

        // the district picker starts at the user's city
        click(form, R.id.tv_district);
        // Confirming the district picker without moving it keeps the city it starts at. The saved
        // rworkdist, "4205", is that city's code.
        popup().findViewById(R.id.btn_confirm).performClick();
        assertEquals("宜昌市", text(form, R.id.tv_district));
        click(form, R.id.tv_experience);
        // Confirming without moving keeps the starting month, so the shown value is today's
        // "yyyy-MM".
        popup().findViewById(R.id.btn_confirm).performClick();
        // the picker starts at this month
        assertEquals(today().substring(0, 7), text(form, R.id.tv_experience));
        // a birthday is not later than the start of work
        click(form, R.id.tv_birthday);
        // Confirming the birthday picker's starting value is refused with this toast.
        popup().findViewById(R.id.btn_confirm).performClick();
        assertEquals("工作时间不能早于出生时间", lastToast());

        later();
        // The earlier taps mean this one needs `later()` first, or it may be dropped as a repeat.
        click(form, R.id.bt_confirm);
        waitUntil(form::isFinishing);
        assertEquals("投递成功", lastToast());
        // The form finishes with result code 32.
        assertEquals(32, shadowOf(form).getResultCode());
        Map<String, Object> resume = JobApi.resumes(server).get(0);
        assertEquals("赵六", resume.get("rname"));
        // "102" is the code saved for 网络运维, chosen above.
        assertEquals("102", resume.get("rcategory"));
        assertEquals("4205", resume.get("rworkdist"));
        String avatar = (String) resume.get("ravatar");
        // The avatar URL ends in "=<key>", and the key after the last '=' must name the uploaded
        // file.
        assertTrue(server.files.containsKey(avatar.substring(avatar.lastIndexOf('=') + 1)));
        assertEquals(1, resume.get("rgender"));
        // After the save, the logged-in user's map on the server carries isResumeOk 1.
        assertEquals(1, me.get("isResumeOk"));
        assertEquals(String.valueOf(employer.get("userid")), server.messages.get(0).get("userid"));
    }

    @Test
    public void theEmployerOpensAReceivedResume() {
        Map<String, Object> me = login("13800000035");
        Map<String, Object> job = JobApi.addJob(server, me.get("userid"), "Java开发工程师", "宜昌软件园");
        Map<String, Object> applicant = applicant("13800000036", "孙七");
        Map<String, Object> application = new LinkedHashMap<>();
        // A message as a received application would look, pointing at the job through xid and from
        // the applicant through fromuserid. hasRead 0 makes it unread.
        application.put("msgid", 7);
        application.put("userid", String.valueOf(me.get("userid")));
        application.put("fromuserid", applicant.get("userid"));
        application.put("xid", job.get("zpid"));
        application.put("xtype", 6);
        application.put("name", "Java开发工程师");
        application.put("logtime", "2026-03-02 10:00:00");
        application.put("hasRead", 0);
        server.messages.add(application);

        // Opens Me without going through the start screen; the work-log screen is one tap further.
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.ll_feedback_xiaobao);
        Activity logs = next(mine);
        TabLayout tabs = logs.findViewById(R.id.tb_tag);
        // Tab 1 shows the received resumes.
        tabs.getTabAt(1).select();
        RecyclerView resumes = logs.findViewById(R.id.list_resume);
        // A child count above 1 means at least the refresh header and one row are laid out. The id
        // check waits until that row is bound.
        waitUntil(() -> resumes.getChildCount() > 1 && row(resumes, 0).findViewById(R.id.tv_username) != null);
        assertEquals("孙七", text(row(resumes, 0), R.id.tv_username));
        // Only the date part of logtime is shown.
        assertEquals("2026-03-02", text(row(resumes, 0), R.id.tv_time));
        // The unread marker is shown because the message has hasRead 0.
        assertEquals(View.VISIBLE, row(resumes, 0).findViewById(R.id.iv_hasread).getVisibility());

        row(resumes, 0).performClick();
        Activity resume = next(logs);
        waitUntil(() -> text(resume, R.id.tv_username).equals("孙七"));
        assertEquals("软件开发", text(resume, R.id.tv_category));
        assertEquals("西陵区", text(resume, R.id.tv_district));
        assertEquals("本科", text(resume, R.id.tv_school_from));
        assertEquals("女", text(resume, R.id.tv_gender));
        assertEquals(View.VISIBLE, resume.findViewById(R.id.iv_call).getVisibility());
        // Opening the resume makes the server set hasRead to 1 on this same message map.
        waitUntil(() -> Integer.valueOf(1).equals(application.get("hasRead")));
    }

    @Test
    public void theMonthsWorkLogsListTheDaysAndADayShowsItsEntries() {
        Map<String, Object> me = login("13800000037");
        Object id = me.get("userid");
        String month = today().substring(0, 7);
        // Two entries fall on day 02 of this month and one on day 01, which is flagged ishurry.
        // The 2000 entry is outside the month and must not be listed.
        JobApi.addWorkLog(server, id, month + "-01", 1, "刘女士", "13900000011", "搬家服务").put("ishurry", 1);
        JobApi.addWorkLog(server, id, month + "-02", 1, "陈先生", "13900000012", "家电维修");
        // An entry of type 2 with an empty phone number. It lands in the job list rather than the
        // customer list.
        JobApi.addWorkLog(server, id, month + "-02", 2, "周先生", "", "关注薪资").put("intents", "Java开发工程师");
        JobApi.addWorkLog(server, id, "2000-01-05", 1, "吴先生", "13900000013", "保洁");

        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.ll_feedback_xiaobao);
        Activity logs = next(mine);
        // The screen opens on the current month, "yyyy-MM".
        assertEquals(month, text(logs, R.id.tv_date));
        RecyclerView days = logs.findViewById(R.id.list_feedback);
        waitUntil(() -> days.getChildCount() > 2);
        // Days are listed latest first and counted across both types. For month "2026-03" the
        // title is "03-02 工作日志（2条）".
        assertEquals(month.substring(5) + "-02 工作日志（2条）", text(row(days, 0), R.id.tv_title));
        // Row 1 is day 01, whose ishurry entry shows the urgent label.
        assertEquals(View.VISIBLE, row(days, 1).findViewById(R.id.tv_jiaji).getVisibility());

        row(days, 0).performClick();
        Activity day = next(logs);
        RecyclerView customers = day.findViewById(R.id.list_customer);
        RecyclerView jobs = day.findViewById(R.id.list_job);
        // Each list holds one entry for day 02 plus one more child, so 2 children in each. The
        // child at index 1 is that entry.
        waitUntil(() -> customers.getChildCount() == 2 && jobs.getChildCount() == 2);
        assertTrue(text(customers.getChildAt(1), R.id.tv_username).contains("陈先生"));
        assertTrue(text(jobs.getChildAt(1), R.id.tv_goods).contains("Java开发工程师"));
        // The phone line is hidden for the entry whose number is empty.
        assertEquals(View.GONE, jobs.getChildAt(1).findViewById(R.id.tv_mobile).getVisibility());
        // Index 1 in the server's work-log list is the type 1 entry for day 02; opening the day
        // marks it read.
        waitUntil(() -> JobApi.workLogs(server).get(1).get("hasread").equals(1));
    }

    @Test
    public void theWorkLogLinkOpensThatDay() {
        Map<String, Object> me = login("13800000038");
        JobApi.addWorkLog(server, me.get("userid"), "2026-03-02", 1, "陈先生", "13900000012", "家电维修");
        // a customer who left no phone number
        JobApi.addWorkLog(server, me.get("userid"), "2026-03-02", 1, "吴先生", null, "保洁");
        // The link carries both the user id and the date, and the start screen routes it straight
        // to that day.
        Activity day = link("quebao://app/fankui?id=" + me.get("userid") + "&date=2026-03-02");
        assertTrue(day instanceof DetailFeedbackActivity);
        assertEquals("03-02 工作日志", text(day, R.id.tv_date));
        RecyclerView customers = day.findViewById(R.id.list_customer);
        // The adapter holds three items for the two entries. Waiting on the child count as well
        // ensures rows are laid out before they are read.
        waitUntil(() -> customers.getAdapter().getItemCount() == 3 && customers.getChildCount() > 1);
        assertTrue(text(customers.getChildAt(1), R.id.tv_goods).contains("家电维修"));
        // Scrolling brings position 2, the entry with no phone number, into view, so the last
        // laid-out child shows it and not the first entry.
        customers.scrollToPosition(2);
        waitUntil(() -> text(customers.getChildAt(customers.getChildCount() - 1), R.id.tv_goods).contains("保洁"));
    }

    @Test
    public void oneCannotApplyToOnesOwnOrAnExpiredJob() {
        Map<String, Object> me = login("13800000041");
        Map<String, Object> job = JobApi.addJob(server, me.get("userid"), "仓库管理员", "宜昌物流");
        ActivityController<QuebaoJobInfoActivity> controller = Robolectric.buildActivity(QuebaoJobInfoActivity.class,
                new Intent().putExtra("zpid", (Integer) job.get("zpid"))).setup();
        Activity detail = controller.get();
        waitUntil(() -> text(detail, R.id.tv_job).equals("仓库管理员"));
        click(detail, R.id.send_resume);
        // The job belongs to the logged-in user, so sending is refused at once and no wait is
        // needed.
        assertEquals("您不能给自己投递简历", lastToast());

        job.put("hasExpire", true);
        // Pausing and resuming makes the screen fetch the job again, so it picks up hasExpire.
        controller.pause().resume();
        waitUntil(() -> detail.findViewById(R.id.invalid).getVisibility() == View.VISIBLE);
        later();
        click(detail, R.id.send_resume);
        assertEquals("职位已经失效，看看别的职位吧", lastToast());
        // Neither refusal sent any message.
        assertTrue(server.messages.isEmpty());
    }

    @Test
    public void theJobSearchFindsPostsByKeyword() {
        Map<String, Object> employer = server.addUser("13800000039", "x");
        JobApi.addJob(server, employer.get("userid"), "Java开发工程师", "宜昌软件园");
        JobApi.addJob(server, employer.get("userid"), "保洁主管", "宜昌家政");
        // This Java post is expired, so the search must leave it out.
        JobApi.addJob(server, employer.get("userid"), "Java架构师", "武汉软件").put("hasExpire", true);
        login("13800000040");
        Activity search = Robolectric.buildActivity(SearchEmployActivity.class, new Intent()).setup().get();
        type(search, R.id.et_words, "Java");
        // The search runs on the right-hand title button, not on typing.
        click(search, R.id.right_tv);
        RecyclerView results = search.findViewById(R.id.recycler_view_list);
        waitUntil(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 1);
        assertEquals("Java开发工程师", text(row(results, 0), R.id.tv_job));
        // the refresh header, the one open post and the footer
        assertEquals(3, results.getAdapter().getItemCount());
        // The keyword is saved to the search history as a JSON array under the key "employ".
        assertEquals("[\"Java\"]", SpUtils.getString2("employ"));
    }
}
