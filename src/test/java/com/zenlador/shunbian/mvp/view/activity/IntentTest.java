/*
 * Publishes and deletes intents and showcases, and checks the intent type picker and the queue
 * list. The stub server's PartnerApi lists hold the intents, types, queues and showcases. Screens
 * that ask for a tag, type or district get their answer through choose. Photo and type pickers are
 * run for real, and their result is passed back with returnTo. The first test involves three
 * users: a referrer who never logs in, a joiner who queues, and an owner who publishes and then
 * deletes. loginAgain switches between them.
 */
package com.zenlador.shunbian.mvp.view.activity;

import static com.zenlador.shunbian.mvp.view.activity.PartnerTest.loginAgain;
import static com.zenlador.shunbian.mvp.view.activity.PartnerTest.tapDialog;
import static com.zenlador.shunbian.mvp.view.activity.PartnerTest.popup;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.first;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.pictures;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.returnTo;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.tap;
import static com.zenlador.shunbian.mvp.view.activity.auth.CertTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.record;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.personal.DetailsIntentActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.FeedDetailsActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.IntentListActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditExhibitionActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditIntentActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.ExhibitionListActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.InputUserCodeActivity;
import com.zenlador.shunbian.mvp.view.activity.recommendquebao.QueueListActivity;
import com.zenlador.shunbian.ormlite.bean.IntentTypeBean;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.multigridview.MultiGridView;

import stubserver.PartnerApi;

public class IntentTest extends AppTestBase {
    /** Taps the view that starts a chooser and hands its answer back as the chooser would. */
    private static void choose(Activity screen, int viewId, int resultCode, Intent answer) {
        click(screen, viewId);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), resultCode, answer);
    }

    /**
     * True once any text view under the screen's root shows exactly this text.
     */
    private static boolean shows(Activity screen, String text) {
        return first(screen.getWindow().getDecorView(), TextView.class, text) != null;
    }

    @Test
    public void anIntentWithAReferrerIsPublishedQueuedForAndDeleted() {
        // The referrer is only seeded. Their user id, typed on InputUserCodeActivity, becomes the
        // intent's referid.
        Map<String, Object> rep = server.addUser("13800000031", "x");
        Map<String, Object> joiner = login("13800000032");
        Map<String, Object> owner = login("13800000033");
        // A single top-level type with key 1, matching the kind handed back from the type chooser
        // below.
        PartnerApi.of(server).itypes.add(record("k", 1, "v", "渠道合作", "parentk", 0));
        Activity code = Robolectric.buildActivity(InputUserCodeActivity.class).setup().get();
        type(code, R.id.referid, String.valueOf(rep.get("userid")));
        click(code, R.id.bt_next);
        Activity edit = next(code);
        TagBean tag = new TagBean("软件开发");
        tag.setTagid(101);
        IntentTypeBean kind = new IntentTypeBean();
        kind.setK(1);
        kind.setV("渠道合作");
        choose(edit, R.id.tv_tag, 19, new Intent().putExtra("category", tag));
        choose(edit, R.id.tv_type, Activity.RESULT_OK, new Intent().putExtra("category", kind));
        // The district answer carries a code and a name, and only the name is checked later, on
        // the server record and on the details screen.
        choose(edit, R.id.tv_distcode, 188, new Intent().putExtra("code", 110105).putExtra("desc", "朝阳区"));
        type(edit, R.id.tv_content, "寻找软件外包合作伙伴");
        click(edit, R.id.send);
        Activity list = next(edit);
        assertTrue(list instanceof IntentListActivity);
        waitUntil(() -> shows(list, "寻找软件外包合作伙伴"));
        // The published record keeps the referrer's id and the district name.
        Map<String, Object> intent = PartnerApi.of(server).intents.get(0);
        assertEquals(rep.get("userid"), intent.get("referid"));
        assertEquals("朝阳区", intent.get("distName"));
        Intent open = new Intent().putExtra("intentid", (Integer) intent.get("intentid"));

        // With these fields set and a fresh login, the joiner's session passes
        // UserUtils.canJoinQueue, which the wait below requires before the queue tap.
        joiner.put("cardoktime", "2020-05-01 10:00:00");
        joiner.put("authorized", 1);
        joiner.put("intentCount", 1);
        loginAgain(joiner);
        Activity details = Robolectric.buildActivity(DetailsIntentActivity.class, open).setup().get();
        waitUntil(() -> text(details, R.id.tv_district_intent).equals("合作区域：朝阳区") && UserUtils.canJoinQueue());
        assertEquals("软件开发", text(details, R.id.tv_category));
        assertEquals("渠道合作", text(details, R.id.tv_itype));
        click(details, R.id.tv_queue);
        tapDialog("确认");
        // After queuing, the normal-user area shows a count of 1 and the queue button is hidden.
        waitUntil(() -> text(details, R.id.tv_queue_normal).equals("大众用户排队区（1）"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_queue).getVisibility());

        loginAgain(owner);
        Activity mine = Robolectric.buildActivity(FeedDetailsActivity.class, open).setup().get();
        waitUntil(() -> text(mine, R.id.tv_queue_normal).equals("大众用户排队区（1）"));
        ((BaseActivity) mine).rightTv.performClick();
        // As owner, the title bar's right button opens a popup. Its delete entry, once confirmed,
        // removes the intent together with its queue entries.
        tap(popup(), "删除");
        tapDialog("确认");
        waitUntil(mine::isFinishing);
        assertTrue(PartnerApi.of(server).intents.isEmpty());
        assertTrue(PartnerApi.of(server).queues.isEmpty());
    }

    @Test
    public void aShowcaseWithTwoPhotosIsPublishedAndListed() throws IOException {
        login("13800000034");
        pictures("show1.jpg", "show2.jpg");
        EditExhibitionActivity edit = Robolectric.buildActivity(EditExhibitionActivity.class).setup().get();
        type(edit, R.id.et_title, "门店展示");
        type(edit, R.id.tv_content, "我们的门店和产品");
        waitUntil(() -> !TextUtils.isEmpty(SessionManager.getOrderToken()));
        // Tapping the first cell of the grid starts the photo picker. Its request intent is kept
        // so the picker's result can be returned to this screen.
        first(edit.getWindow().getDecorView(), MultiGridView.class, null).performItemClick(null, 0, 0);
        Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity picker = next(edit);
        ListView photos = first(picker.getWindow().getDecorView(), ListView.class, null);
        // Selects each list item whose text starts with "show", which picks the two staged photos.
        for (int i = 0; i < photos.getCount(); i++) {
            if (String.valueOf(photos.getItemAtPosition(i)).startsWith("show")) photos.performItemClick(null, i, i);
        }
        tap(picker.getWindow().getDecorView(), "完成");
        returnTo(edit, request, picker);
        // Both uploads must have reached the server, and the screen must report them finished,
        // before sending.
        waitUntil(() -> server.files.size() == 2 && edit.checkUploadFinished());
        click(edit, R.id.send);
        Activity list = next(edit);
        assertTrue(list instanceof ExhibitionListActivity);
        waitUntil(() -> shows(list, "门店展示"));
        String[] img = PartnerApi.of(server).showcases.get(0).get("img").toString().split(",");
        assertEquals(2, img.length);
        // For each image URL, the part after its last '=' must be a key in server.files, tying the
        // showcase to the two uploads.
        assertTrue(Arrays.stream(img).allMatch(url -> server.files.containsKey(url.substring(url.lastIndexOf('=') + 1))));
    }

    @Test
    public void theIntentTypePickerHandsTheChosenTypeBack() {
        login("13800000035");
        // A parent type with key 1 and a child with key 11 under it. The picker lists the child,
        // and tapping it finishes the picker.
        PartnerApi.of(server).itypes.add(record("k", 1, "v", "合作", "parentk", 0));
        PartnerApi.of(server).itypes.add(record("k", 11, "v", "渠道合作", "parentk", 1));
        Activity edit = Robolectric.buildActivity(EditIntentActivity.class).setup().get();
        click(edit, R.id.tv_type);
        Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity picker = next(edit);
        waitUntil(() -> shows(picker, "渠道合作"));
        tap(picker.getWindow().getDecorView(), "渠道合作");
        assertTrue(picker.isFinishing());
        returnTo(edit, request, picker);
        // Back on the edit screen, the type field shows the chosen child's name.
        assertEquals("渠道合作", text(edit, R.id.tv_type));
    }

    @Test
    public void theQueueListShowsRepsAndOthersApart() {
        Map<String, Object> owner = login("13800000036");
        Map<String, Object> rep = server.addUser("13800000037", "x");
        // With recommend set to 1, this user counts in the representatives' area and the plain
        // user counts in the normal area, one in each.
        rep.put("recommend", 1);
        rep.put("username", "代表甲");
        PartnerApi p = PartnerApi.of(server);
        p.intents.add(record("intentid", 601, "userid", owner.get("userid"), "content", "寻找渠道合作"));
        p.queues.add(record("intentid", 601, "userid", rep.get("userid")));
        p.queues.add(record("intentid", 601, "userid", server.addUser("13800000038", "x").get("userid")));
        Activity queue = Robolectric.buildActivity(QueueListActivity.class, new Intent().putExtra("intentid", 601)).setup().get();
        waitUntil(() -> text(queue, R.id.tv_queue_normal).equals("大众用户排队区（1）"));
        assertEquals("合作代表推送区（1）", text(queue, R.id.tv_queue_recommend));
        assertTrue(shows(queue, "代表甲"));
        // The queue button stays hidden on this list.
        assertEquals(View.GONE, queue.findViewById(R.id.tv_queue).getVisibility());
    }

    @Test
    public void aShowcaseOpensFromTheListInFullAndIsDeletedThere() {
        Map<String, Object> me = login("13800000039");
        PartnerApi.of(server).showcases.add(record("feedid", 501, "userid", me.get("userid"), "title", "门店展示",
                "content", "我们的门店和产品", "img", "a.jpg,b.jpg", "createtime", "2020-05-01 10:00:00"));
        Activity list = Robolectric.buildActivity(ExhibitionListActivity.class, new Intent().putExtra("userid", String.valueOf(me.get("userid")))).setup().get();
        waitUntil(() -> shows(list, "门店展示"));
        tap(list.getWindow().getDecorView(), "门店展示");
        Activity details = next(list);
        waitUntil(() -> text(details, R.id.dt_content).equals("我们的门店和产品"));
        // The details screen shows only the date part of the create time.
        assertEquals("2020-05-01", text(details, R.id.tv_create_time));
        ((BaseActivity) details).rightTv.performClick();
        // Deleting from the popup and confirming closes the screen and removes the showcase from
        // the server.
        tap(popup(), "删除");
        tapDialog("确认");
        waitUntil(details::isFinishing);
        assertTrue(PartnerApi.of(server).showcases.isEmpty());
    }
}
