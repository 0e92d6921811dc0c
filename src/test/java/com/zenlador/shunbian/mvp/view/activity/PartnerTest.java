/*
 * Exercises the partner features against the stub server: a user's card, following, reporting, the
 * visit log, groups, invitations, contact matching and the recommendation zone. Other users are
 * added with server.addUser, and a second user is logged in to act on them. Taps and text lookups
 * come from CertTest's static helpers. PartnerApi.of(server) exposes the partner data the server
 * received. The helpers at the end wait for a dialog or popup before touching it, and loginAgain
 * logs a stored user in through the app's own presenter.
 */
package com.zenlador.shunbian.mvp.view.activity;

import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.first;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.tap;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.personal.DetailsDataActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.BrowseLogActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.ContactsActivity_;
import com.zenlador.shunbian.mvp.view.activity.publicui.PartnerGroupActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.PartnerGroupMoveActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.ReportActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.InviteActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaohat.EvaluateBusinessActivity;
import com.zenlador.shunbian.mvp.view.activity.recommendquebao.BusinessH5Activity;
import com.zenlador.shunbian.mvp.view.activity.recommendquebao.RecommendActivity;
import com.zenlador.shunbian.mvp.view.activity.recommendquebao.RecommendH5Activity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.SessionManager;

import stubserver.PartnerApi;

public class PartnerTest extends AppTestBase {
    private Activity card(Object userid) {
        // The user id goes in as an int extra, so the record's id must be an Integer for this cast
        // to hold.
        Activity card = Robolectric.buildActivity(DetailsDataActivity.class, new Intent().putExtra("carduserid", (Integer) userid)).setup().get();
        // the layout's own text is "＋关注" too: wait for the server's answer (the name) as well
        waitUntil(() -> text(card, R.id.tv_username).length() > 0 && text(card, R.id.tv_focus).equals("＋关注"));
        return card;
    }

    @Test
    public void aPartnersCardIsFollowedAndReported() {
        // The stored password is the md5 of the plain one. The logged-in user is a different
        // account from the card's owner.
        Map<String, Object> owner = server.addUser("13800000021", Md5Utils.md5("secret1"));
        owner.put("username", "李四");
        login("13800000022");
        Activity card = card(owner.get("userid"));
        assertEquals("李四", text(card, R.id.tv_username));
        click(card, R.id.tv_focus);
        waitUntil(() -> text(card, R.id.tv_focus).equals("已关注"));
        // After following, the card shows the owner's follower count as 1.
        assertEquals("被1人关注", text(card, R.id.tv_workyear));
        ((BaseActivity) card).rightTv.performClick();
        tap(popup(), "举报");
        Activity report = next(card);
        assertTrue(report instanceof ReportActivity);
        // btn_two selects the reason that reaches the server as ttype 2.
        click(report, R.id.btn_two);
        type(report, R.id.edit_complaint_context, "他发布的信息与实际不符，请核实");
        click(report, R.id.btn_submit_complaint);
        waitUntil(report::isFinishing);
        Map<String, Object> sent = server.complaints.get(0);
        // The server stores touserid as a string, so the integer id is converted before comparing.
        assertEquals(String.valueOf(owner.get("userid")), sent.get("touserid"));
        assertEquals(2, sent.get("ttype"));
    }

    @Test
    public void aVisitorIsListedFollowedAndMovedIntoANewGroup() throws IOException {
        Map<String, Object> me = login("13800000023");
        Map<String, Object> visitor = server.addUser("13800000024", Md5Utils.md5("secret1"));
        visitor.put("username", "王五");
        // the visitor opens the user's card on another phone
        new URL(server.baseUrl() + "a/v1/user/card?carduserid=" + me.get("userid") + "&myuserid=" + visitor.get("userid")).openStream().close();
        Activity visits = Robolectric.buildActivity(BrowseLogActivity.class).setup().get();
        waitUntil(() -> first(visits.getWindow().getDecorView(), TextView.class, "王五") != null);
        tap(visits.getWindow().getDecorView(), "王五");
        Activity card = next(visits);
        waitUntil(() -> text(card, R.id.tv_focus).equals("＋关注"));
        click(card, R.id.tv_focus);
        // Following from the card reached through the visit log must record exactly one follow on
        // the server.
        waitUntil(() -> PartnerApi.of(server).follows.size() == 1);

        Activity groups = Robolectric.buildActivity(PartnerGroupActivity.class).setup().get();
        click(groups, R.id.add_group);
        // The first EditText in the new dialog takes the group name.
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText("同事");
        tapDialog("确定");
        waitUntil(() -> first(groups.getWindow().getDecorView(), TextView.class, "同事") != null);
        Activity move = Robolectric.buildActivity(PartnerGroupMoveActivity.class, new Intent()
                .putExtra("partnerid", (Integer) visitor.get("userid"))).setup().get();
        waitUntil(() -> first(move.getWindow().getDecorView(), TextView.class, "同事") != null);
        tap(move.getWindow().getDecorView(), "同事");
        waitUntil(move::isFinishing);
        // The new group is at index 1 of the server's group list, so one group comes before it.
        // The follow's groupid must equal the new group's id.
        Map<String, Object> group = PartnerApi.of(server).groups.get(1);
        assertEquals("同事", group.get("groupname"));
        assertEquals(group.get("groupid"), PartnerApi.of(server).follows.get(0).get("groupid"));
    }

    @Test
    public void theRepNumberIsKeptAndContactsNotYetUsersAreOfferedForInvitation() {
        Map<String, Object> rep = server.addUser("13800000025", Md5Utils.md5("secret1"));
        Map<String, Object> me = login("13800000026");
        Activity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The rep's user id serves as the invitation code.
        type(invite, R.id.et_invitecode, String.valueOf(rep.get("userid")));
        click(invite, R.id.bt_aff);
        waitUntil(invite::isFinishing);
        assertEquals(rep.get("userid"), me.get("referrerid"));
        Activity again = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // Reopening the screen shows the saved referrer by the rep's mobile.
        waitUntil(() -> text(again, R.id.tv_inivte_my).equals("13800000025"));

        // Columns are in this order, so getString(0) is the name and getString(1) the number;
        // numbers carry spaces as a phone book may store them.
        MatrixCursor phone = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
        phone.addRow(new Object[]{"代表", "138 0000 0025"});
        phone.addRow(new Object[]{"赵六", "139 0000 0027"});
        // Only moveToNext, getString and close are forwarded to the MatrixCursor. Other Cursor
        // calls keep BaseCursor's own behaviour, so the screen must read contacts through these
        // three.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToNext() {
                return phone.moveToNext();
            }

            @Override
            public String getString(int column) {
                return phone.getString(column);
            }

            @Override
            public void close() {
                phone.close();
            }
        });
        Activity contacts = Robolectric.buildActivity(ContactsActivity_.class).setup().get();
        // Both contacts reach the server, yet the list keeps one row. "138 0000 0025" without
        // spaces is the rep's mobile, so only 赵六 is offered. The row shows the name, two spaces
        // and the number without spaces.
        waitUntil(() -> PartnerApi.of(server).contacts.size() == 2);
        ListView list = first(contacts.getWindow().getDecorView(), ListView.class, null);
        waitUntil(() -> list.getCount() == 1);
        assertEquals("赵六  13900000027", list.getItemAtPosition(0));
    }

    @Test
    public void joiningTheZoneAndRatingARepReachTheServer() {
        login("13800000028");
        Activity zone = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        ((BaseActivity) zone).rightTv.performClick();
        Activity join = next(zone);
        type(join, R.id.tv_tel, "13900000029");
        click(join, R.id.bt_confirm);
        waitUntil(join::isFinishing);
        Activity store = Robolectric.buildActivity(BusinessH5Activity.class, new Intent()
                .putExtra(IntentKeys.URL, server.baseUrl() + "h5/business")).setup().get();
        // The rating screen is two taps deep: evaluate_btn on the store page, then evaluate_btn
        // again on the next screen.
        click(store, R.id.evaluate_btn);
        Activity enter = next(store);
        click(enter, R.id.evaluate_btn);
        Activity rate = next(enter);
        assertTrue(rate instanceof EvaluateBusinessActivity);
        type(rate, R.id.et_content, "服务周到，回复及时，推荐");
        click(rate, R.id.bt_confirm);
        waitUntil(rate::isFinishing);
        // Joins are read in order: the zone join first (jointype 1, with the phone as content),
        // then the rating (swtype 2).
        assertEquals(1, PartnerApi.of(server).joins.get(0).get("jointype"));
        assertEquals("13900000029", PartnerApi.of(server).joins.get(0).get("content"));
        assertEquals(2, PartnerApi.of(server).joins.get(1).get("swtype"));
    }

    @Test
    public void theZoneListsItsRepsAndOpensARepsPage() {
        Map<String, Object> rep = server.addUser("13800000040", Md5Utils.md5("secret1"));
        // recommend set to 1 places this user in the zone's grid. As the only such user, it gives
        // exactly one child.
        rep.put("recommend", 1);
        login("13800000041");
        Activity zone = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        RecyclerView grid = zone.findViewById(R.id.recycler_view_list);
        waitUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent page = shadowOf(zone).getNextStartedActivity();
        assertEquals(RecommendH5Activity.class.getName(), page.getComponent().getClassName());
        // The started page must carry the rep's id as the int extra "userid"; the default of 0
        // shows a missing extra.
        assertEquals(rep.get("userid"), page.getIntExtra("userid", 0));
    }

    /** Logs in again as a user the server already has, as the login screen does. */
    public static void loginAgain(Map<String, Object> user) {
        // Sends the parameters the login screen sends. pwd is the record's stored password value,
        // passed unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", user.get("mobile"));
        params.put("pwd", user.get("password"));
        params.put("deviceid", SessionManager.getAndroidId());
        params.put("latitude", SessionManager.getLatitude());
        // A one-element array lets the anonymous callback set a flag the lambda below reads. Only
        // loadingDataSuccess sets it, so a failed login leaves waitUntil waiting.
        boolean[] done = new boolean[1];
        new UserPresenter(RuntimeEnvironment.getApplication()).login(params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
    }

    /** Waits for a dialog showing the text and taps it. */
    public static void tapDialog(String text) {
        // The dialog may appear only after a server reply, so the wait covers both the dialog and
        // the text inside it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Waits for a popup window and returns its content. */
    public static View popup() {
        // Waits because the popup may be shown later, so the content is never read from a missing
        // popup.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
