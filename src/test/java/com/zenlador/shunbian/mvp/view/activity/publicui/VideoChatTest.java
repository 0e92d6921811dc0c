/*
 * Tests the video-call flow. SendVideoChatActivity2 picks a service type and places a call that
 * the server records in server.calls, while VideoChatViewActivity shows the ringing, connected and
 * timed states. push injects server messages that steer the call: mtype -201 carries in-call
 * events keyed by seqid and xid, and mtype -200 announces an incoming call. The @Before seeds two
 * assistants, a three-level service-type tree and a connected Wi-Fi network. callNow must run
 * before connect, because connect reads the first call's seqid. status reads a call's server
 * status: tests wait for 3 once a call has ended and for 4 after a busy reply.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.findFirst;
import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.findText;
import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.push;
import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.rec;
import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.FloatVideoWindowService;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.RtcChannelManager;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.EvaluateActivity;

import io.agora.rtc.IRtcEngineEventHandler;

public class VideoChatTest extends AppTestBase {
    private Map<String, Object> user;

    @Before
    public void assistantsOnDutyAndWifi() {
        user = login("13800000001");
        // Two assistants, 901 and 902. The first call goes to 901, and a hand-off goes to 902;
        // their mobile numbers appear in the "小助手NO." hints.
        server.assistants.add(rec("userid", 901, "mobile", "9001", "img", ""));
        server.assistants.add(rec("userid", 902, "mobile", "9002", "img", ""));
        // Tree 1 > 10 家政 > 11 保洁. The type screen lists 保洁 under a "— 家政 —" heading, and an xtype
        // 10 panel lists 10's child 保洁.
        server.serviceTypes.add(rec("typeid", "1", "typeName", "全部服务", "parentid", "0"));
        server.serviceTypes.add(rec("typeid", "10", "typeName", "家政", "parentid", "1"));
        server.serviceTypes.add(rec("typeid", "11", "typeName", "保洁", "parentid", "10"));
        // Every test runs with a connected Wi-Fi network reported by the shadowed
        // ConnectivityManager.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        sounds();
    }

    /** "call now" on the service-type screen; the call screen it opens */
    private ActivityController<VideoChatViewActivity> callNow() {
        // Returns the controller rather than the activity, so a test can drive the call screen's
        // lifecycle; the started intent is the one the type screen built after "call now".
        SendVideoChatActivity2 types = Robolectric.buildActivity(SendVideoChatActivity2.class).setup().get();
        click(types, R.id.tv_call_now);
        waitUntil(() -> shadowOf(types).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(VideoChatViewActivity.class, shadowOf(types).getNextStartedActivity()).setup();
    }

    /**
     * Reads the seqid the server assigned to the call at index call, in the order the calls were
     * placed; the cast fails if the record has no Integer seqid.
     */
    private int seqid(int call) {
        return (Integer) server.calls.get(call).get("seqid");
    }

    /** the assistant accepts and the media service reports the assistant's video; the call timer runs */
    private void connect(VideoChatViewActivity call) throws Exception {
        // An xid 1 message from 901 for this seqid is the assistant's acceptance.
        push("mtype", -201, "xid", 1, "seqid", seqid(0), "fromuserid", 901);
        // Reaches the private eventHandler of the call's RtcChannelManager by reflection and
        // reports user 901 joining. Renaming that field breaks every test that calls connect.
        Field media = RtcChannelManager.class.getDeclaredField("eventHandler");
        media.setAccessible(true);
        ((IRtcEngineEventHandler) media.get(call.rtcManager)).onUserJoined(901, 0);
        TextView time = call.findViewById(R.id.time_tv);
        waitUntil(() -> time.getText().length() > 0);
    }

    private static void hangUp(VideoChatViewActivity call) {
        ((View) call.findViewById(R.id.hang_up_tv).getParent()).performClick();
    }

    private Object status(int call) {
        return server.calls.get(call).get("status");
    }

    @Test
    public void aServiceTypeCallsTheLeastBusyAssistant() {
        SendVideoChatActivity2 types = Robolectric.buildActivity(SendVideoChatActivity2.class).setup().get();
        View screen = types.getWindow().getDecorView();
        // Waits for the types to load from the server before looking for the group heading and the
        // 保洁 entry.
        waitUntil(() -> findText(screen, "保洁") != null);
        assertTrue(findText(screen, "— 家政 —") != null);
        findText(screen, "保洁").performClick();
        Activity call = next(types);
        assertTrue(call instanceof VideoChatViewActivity);
        assertEquals("11", server.calls.get(0).get("typeId"));
        // With no calls yet, the call goes to the first seeded assistant, 901, and records the
        // tapped type "11".
        assertEquals(901, server.calls.get(0).get("touserid"));
        assertEquals("小助手NO.9001正在为您服务", ((TextView) call.findViewById(R.id.tv_hint)).getText().toString());
        hangUp((VideoChatViewActivity) call);
        // After the hang-up the server's call record ends with status 3.
        waitUntil(() -> Integer.valueOf(3).equals(status(0)));
    }

    @Test
    public void theServiceTypeScreenShowsTheOpenAreas() {
        SendVideoChatActivity2 types = Robolectric.buildActivity(SendVideoChatActivity2.class).setup().get();
        click(types, R.id.tv_qy);
        assertEquals("开放区域", ((QYActivity) next(types)).title.getText().toString());
    }

    @Test
    public void outsideServiceHoursTheNoticeSaysSo() {
        // A service window from 9 to 9 has no hours in it. The dialog quotes it as "9:00-9:00",
        // and no call is placed.
        server.serviceFrom = 9;
        server.serviceTo = 9;
        SendVideoChatActivity2 types = Robolectric.buildActivity(SendVideoChatActivity2.class).setup().get();
        click(types, R.id.tv_call_now);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("小助手的服务时间为每天9:00-9:00，请在服务时间内再来",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertNull(shadowOf(types).getNextStartedActivity());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void theCallRingsIsAnsweredTimedAndHungUp() throws Exception {
        VideoChatViewActivity call = callNow().get();
        TextView status = call.findViewById(R.id.tv_status);
        waitUntil(() -> status.getText().toString().startsWith("等待小助手为您服务"));
        connect(call);
        assertEquals(View.GONE, call.findViewById(R.id.fl_dialing).getVisibility());
        assertEquals("挂断", ((TextView) call.findViewById(R.id.hang_up_tv)).getText().toString());
        // Straight after connecting, the timer still shows mm:ss within the first ten seconds.
        assertTrue(((TextView) call.findViewById(R.id.time_tv)).getText().toString().matches("00:0\\d"));
        hangUp(call);
        waitUntil(() -> Integer.valueOf(3).equals(status(0)));
        assertEquals("服务结束", lastToast());
        // Hanging up clears the app-wide videoChatActive flag.
        assertFalse(App.getInstance().videoChatActive);
    }

    @Test
    public void anUnansweredCallIsHandedToAnotherAssistantThenGivenUp() throws Exception {
        VideoChatViewActivity call = callNow().get();
        // the assistant passes the call on: the hand-off comes two ticks later
        push("mtype", -201, "xid", 10, "seqid", seqid(0), "fromuserid", 901);
        // The hand-off both closes the first call (status 3) and places a second one, so the test
        // waits for both conditions together.
        waitUntil(() -> server.calls.size() == 2 && Integer.valueOf(3).equals(status(0)));
        assertEquals(902, server.calls.get(1).get("touserid"));
        TextView hint = call.findViewById(R.id.tv_hint);
        waitUntil(() -> hint.getText().toString().equals("小助手NO.9002正在为您服务"));
        // nobody answers by 60 s (tick 120 of 500 ms)
        Field ticks = VideoChatViewActivity.class.getDeclaredField("ringTickCount");
        ticks.setAccessible(true);
        ticks.setInt(call, 119);
        // Giving up closes the second call, the one to 902, and shows the busy toast.
        waitUntil(() -> Integer.valueOf(3).equals(status(1)));
        assertEquals("对不起，小助手网络忙，暂时无法为您服务", lastToast());
        assertFalse(App.getInstance().videoChatActive);
    }

    @Test
    public void theAssistantShowsAMerchantItsDistrictsAndTheServiceTypes() {
        // Merchant p1 offers type 11 in district 330106 西湖区; its province, city, district and
        // address are joined for tv_maddress.
        server.merchants.add(rec("pid", "p1", "typeid", "11", "name", "洁净家政", "price", "50元/小时", "busHours", "8:00-20:00",
                "province", "浙江省", "city", "杭州市", "districtName", "西湖区", "districtcode", "330106",
                "address", "文三路1号", "phone", "0571-88886666"));
        VideoChatViewActivity call = callNow().get();
        int seqid = seqid(0);
        // An xid 8 message carrying a pid shows that merchant's card on the call screen.
        push("mtype", -201, "xid", 8, "seqid", seqid, "pid", "p1");
        TextView name = call.findViewById(R.id.tv_mtitle);
        waitUntil(() -> name.getText().toString().equals("洁净家政"));
        assertEquals("浙江省杭州市西湖区文三路1号", ((TextView) call.findViewById(R.id.tv_maddress)).getText().toString());

        // xid 13 with "open" and xtype 11 shows the service-address panel, listing the district of
        // the type-11 merchant.
        push("mtype", -201, "xid", 13, "seqid", seqid, "params", "open", "xtype", 11);
        waitUntil(() -> panel().equals("服务地址:西湖区"));
        // Closing with address "330106&西湖区" (code&name) ticks that entry, as panel() reads back at
        // once.
        push("mtype", -201, "xid", 13, "seqid", seqid, "params", "close", "address", "330106&西湖区");
        assertEquals("服务地址:✔ 西湖区", panel());
        // xid 14 with xtype 10 lists the children of 家政; xid 15 then opens the needs panel with
        // url "11&保洁" already ticked.
        push("mtype", -201, "xid", 14, "seqid", seqid, "params", "open", "xtype", 10);
        waitUntil(() -> panel().equals("服务类型:保洁"));
        push("mtype", -201, "xid", 14, "seqid", seqid, "params", "close");
        push("mtype", -201, "xid", 15, "seqid", seqid, "params", "open", "url", "11&保洁");
        assertEquals("需求:✔ 保洁", panel());
        push("mtype", -201, "xid", 15, "seqid", seqid, "params", "close");
        hangUp(call);
    }

    /** the assistant's panel: its title and entries */
    private static String panel() {
        // Returns "" while no popup has been shown, so waitUntil keeps polling. Otherwise it gives
        // the first TextView's text, a colon, and the adapter items joined by commas, for example
        // "服务地址:✔ 西湖区". The latest popup is still read after a close message.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null) return "";
        View content = popup.getContentView();
        StringBuilder text = new StringBuilder(findFirst(content, TextView.class).getText() + ":");
        ListView list = findFirst(content, ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) text.append(i > 0 ? "," : "").append(list.getAdapter().getItem(i));
        return text.toString();
    }

    @Test
    public void theHomeKeyKeepsTheCallInTheFloatingWindow() throws Exception {
        // A HomeActivity is set up before the call, as in the incoming-call test.
        Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<VideoChatViewActivity> controller = callNow();
        VideoChatViewActivity call = controller.get();
        connect(call);
        // Registers this service instance's binder for bindService, so a bind from the call screen
        // reaches the window the asserts read.
        FloatVideoWindowService window = Robolectric.buildService(FloatVideoWindowService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FloatVideoWindowService.class), window.onBind(null));

        // ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" is how Android reports the home key.
        // The lifecycle then runs userLeaving, pause and stop in that order.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        controller.userLeaving().pause().stop();
        waitUntil(() -> window.chatSession != null);
        // The floating window takes over the same RtcChannelManager instead of a new one, and its
        // small preview holds one child view.
        assertSame(call.rtcManager, window.chatSession);
        assertEquals(1, window.smallPreview.getChildCount());
        assertTrue(App.getInstance().floatWindowShown);
        assertTrue(App.getInstance().notificationsEnabled);

        // Coming back to the call screen hides the floating window again.
        controller.restart().resume();
        assertFalse(App.getInstance().floatWindowShown);
        hangUp(call);
    }

    @Test
    public void anIncomingCallIsCheckedAndOpenedAndASecondOneIsAnsweredBusy() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Two pending calls with status 0. Each push carries hasDel equal to its record's
        // randomNum (77, 78), together with the matching seqid and caller.
        server.calls.add(rec("seqid", 5001, "userid", user.get("userid"), "touserid", 901, "randomNum", 77, "status", 0));
        server.calls.add(rec("seqid", 5002, "userid", user.get("userid"), "touserid", 902, "randomNum", 78, "status", 0));
        push("mtype", -200, "seqid", 5001, "hasDel", 77, "fromuserid", 901, "name", "保洁");
        Activity call = next(home);
        assertTrue(call instanceof VideoChatViewActivity);
        // The first incoming call is marked status 1, and the call screen opens with its seqid and
        // touserid as extras.
        assertEquals(1, status(0));
        assertEquals(5001, call.getIntent().getIntExtra("seqid", 0));
        assertEquals(901, call.getIntent().getIntExtra("touserid", 0));

        push("mtype", -200, "seqid", 5002, "hasDel", 78, "fromuserid", 902);
        // A second call arriving while the first is active is answered with status 4.
        waitUntil(() -> Integer.valueOf(4).equals(status(1)));
        hangUp((VideoChatViewActivity) call);
    }

    @Test
    public void afterACallTheUserRatesTheAssistant() throws Exception {
        VideoChatViewActivity call = callNow().get();
        connect(call);
        hangUp(call);
        waitUntil(() -> Integer.valueOf(3).equals(status(0)));
        // the next screen that shows asks for the rating
        SendVideoChatActivity2 next = Robolectric.buildActivity(SendVideoChatActivity2.class).setup().get();
        Intent rate = shadowOf(next).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, rate).setup().get();
        // The tv_my choice in the rating dialog records pingjia 10 on the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_my).performClick();
        waitUntil(evaluate::isFinishing);
        assertEquals(10, server.calls.get(0).get("pingjia"));
        assertEquals("感谢您的评价，祝您生活愉快", lastToast());
    }
}
