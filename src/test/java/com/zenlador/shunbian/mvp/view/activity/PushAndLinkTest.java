/*
 * Checks how the app turns incoming pushes, dispatched messages, message rows and app links into
 * state and screens. Pushes go through App.handlePushPayload. Messages are parsed into RevMsgBean
 * and go through App.dispatchMessage, and routing goes through ViewUtils.openMessageTarget. Links
 * are started on SchemeActivity, which stores them in the "scheme" shared preferences for
 * HomeActivity to act on. Assertions read Robolectric's record of notifications, broadcasts and
 * started intents, and the state kept by SessionManager and SpUtils.
 */
package com.zenlador.shunbian.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.view.activity.auth.CertCompanyActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertPersonalActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertStatusActivity;
import com.zenlador.shunbian.mvp.view.activity.balance.MyBankrollLogActivity;
import com.zenlador.shunbian.mvp.view.activity.balance.WithdrawLogsActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.MsgActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.MsgReportActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.DetailFeedbackActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.QuebaoJobInfoActivity;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ViewUtils;

public class PushAndLinkTest extends AppTestBase {
    private static RevMsgBean message(String json) {
        // Gson leaves fields absent from the JSON at the bean's defaults, so each test sets only
        // the fields a case needs.
        return new Gson().fromJson(json, RevMsgBean.class);
    }

    private static Activity home() {
        // Each call builds a fresh HomeActivity, which reads whatever link is currently stored.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** what a link to the app stores, as the system hands it to SchemeActivity */
    private static SharedPreferences follow(String link) {
        // The activity is not kept; only what it writes to the "scheme" preferences is returned.
        Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return RuntimeEnvironment.getApplication().getSharedPreferences("scheme", Context.MODE_PRIVATE);
    }

    @Test
    public void aPushShowsANotificationThatOpensHomeWithItsMessage() {
        login("13800000041");
        // The payload carries mtype 1 and the gift page URL. It travels Base64-encoded in the
        // push's payload field.
        String payload = "{\"msgid\":11,\"mtype\":1,\"name\":\"小秘书\",\"url\":\"" + ApiUrls.giftPageUrl + "\"}";
        JSONObject push = new JSONObject();
        push.put("title", "小秘书");
        push.put("text", "新的福利");
        push.put("payload", Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        // the device can play the notification sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.notice_msg), new ShadowMediaPlayer.MediaInfo());
        // The 3 becomes the notification's id, which is read back with getNotification(3).
        App.getInstance().handlePushPayload(push, 3);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(3);
        assertEquals("小秘书", shadowOf(shown).getContentTitle().toString());
        // The intent saved in the content PendingIntent opens home, which in turn must start the
        // web page at the payload's URL.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ApiUrls.giftPageUrl, page.getStringExtra("url"));
    }

    @Test
    public void dispatchedMessagesSetTheAuthStateNotifyAndCountOrders() {
        login("13800000042");
        // Code 35 must make SessionManager.isAuthorized true, and code 36 must make it false
        // again.
        App.getInstance().dispatchMessage(message("{\"mtype\":35,\"xid\":1}"));
        assertTrue(SessionManager.isAuthorized());
        App.getInstance().dispatchMessage(message("{\"mtype\":36,\"xid\":1}"));
        assertFalse(SessionManager.isAuthorized());

        // Code -100 with xid 77 must send a broadcast whose "type" is 2 and add "77", as a string,
        // to this user's completed-contact list.
        App.getInstance().dispatchMessage(message("{\"mtype\":-100,\"xid\":77}"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.get(sent.size() - 1).getIntExtra("type", 0));
        assertEquals("77", SpUtils.getCompleteContactList(SessionManager.getUserId()).get(0).getXid());

        Activity home = home();
        TextView badge = home.findViewById(R.id.tv_count);
        // The badge starts hidden. Codes 601 and 602 each add one, so it then shows "2".
        waitUntil(() -> badge.getVisibility() == View.INVISIBLE);
        App.getInstance().dispatchMessage(message("{\"mtype\":601}"));
        App.getInstance().dispatchMessage(message("{\"mtype\":602}"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void aHandedOnContactIsKeptForEachUserOfTheDevice() {
        login("13800000045");
        // Each list is keyed by the user id that is current when its message arrives, so the two
        // users' entries stay apart.
        String first = SessionManager.getUserId();
        App.getInstance().dispatchMessage(message("{\"mtype\":-100,\"xid\":77}"));
        login("13800000046");
        App.getInstance().dispatchMessage(message("{\"mtype\":-100,\"xid\":88}"));
        assertEquals("77", SpUtils.getCompleteContactList(first).get(0).getXid());
        assertEquals("88", SpUtils.getCompleteContactList(SessionManager.getUserId()).get(0).getXid());
    }

    @Test
    public void aMessageDeliveredTwiceIsHandledOnce() {
        login("13800000043");
        // Both messages carry hasDel 9001. The first authorizes, and setAuthorized(2) then sets a
        // state isAuthorized reports as false. The repeat leaves it false, where handling it again
        // would authorize once more.
        App.getInstance().dispatchMessage(message("{\"mtype\":35,\"hasDel\":9001}"));
        SessionManager.setAuthorized(2);
        App.getInstance().dispatchMessage(message("{\"mtype\":35,\"hasDel\":9001}"));
        assertFalse(SessionManager.isAuthorized());
    }

    @Test
    public void eachMessageCodeOpensItsScreen() {
        Map<String, Object> user = login("13800000044");
        Activity from = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // Each row pairs a message code with the screen it must start, or with null when no screen
        // should start.
        Object[][] routes = {{31, MyBankrollLogActivity.class}, {32, MyBankrollLogActivity.class},
                {316, MyBankrollLogActivity.class}, {314, WithdrawLogsActivity.class}, {315, WithdrawLogsActivity.class},
                {35, CertPersonalActivity.class}, {36, CertPersonalActivity.class}, {302, CertCompanyActivity.class},
                {303, CertCompanyActivity.class}, {528, MsgReportActivity.class}, {1, CustomWebViewActivity.class},
                {526, null}, {527, null}, {410, null}, {-202, null}};
        for (Object[] route : routes) {
            // Every message carries mtUrl; only codes 1 and 528 must pass it on as the "url"
            // extra.
            ViewUtils.openMessageTarget(from, message("{\"msgid\":3,\"mtype\":" + route[0] + ",\"url\":\"" + ApiUrls.mtUrl + "\"}"));
            // getNextStartedActivity removes what it returns, so each code sees only its own
            // start, or null when nothing started.
            Intent opened = shadowOf(from).getNextStartedActivity();
            String expected = route[1] == null ? null : ((Class<?>) route[1]).getName();
            assertEquals("code " + route[0], expected, opened == null ? null : opened.getComponent().getClassName());
            if (route[0].equals(1) || route[0].equals(528)) assertEquals(ApiUrls.mtUrl, opened.getStringExtra("url"));
        }

        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("authid", 5);
        cert.put("userid", user.get("userid"));
        cert.put("cardType", 12);
        cert.put("status", 1);
        // The cert record's authid 5 is what the code-300 message names through xid 5.
        server.certs.add(cert);
        ViewUtils.openMessageTarget(from, message("{\"msgid\":3,\"mtype\":300,\"xid\":5}"));
        // Code 300 starts its screen only after a server lookup. peek waits without consuming, so
        // the get that follows still returns that start.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(CertStatusActivity.class.getName(), opened.getComponent().getClassName());
        // The title 荣誉奖项 is expected for this record, whose cardType is 12.
        assertEquals("荣誉奖项", opened.getStringExtra("title"));
    }

    @Test
    public void aMessageOfAnUnknownKindOffersTheUpdate() {
        Map<String, Object> user = login("13800000045");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("msgid", 501);
        msg.put("userid", String.valueOf(user.get("userid")));
        // Code 999 has no route of its own; the unread message is stored on the server for the
        // list to load.
        msg.put("mtype", 999);
        msg.put("name", "新功能");
        msg.put("content", "新版本的消息");
        msg.put("logtime", "2024-05-06 10:00:00");
        msg.put("hasRead", 0);
        server.messages.add(msg);
        Activity list = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.lv_revmsg);
        // The row at child index 1 is the message row; the wait also requires its title view to
        // exist.
        waitUntil(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.tv_title) != null);
        rows.getChildAt(1).performClick();
        // Idling the main looper runs the work posted by the click, so the dialog is showing
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.txt_title);
        assertEquals("新版本可用", title.getText().toString());
        // The tap shows the update dialog and starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aJobLinkIsStoredAndHomeOpensTheJobOnce() {
        login("13800000046");
        SpUtils.saveInt("first_login", 1);
        // The zpdetail link with id=9 must be stored as the int xid 9 and the string xtype "6".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("quebao://app/zpdetail?id=9"));
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("scheme", Context.MODE_PRIVATE);
        assertEquals(9, stored.getInt("xid", -1));
        assertEquals("6", stored.getString("xtype", null));

        // SchemeActivity goes on to HomeActivity, which opens the job with zpid 9.
        Activity home = next(scheme);
        assertTrue(home instanceof HomeActivity);
        Intent job = shadowOf(home).getNextStartedActivity();
        assertEquals(QuebaoJobInfoActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(9, job.getIntExtra("zpid", 0));
        // A second home opens nothing, so a stored link is acted on only once.
        assertNull(shadowOf(home()).getNextStartedActivity());
    }

    @Test
    public void eachLinkFormIsStoredAsTheCodeReadsIt() {
        login("13800000047");
        // The fankui link is stored with xtype "7". Its id reaches the feedback screen as the
        // string "userid", and its date as "fdate".
        assertEquals("7", follow("quebao://app/fankui?id=3&date=2024-05-06").getString("xtype", null));
        Intent opened = shadowOf(home()).getNextStartedActivity();
        assertEquals(DetailFeedbackActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2024-05-06", opened.getStringExtra("fdate"));
        assertEquals("3", opened.getStringExtra("userid"));

        // For qbmt and qxb the stored xtype is the path itself, and home opens
        // JS2AndroidWebViewActivity with that page's URL.
        for (String[] page : new String[][]{{"qbmt", ApiUrls.mtUrl}, {"qxb", ApiUrls.qxbUrl}}) {
            assertEquals(page[0], follow("quebao://app/" + page[0]).getString("xtype", null));
            opened = shadowOf(home()).getNextStartedActivity();
            assertEquals(JS2AndroidWebViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(page[1], opened.getStringExtra("url"));
        }

        // A link with two numeric path segments stores the first as xid 15 and the second as xtype
        // "3".
        SharedPreferences stored = follow("quebao://app/15/3");
        assertEquals(15, stored.getInt("xid", -1));
        assertEquals("3", stored.getString("xtype", null));

        // NO_WRAP keeps the Base64 text free of line breaks, so it stays a single query value. The
        // decoded JSON must be saved under "pushMessage".
        String text = Base64.encodeToString("{\"mtype\":31}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        follow("quebao://app/push2?message=" + text);
        assertEquals("{\"mtype\":31}", SpUtils.getString2("pushMessage"));
    }
}
