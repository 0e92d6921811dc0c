/*
 * Tests the achievement and certificate forms. Each test logs in and, where a photo is needed,
 * writes one with CertTest.pictures so that pick can choose it. It fills the form, submits it and
 * checks the new record in server.certs, whose cardType tells the kind (1 qualification, 3 driving
 * licence, 11 patent, 16 proof). Other tests walk from the overview or the energy screen to a
 * list, and delete a rejected honour. The shared helpers come from CertTest.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.cert;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.first;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.pick;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.pictures;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.returnTo;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.tap;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.auth.CertTest;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EnergyUpActivity;

import stubserver.CertApi;

public class AchievementTest extends AppTestBase {
    @Test
    public void qualificationCertificateIsAddedFromItsEmptyListAndThenListed() throws IOException {
        login("13800000021");
        pictures("cert.jpg");
        // With num 0 the list is empty, and setting it up starts the add form for a result
        // straight away.
        AchievementListActivity list = Robolectric.buildActivity(AchievementListActivity.class, new Intent()
                .putExtra("title", "资格/能力证书").putExtra("num", 0).putExtra("cardType", 1)).setup().get();
        // Peeks so that next(list) can still take the same started activity; the request is kept
        // for handing the result back at 565.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        MyProfessionActivity form = (MyProfessionActivity) next(list);
        assertEquals("", text(form, R.id.et_cfname));
        type(form, R.id.et_cfname, "高级电工证");
        type(form, R.id.et_cfnumber, "DG2020001");
        pick(form, R.id.iv_profession, "cert.jpg");
        click(form, R.id.bt_confirm);
        waitUntil(form::isFinishing);
        // Passes the finished form's result to the list, which then reloads and shows the new
        // certificate.
        returnTo(list, request, form);
        waitUntil(() -> first(list.findViewById(R.id.recycler_view_list), TextView.class, "高级电工证") != null);
        Map<String, Object> cert = server.certs.get(0);
        assertEquals(1, cert.get("cardType"));
        assertEquals("DG2020001", cert.get("certnum"));
        // The attachment URL ends with the file key after "=". The greedy ".*=" strips through the
        // last '=', for example "...?f=abc" becomes "abc".
        assertTrue(server.files.containsKey(((String) cert.get("attach1")).replaceAll(".*=", "")));
    }

    @Test
    public void drivingLicenceWithoutARecordOpensItsFormWithTheValidityDates() throws IOException {
        login("13800000022");
        pictures("licence.jpg");
        AchievementActivity overview = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        RecyclerView kinds = overview.findViewById(R.id.recycler_view_list);
        waitUntil(() -> first(kinds, TextView.class, "驾驶证") != null);
        tap(kinds, "驾驶证");
        MyProfessionActivity form = (MyProfessionActivity) next(overview);
        // For a driving licence the validity-date rows, the grandparent of et_time1, are shown.
        assertEquals(View.VISIBLE, ((View) form.findViewById(R.id.et_time1).getParent().getParent()).getVisibility());
        type(form, R.id.et_cfnumber, "310101199001011234");
        type(form, R.id.et_time1, "2016-03-01");
        type(form, R.id.et_time2, "2022-03-01");
        pick(form, R.id.iv_profession, "licence.jpg");
        click(form, R.id.bt_confirm);
        waitUntil(form::isFinishing);
        Map<String, Object> cert = server.certs.get(0);
        // cardType 3 and the name come from the tapped kind; endtime is the second date typed.
        assertEquals(3, cert.get("cardType"));
        assertEquals("驾驶证", cert.get("name"));
        assertEquals("2022-03-01", cert.get("endtime"));
    }

    @Test
    public void educationRecordIsReadyToSendWithItsSchoolAndPhotoAlone() throws IOException {
        login("13800000025");
        pictures("school.jpg");
        // cardType 5 opened directly with its name; the test only checks that the school and photo
        // alone enable confirm, and does not submit.
        MyProfessionActivity form = Robolectric.buildActivity(MyProfessionActivity.class, new Intent()
                .putExtra("name", "学历学籍").putExtra("cardType", 5)).setup().get();
        type(form, R.id.et_cfname, "武汉大学");
        pick(form, R.id.iv_profession, "school.jpg");
        waitUntil(() -> form.findViewById(R.id.bt_confirm).isEnabled());
    }

    @Test
    public void proofTypeIsChosenBeforeItsPhotoAndNamesTheProof() throws IOException {
        login("13800000023");
        pictures("proof.jpg");
        ProveInfoActivity form = Robolectric.buildActivity(ProveInfoActivity.class).setup().get();
        // Tapping the photo before a proof type is chosen only shows a toast.
        click(form, R.id.iv_profession);
        assertEquals("请选择证明类型", lastToast());
        click(form, R.id.tv_type);
        // The type is chosen from the latest popup; the chosen name becomes the record's name with
        // cardType 16.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "授权证明");
        pick(form, R.id.iv_profession, "proof.jpg");
        click(form, R.id.bt_confirm);
        waitUntil(form::isFinishing);
        assertEquals(16, server.certs.get(0).get("cardType"));
        assertEquals("授权证明", server.certs.get(0).get("name"));
    }

    @Test
    public void patentNeedsNoPhotoButAFullSecondInventorName() {
        login("13800000024");
        InventPatentActivity form = Robolectric.buildActivity(InventPatentActivity.class).setup().get();
        type(form, R.id.et_title, "一种节能灯具");
        type(form, R.id.et_name, "国家知识产权局");
        // a pasted number loses its dash and keeps every digit
        type(form, R.id.et_number, "ZL2019-10001234");
        // "ZL2019-10001234" loses its dash and becomes "ZL201910001234", all 13 digits kept.
        assertEquals("ZL201910001234", text(form, R.id.et_number));
        type(form, R.id.et_author1, "张三");
        // A single character is below the 2-5 range, so the first confirm stops with the
        // second-inventor toast.
        type(form, R.id.et_author2, "李");
        type(form, R.id.et_time, "2020-01-02");
        // a tap on the same button within half a second is dropped as a repeat
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(form, R.id.bt_confirm);
        assertEquals("请填写第二发明人姓名，2-5个字符", lastToast());
        type(form, R.id.et_author2, "李四");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(form, R.id.bt_confirm);
        waitUntil(form::isFinishing);
        Map<String, Object> cert = server.certs.get(0);
        assertEquals(11, cert.get("cardType"));
        // The inventors go into extra as a three-slot faMingZhe array; the unused third slot is an
        // empty string.
        assertTrue(((String) cert.get("extra")).contains("\"faMingZhe\":[\"张三\",\"李四\",\"\"]"));
    }

    @Test
    public void publishedWorkIsSentWithItsPublicationDate() {
        login("13800000027");
        PublishWorkActivity form = Robolectric.buildActivity(PublishWorkActivity.class).setup().get();
        // Waits until et_name has its input filters, so the typed text passes through them.
        waitUntil(() -> ((TextView) form.findViewById(R.id.et_name)).getFilters().length > 0);
        type(form, R.id.et_name, "山居随笔");
        type(form, R.id.et_cip, "2020012345");
        type(form, R.id.et_isbn, "9787020000001");
        type(form, R.id.et_from, "人民文学出版社");
        type(form, R.id.et_author, "张三");
        type(form, R.id.et_time, "2020-01-02");
        click(form, R.id.bt_confirm);
        waitUntil(form::isFinishing);
        assertTrue(((String) server.certs.get(0).get("extra")).contains("\"pubdate\":\"2020-01-02\""));
    }

    @Test
    public void overviewOpensTheHonoursWhereAReviewedOneIsDeleted() {
        Map<String, Object> user = login("13800000025");
        // Two cardType 12 honours, one approved and one rejected with a reason.
        CertApi.audit(server, (Integer) cert(server, user, 12, "优秀员工").get("authid"), true, "");
        CertApi.audit(server, (Integer) cert(server, user, 12, "技术能手").get("authid"), false, "证书过期");
        AchievementActivity overview = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        RecyclerView kinds = overview.findViewById(R.id.recycler_view_list);
        // The overview lists 8 kinds; row 5 is scrolled into view so the 荣誉奖项 row gets bound.
        waitUntil(() -> kinds.getAdapter().getItemCount() == 8);
        kinds.scrollToPosition(5);
        waitUntil(() -> first(kinds, TextView.class, "荣誉奖项") != null);
        tap(kinds, "荣誉奖项");
        AchievementListActivity list = (AchievementListActivity) next(overview);
        View rows = list.findViewById(R.id.recycler_view_list);
        waitUntil(() -> first(rows, TextView.class, "技术能手") != null);
        View row = first(rows, TextView.class, "技术能手");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> first(rows, TextView.class, "技术能手") == null);
        // Deleting the rejected honour leaves only the approved one, on the server and in the
        // list.
        assertEquals(1, server.certs.size());
        assertEquals("优秀员工", text(list, R.id.name));
    }

    @Test
    public void approvedRealNameMarksItsWayDoneAndOpensTheAchievements() {
        Map<String, Object> user = login("13800000026");
        // An approved real-name record (cardType 0); its audit message is handed to App as if the
        // server had pushed it.
        CertApi.audit(server, (Integer) cert(server, user, 0, "张三").get("authid"), true, "");
        App.getInstance().dispatchMessage(CertTest.lastMessage(server));
        EnergyUpActivity energy = Robolectric.buildActivity(EnergyUpActivity.class).setup().get();
        RecyclerView ways = energy.findViewById(R.id.lists);
        // Waits for all 5 ways and at least two bound rows before reading rows 0 and 1.
        waitUntil(() -> ways.getAdapter().getItemCount() == 5 && ways.getChildCount() > 1);
        // Way 1 shows as done, and way 0 shows as in progress.
        assertEquals(View.VISIBLE, ways.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_done).getVisibility());
        assertEquals(View.VISIBLE, ways.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_doing).getVisibility());
        // Scrolls so the 个人履历 row is bound; tapping it opens the achievements overview.
        ways.scrollToPosition(3);
        waitUntil(() -> first(ways, TextView.class, "个人履历") != null);
        tap(ways, "个人履历");
        assertTrue(next(energy) instanceof AchievementActivity);
    }
}
