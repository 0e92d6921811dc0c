/*
 * Drives the certification screens end to end against the stub server. Each test logs a user in,
 * walks the personal, company, legal-person or certificate forms through typing, photo picking and
 * confirming, then checks both the records the server holds and what the screens show afterwards.
 * Several tests plant certifications or audit results directly on the server and open screens from
 * the messages those produce. The static helpers at the end build server records, seed the
 * Pictures folder, drive the photo picker and hand results between screens; pick needs pictures to
 * have written the file first so the picker can list it.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditBaseInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EnergyUpActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.EditHonorActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SelectCategoryActivity;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ViewUtils;

import stubserver.CertApi;
import stubserver.StubServer;

public class CertTest extends AppTestBase {
    /**
     * Full personal route: the status screen's right-hand action opens the ID form. After three
     * photos are picked and the form is confirmed, the server must hold one record with the typed
     * name and number, three uploaded files, and the user's authorized field at REVIEW.
     */
    @Test
    public void personalCertificationWithThreePhotosIsThenUnderReview() throws IOException {
        Map<String, Object> user = login("13800000011");
        pictures("front.jpg", "back.jpg", "hold.jpg");
        ActivityController<CertPersonalActivity> controller = Robolectric.buildActivity(CertPersonalActivity.class).setup();
        CertPersonalActivity status = controller.get();
        waitUntil(() -> status.findViewById(R.id.ll_data).getVisibility() == View.VISIBLE);
        status.rightTv.performClick();
        CertUserIdcardActivity form = (CertUserIdcardActivity) next(status);
        type(form, R.id.et_realname, "张三");
        type(form, R.id.et_identity, "11010519491231002X");
        pick(form, R.id.iv_identity_01, "front.jpg");
        pick(form, R.id.iv_identity_02, "back.jpg");
        pick(form, R.id.iv_identity_03, "hold.jpg");
        click(form, R.id.bt_confirm);
        waitUntil(form::isFinishing);
        Map<String, Object> cert = server.certs.get(0);
        assertEquals("张三", cert.get("name"));
        assertEquals("11010519491231002X", cert.get("idcard"));
        assertEquals(3, server.files.size());
        assertEquals(CertApi.REVIEW, user.get("authorized"));
        // The still-open status screen is paused and resumed so it can reload; after that it must
        // show the under-review text and hide its data section.
        controller.pause().resume();
        waitUntil(() -> text(status, R.id.tv_status).equals("审核中"));
        assertEquals(View.GONE, status.findViewById(R.id.ll_data).getVisibility());
    }

    /**
     * Validation happens in the form. A number that differs from the later accepted one in a
     * single digit is refused. With a valid number, the missing first photo is reported next.
     * Neither attempt creates a certification on the server.
     */
    @Test
    public void idNumberOutsideTheRulesIsRefusedBeforeAnythingIsSent() {
        login("13800000012");
        CertUserIdcardActivity form = Robolectric.buildActivity(CertUserIdcardActivity.class).setup().get();
        type(form, R.id.et_realname, "张三");
        type(form, R.id.et_identity, "11010519491331002X");
        click(form, R.id.bt_confirm);
        assertEquals("请填写正确的身份证号码", lastToast());
        type(form, R.id.et_identity, "11010519491231002X");
        click(form, R.id.bt_confirm);
        assertEquals("请上传个人信息面照片", lastToast());
        assertTrue(server.certs.isEmpty());
    }

    /**
     * Company route by employment proof: an industry is chosen in the picker, the info dialog is
     * opened and closed, the form is filled with one proof photo, and the screen must then show
     * the under-review state.
     */
    @Test
    public void companyCertificationByEmploymentProofIsThenUnderReview() throws IOException {
        Map<String, Object> user = login("13800000013");
        pictures("proof.jpg");
        CertCompanyActivity company = Robolectric.buildActivity(CertCompanyActivity.class).setup().get();
        waitUntil(() -> company.findViewById(R.id.company_type).getVisibility() == View.VISIBLE);
        click(company, R.id.tv_tag);
        // The for-result request is peeked before next, so that returnTo can hand the picker's
        // result back under that same request.
        Intent request = shadowOf(company).peekNextStartedActivityForResult().intent;
        SelectCategoryActivity industry = (SelectCategoryActivity) next(company);
        ViewGroup rows = industry.findViewById(R.id.lv_right);
        TextView industryName = null;
        // Walks the right-hand list from its first row and stops at the first row whose item text
        // is non-empty.
        for (int i = 0; industryName == null || industryName.length() == 0; i++) {
            industryName = rows.getChildAt(i).findViewById(R.id.lv_customize_item_text);
        }
        // tap climbs from the text view to its clickable row, so the chosen industry is the one
        // whose text tv_tag must show afterwards.
        tap(industryName, industryName.getText().toString());
        returnTo(company, request, industry);
        assertEquals(industryName.getText().toString(), text(company, R.id.tv_tag));
        click(company, R.id.vertify);
        click(company, R.id.tv_show);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_cancel).performClick();
        // Idling lets the dialog's dismissal run before isShowing is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(company, R.id.et_name, "上海某某科技有限公司");
        type(company, R.id.et_tel, "02161234567");
        type(company, R.id.et_addr, "上海市浦东新区世纪大道1号");
        pick(company, R.id.addpic, "proof.jpg");
        click(company, R.id.bt_confirm);
        waitUntil(() -> text(company, R.id.tv_status).equals("审核中"));
        Map<String, Object> cert = server.certs.get(0);
        assertEquals("上海某某科技有限公司", cert.get("name"));
        // The server stores type "2" for this employment-proof submission; the legal-person route
        // below stores "5".
        assertEquals("2", cert.get("type"));
        assertEquals(CertApi.REVIEW, user.get("companyauth"));
    }

    /**
     * Legal-person route: confirming without a licence photo only gives a toast. With the photo,
     * the form finishes, and its result goes back to the company screen, which must then show the
     * under-review state.
     */
    @Test
    public void legalPersonCertificationWithTheLicenceReturnsToTheCompanyStatus() throws IOException {
        login("13800000014");
        pictures("licence.jpg");
        CertCompanyActivity company = Robolectric.buildActivity(CertCompanyActivity.class).setup().get();
        waitUntil(() -> company.rightTv.getVisibility() == View.VISIBLE);
        company.rightTv.performClick();
        Intent request = shadowOf(company).peekNextStartedActivityForResult().intent;
        CertCompanyFRActivity legal = (CertCompanyFRActivity) next(company);
        type(legal, R.id.et_name, "上海某某科技有限公司");
        type(legal, R.id.et_addr, "上海市浦东新区世纪大道1号");
        type(legal, R.id.et_time, "2015-06-01");
        type(legal, R.id.et_number, "91310115MA1H7ABC1X");
        click(legal, R.id.bt_confirm);
        assertEquals("请上传营业执照", lastToast());
        pick(legal, R.id.addpic, "licence.jpg");
        click(legal, R.id.bt_confirm);
        waitUntil(legal::isFinishing);
        // The legal form's result is delivered to the company screen by hand before its status is
        // awaited.
        returnTo(company, request, legal);
        waitUntil(() -> text(company, R.id.tv_status).equals("审核中"));
        Map<String, Object> cert = server.certs.get(0);
        assertEquals("5", cert.get("type"));
        assertEquals("91310115MA1H7ABC1X", cert.get("certnum"));
    }

    /**
     * A cardType 12 certificate is planted under review and audited as rejected with a reason.
     * Opening the resulting message leads to the status screen, which shows the reason after a
     * fixed prefix, and its reload opens the honor editor.
     */
    @Test
    public void rejectedCertificateOpensFromItsMessageAndIsSubmittedAgain() throws IOException {
        Map<String, Object> user = login("13800000015");
        pictures("honor.jpg");
        Map<String, Object> honor = cert(server, user, 12, "优秀员工");
        CertApi.audit(server, (Integer) honor.get("authid"), false, "照片模糊");
        Activity home = Robolectric.buildActivity(EnergyUpActivity.class).setup().get();
        ViewUtils.openMessageTarget(home, lastMessage(server));
        CertStatusActivity status = (CertStatusActivity) next(home);
        waitUntil(() -> text(status, R.id.tv_why).equals("审核未通过原因：照片模糊"));
        assertEquals("未通过", text(status, R.id.tv_status));
        click(status, R.id.tv_reload);
        EditHonorActivity editor = (EditHonorActivity) next(status);
        type(editor, R.id.et_title, "年度优秀员工");
        type(editor, R.id.et_name, "上海某某公司");
        type(editor, R.id.et_time, "2019-12-30");
        pick(editor, R.id.iv_profession, "honor.jpg");
        click(editor, R.id.bt_confirm);
        waitUntil(editor::isFinishing);
        // Resubmitting leaves one record on the server. The planted map itself takes the new
        // title, goes back to REVIEW, and carries the date inside its extra JSON string.
        assertEquals(1, server.certs.size());
        assertEquals("年度优秀员工", honor.get("name"));
        assertEquals(CertApi.REVIEW, honor.get("status"));
        assertTrue(((String) honor.get("extra")).contains("\"getDate\":\"2019-12-30\""));
    }

    @Test
    public void realNameAndCompanyMessagesOpenTheirScreens() {
        Map<String, Object> user = login("13800000016");
        Activity home = Robolectric.buildActivity(EnergyUpActivity.class).setup().get();
        int[] kinds = {0, 0, 9, 9};
        Class<?>[] screens = {CertPersonalActivity.class, CertPersonalActivity.class, CertCompanyActivity.class, CertCompanyActivity.class};
        // Each pass plants a certification and audits it, approving on even indexes and rejecting
        // on odd ones. So cardType 0 yields messages 35 then 36, cardType 9 yields 302 then 303,
        // and each message must open the screen paired with it in screens.
        for (int i = 0; i < kinds.length; i++) {
            CertApi.audit(server, (Integer) cert(server, user, kinds[i], "张三").get("authid"), i % 2 == 0, "证件不清晰");
            RevMsgBean message = lastMessage(server);
            assertEquals(new int[]{35, 36, 302, 303}[i], message.getMtype());
            ViewUtils.openMessageTarget(home, message);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The last audit of each kind is a rejection, so both of the user's fields end at
        // REJECTED.
        assertEquals(CertApi.REJECTED, user.get("authorized"));
        assertEquals(CertApi.REJECTED, user.get("companyauth"));
    }

    /**
     * Without a card date in the stored user info, the 526 notice shows a dialog whose 去完善 button
     * opens the base-info editor. Once cardoktime is set and saved, the same notice opens the
     * real-name screen directly.
     */
    @Test
    public void certNoticeAsksForTheBaseInfoFirstAndThenOpensRealName() {
        login("13800000017");
        Activity home = Robolectric.buildActivity(EnergyUpActivity.class).setup().get();
        // Gson fills only mtype and msgid from this JSON; every other field of the message keeps
        // its default.
        RevMsgBean notice = new Gson().fromJson("{\"mtype\":526,\"msgid\":1}", RevMsgBean.class);
        ViewUtils.openMessageTarget(home, notice);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去完善");
        assertEquals(EditBaseInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        UserBeanRes info = SessionManager.getUserInfo();
        info.setCardoktime("2020-01-01");
        SessionManager.saveUserInfo(info);
        ViewUtils.openMessageTarget(home, notice);
        assertEquals(CertPersonalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uncertifiedUserIsSentFromTheEnergyPageToRealName() {
        login("13800000018");
        EnergyUpActivity energy = Robolectric.buildActivity(EnergyUpActivity.class).setup().get();
        RecyclerView rows = energy.findViewById(R.id.lists);
        // The energy list must hold its five rows before scrolling. Position 3 is scrolled into
        // view because the recycler binds views only for visible positions; the wait lets the 个人履历
        // row appear.
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        rows.scrollToPosition(3);
        waitUntil(() -> first(rows, TextView.class, "个人履历") != null);
        tap(rows, "个人履历");
        // The dialog shown to the uncertified user leads through 去认证 to the real-name screen.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        assertTrue(next(energy) instanceof CertPersonalActivity);
    }

    /**
     * For a rejected cardType 0 record, the status screen is opened by its authid. Its reload must
     * go to the real-name screen, and the null check confirms that no further screen was queued
     * after the one next returned.
     */
    @Test
    public void rejectedRealNameIsSubmittedAgainOnTheRealNameScreenOnly() {
        Map<String, Object> user = login("13800000019");
        Map<String, Object> personal = cert(server, user, 0, "张三");
        CertApi.audit(server, (Integer) personal.get("authid"), false, "姓名与证件不符");
        CertStatusActivity status = Robolectric.buildActivity(CertStatusActivity.class,
                new Intent().putExtra("authid", (Integer) personal.get("authid"))).setup().get();
        waitUntil(() -> text(status, R.id.tv_status).equals("未通过"));
        click(status, R.id.tv_reload);
        assertTrue(next(status) instanceof CertPersonalActivity);
        assertEquals(null, shadowOf(status).getNextStartedActivity());
    }

    /** the real-name screen with its quick check filled in and confirmed */
    private static CertPersonalActivity quickCheck(String name, String idcard) {
        // Waits for the form section before typing. The method returns right after confirming, so
        // each caller waits for the outcome it expects.
        CertPersonalActivity screen = Robolectric.buildActivity(CertPersonalActivity.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.ll_data).getVisibility() == View.VISIBLE);
        type(screen, R.id.et_realname, name);
        type(screen, R.id.et_identity, idcard);
        click(screen, R.id.bt_confirm);
        return screen;
    }

    /**
     * The quick check approves at once: the status section replaces the form, and the server user
     * becomes APPROVED with the real name. tv_time shows only the text before the first space in
     * authtime, so "2020-05-06 10:00:00" would show as 提交时间：2020-05-06. After getMineInfo
     * refreshes the session, the stored info must carry the ID number and authtime.
     */
    @Test
    public void quickRealNameCheckCertifiesTheUserAndTheProfileCarriesIt() {
        Map<String, Object> user = login("13800000061");
        CertPersonalActivity screen = quickCheck("张三", "11010519491231002X");
        waitUntil(() -> screen.findViewById(R.id.status).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_data).getVisibility());
        assertEquals(screen.getString(R.string.tv_usercert_status_yes), text(screen, R.id.tv_status));
        assertEquals(CertApi.APPROVED, user.get("authorized"));
        assertEquals("张三", user.get("realname"));
        assertEquals("提交时间：" + ((String) user.get("authtime")).split(" ")[0], text(screen, R.id.tv_time));
        SessionManager.getMineInfo(null);
        waitUntil(() -> "11010519491231002X".equals(SessionManager.getUserInfo().getIdcard()));
        assertEquals(user.get("authtime"), SessionManager.getUserInfo().getAuthtime());
    }

    /**
     * Another user is made certified with the same number by editing the server's user map
     * directly. The second login then tries that number; a dialog carries the refusal text, and
     * neither the user's authorized field nor the server's certification list changes.
     */
    @Test
    public void quickCheckRefusesAnIdNumberAnotherUserIsCertifiedWith() {
        Map<String, Object> other = login("13800000062");
        other.put("idcard", "11010519491231002X");
        other.put("authorized", CertApi.APPROVED);
        Map<String, Object> user = login("13800000063");
        quickCheck("李四", "11010519491231002X");
        waitUntil(() -> first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                "该身份证号码已被其他账号认证\n请使用本人身份证") != null);
        assertEquals(null, user.get("authorized"));
        assertTrue(server.certs.isEmpty());
    }

    @Test
    public void certNoticeFetchesTheContractOfACertifiedUserAndElseOpensRealName() throws Exception {
        // The session is made to look certified locally, with a card date and APPROVED, and a 526
        // notice is planted on the server for this user.
        Map<String, Object> user = login("13800000064");
        UserBeanRes info = SessionManager.getUserInfo();
        info.setCardoktime("2020-01-01");
        SessionManager.saveUserInfo(info);
        SessionManager.setAuthorized(CertApi.APPROVED);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("msgid", 9);
        notice.put("userid", user.get("userid"));
        notice.put("mtype", 526);
        notice.put("name", "认证");
        notice.put("hasRead", 0);
        server.messages.add(notice);
        Activity home = Robolectric.buildActivity(EnergyUpActivity.class).setup().get();
        // the server has not certified the user
        ViewUtils.openMessageTarget(home, lastMessage(server));
        // Each open is followed by a wait until some screen has been started, and only then is its
        // class checked.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CertPersonalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        user.put("authorized", CertApi.APPROVED);
        ViewUtils.openMessageTarget(home, lastMessage(server));
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CertPersonalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void energyScoreCountsEachApprovedItem() {
        Map<String, Object> user = login("13800000065");
        CertApi.audit(server, (Integer) cert(server, user, 12, "优秀员工").get("authid"), true, "");
        cert(server, user, 1, "会计证");
        SessionManager.getMineInfo(null);
        waitUntil(() -> SessionManager.getEnergy() != null);
        EnergyUpActivity energy = Robolectric.buildActivity(EnergyUpActivity.class).setup().get();
        assertEquals("10", text(energy, R.id.tv_energy));
    }

    // -- helpers, also used by AchievementTest --

    /** a certification under review on the server, as a submission leaves it */
    public static Map<String, Object> cert(StubServer server, Map<String, Object> user, int cardType, String name) {
        // The authid is 500 plus the number of records already held, so the first planted record
        // gets 500 and the next 501. The returned map is the object added to server.certs, so
        // tests can read the changes the server makes to it.
        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("authid", 500 + server.certs.size());
        cert.put("userid", user.get("userid"));
        cert.put("cardType", cardType);
        cert.put("name", name);
        cert.put("status", CertApi.REVIEW);
        cert.put("createTime", "2020-05-06 10:00:00");
        server.certs.add(cert);
        return cert;
    }

    public static RevMsgBean lastMessage(StubServer server) {
        List<Map<String, Object>> messages = server.messages;
        // Converts the newest message map into a RevMsgBean by round-tripping it through Gson
        // JSON. The server must hold at least one message, since an empty list makes get(-1)
        // throw.
        return new Gson().fromJson(new Gson().toJson(messages.get(messages.size() - 1)), RevMsgBean.class);
    }

    /** pictures in the shared Pictures folder, which the photo picker lists */
    public static void pictures(String... names) throws IOException {
        // Creates the public Pictures directory if needed, then writes each named file with a
        // short text body, overwriting any file of that name.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : names) Files.write(new File(dir, name).toPath(), ("jpeg " + name).getBytes());
    }

    /** Taps the view that opens the photo picker, picks the named picture there and waits for its upload. */
    public static void pick(BasePhotoActivity screen, int viewId, String name) {
        // Waits for a session token before tapping, then peeks the for-result request so the
        // picker's result can be delivered under it.
        waitUntil(() -> !TextUtils.isEmpty(SessionManager.getUserToken()));
        click(screen, viewId);
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity picker = next(screen);
        ListView list = first(picker.getWindow().getDecorView(), ListView.class, null);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared with equals, so only a list item that is the plain file-name
            // string is clicked.
            if (name.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        returnTo(screen, request, picker);
        // Returns only once the screen reports its uploads finished.
        waitUntil(screen::checkUploadFinished);
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    public static void returnTo(Activity caller, Intent request, Activity done) {
        // The finished screen's result code and data are fed to the caller. Idling the main looper
        // then runs any queued work before the test continues.
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        // The id must belong to a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view showing the text (or the row holding it). */
    public static void tap(View root, String text) {
        // Finds the TextView with exactly this text, then climbs parents until one has a click
        // listener, so tapping a row's label clicks the row. The text must be present under root.
        View view = first(root, TextView.class, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the first view of the type under root (for a text: the first TextView showing it; "" any text) */
    public static <T extends View> T first(View root, Class<T> type, String text) {
        // Depth-first, parent before children. With text null, any view of the type matches; with
        // "", a TextView with any non-empty text matches; otherwise the TextView's text must equal
        // it exactly. Returns null when nothing under root matches.
        if (type.isInstance(root) && (text == null || root instanceof TextView
                && (text.isEmpty() ? ((TextView) root).length() > 0 : text.equals(((TextView) root).getText().toString())))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }
}
