/*
 * Tests the service screens under Robolectric against the stub server inherited from AppTestBase.
 * Each test logs in, seeds the server's lists (service types, orders or feeds), builds an activity
 * and polls with waitUntil until the asynchronous loads appear. It then checks both the screen and
 * the server records that the taps changed. Row builders, view finders and the PNG bytes come from
 * HomeTest. openPost rebuilds the details screen from the first seeded feed, so the favourite test
 * can open the same post a second time and see its new state.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.PNG;
import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.findFirst;
import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.findText;
import static com.zenlador.shunbian.mvp.view.activity.publicui.HomeTest.rec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.google.gson.Gson;
import com.lidong.photopicker.PhotoPickerActivity;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.index.IndexRes;
import com.zenlador.shunbian.mvp.view.activity.ServiceActivity;
import com.zenlador.shunbian.mvp.view.activity.ServiceDetailsActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.ComplainActivity;
import com.zenlador.shunbian.utils.SessionManager;

public class ServiceTest extends AppTestBase {

    @Test
    public void assistantMessagesGreetListNoticesAndPageTheOrders() {
        // The returned user record supplies the "userid" that owns the seeded orders and that the
        // later asserts compare against.
        Map<String, Object> user = login("13800000001");
        // A root type "1" with one child "11"; the child's name is the one the greeting notice at
        // 61 mentions, and the child record is where the reader is added at 85.
        server.serviceTypes.add(rec("typeid", "1", "typeName", "全部服务", "parentid", "0"));
        server.serviceTypes.add(rec("typeid", "11", "typeName", "保洁", "parentid", "1"));
        // Twenty-one orders, oids "1" to "21". The list starts from 保洁21, and 保洁1 only appears
        // after a second page loads, so pageIndex ends at 2.
        for (int i = 1; i <= 21; i++) {
            // pingjia "0" is the unrated state; the complaint test sees it turn to "1" once a
            // complaint is filed.
            server.orders.add(rec("oid", "" + i, "userid", user.get("userid"), "ptypeName", "保洁" + i, "pingjia", "0",
                    "qxbCheckstatus", 15, "serveTimeStr", "2024-05-01 10:00:00", "addressInfo", "文三路1号"));
        }
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        RecyclerView list = service.findViewById(R.id.lv_service);
        waitUntil(() -> findText(list, "保洁21") != null);
        assertNotNull(findText(list, "21"));
        assertNotNull(findText(list, "我为您整合了保洁资源，快去体验吧！"));
        // Only the end of the greeting is fixed here, so the check uses endsWith rather than
        // equals.
        assertTrue(((TextView) list.findViewById(R.id.tv_wenhou)).getText().toString().endsWith("好，我是您的生活小助手"));
        // Opening the list resets the session's order count and flags the orders as seen on the
        // server; index 1 is the order with oid "2".
        assertEquals(0, SessionManager.getUserInfo().getOrderCount());
        assertTrue(Boolean.TRUE.equals(server.orders.get(1).get("seen")));

        // the next page when the list is scrolled to its end
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Waits until the last row of the first page is bound before reporting the idle scroll
        // state that asks for more.
        waitUntil(() -> findText(list, "保洁2") != null);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Each poll scrolls to the end again, because appended rows lengthen the list and 保洁1 is
        // only bound once it is scrolled into view.
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return findText(list, "保洁1") != null;
        });
        assertEquals(2, service.pageIndex);

        // an order's evaluation goes to the complaint form; "try it" leads to the service types
        list.scrollToPosition(0);
        // Back at the top, waits for the header row holding iv_ty to be bound before any taps.
        waitUntil(() -> list.findViewById(R.id.iv_ty) != null);
        // findViewById returns the first match in the hierarchy, which is the top order, so the
        // complaint carries oid "21".
        list.findViewById(R.id.iv_pingjia).performClick();
        Intent complain = shadowOf(service).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals("21", complain.getStringExtra("oid"));
        list.findViewById(R.id.iv_ty).performClick();
        assertTrue(next(service) instanceof SendVideoChatActivity2);
        // The reader is stored as a string, so the numeric userid is converted with toString
        // before contains.
        assertTrue(((List<?>) server.serviceTypes.get(1).get("readers")).contains(user.get("userid").toString()));
    }

    @Test
    public void aServicePostIsFavouredAndUnfavoured() {
        Map<String, Object> user = login("13800000001");
        server.feeds.add(rec("feedid", 31, "title", "上门保洁", "content", "两小时深度清洁", "img", "", "userid", 77));
        ServiceDetailsActivity details = openPost();
        assertEquals("两小时深度清洁", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The more button is the favourite toggle; its first tap adds one favourite record for the
        // logged-in user.
        details.findViewById(R.id.more).performClick();
        waitUntil(() -> server.favourites.size() == 1);
        assertEquals(user.get("userid"), server.favourites.get(0).get("userid"));
        waitUntil(() -> "收藏成功".equals(lastToast()));

        // shown again, the post is a favourite; a tap removes it
        details = openPost();
        // On a second opening the icon is created from ic_index_collected, which shows that the
        // favourite state was loaded from the server.
        assertEquals(R.mipmap.ic_index_collected, shadowOf(((ImageView) details.findViewById(R.id.more)).getDrawable()).getCreatedFromResId());
        details.findViewById(R.id.more).performClick();
        waitUntil(() -> server.favourites.isEmpty());
        waitUntil(() -> "取消收藏".equals(lastToast()));
    }

    /**
     * Returns a set-up details screen for server.feeds.get(0), after its load has finished and
     * queued main-thread work has run.
     */
    private ServiceDetailsActivity openPost() {
        Bundle bundle = new Bundle();
        // Round-trips the feed map through Gson so its fields land in an IndexRes, which the
        // activity reads as the Serializable "indexRes" inside the "bundle" extra.
        bundle.putSerializable("indexRes", new Gson().fromJson(new Gson().toJson(server.feeds.get(0)), IndexRes.class));
        ServiceDetailsActivity details = Robolectric.buildActivity(ServiceDetailsActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        waitUntil(() -> details.findViewById(R.id.more).getVisibility() == View.VISIBLE);
        // Idling the main looper for a second lets delayed work queued during start-up run, so the
        // test's taps meet a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return details;
    }

    @Test
    public void aComplaintWithAPhotoIsFiledAgainstTheOrder() throws Exception {
        Map<String, Object> user = login("13800000001");
        server.orders.add(rec("oid", "7001", "userid", user.get("userid"), "pingjia", "0"));
        // Writes the PNG into the public pictures directory, so the photo picker has exactly this
        // one image to list at position 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "receipt.png"))) {
            out.write(PNG);
        }
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, new Intent().putExtra("oid", "7001")).setup().get();
        // Waits for the order token the screen fetches at start, so the later steps do not race
        // that request.
        waitUntil(() -> !SessionManager.getOrderToken().isEmpty());
        click(complain, R.id.tv_shangjia);

        // the photo grid's first cell opens the picker; the chosen photo is uploaded
        AdapterView<?> grid = (AdapterView<?>) ((FrameLayout) complain.findViewById(R.id.ll_imgs)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        Intent pick = shadowOf(complain).getNextStartedActivityForResult().intent;
        // The captured pick intent starts a real PhotoPickerActivity. Its result is then handed
        // back by hand at 137, because separately built activities do not pass results to each
        // other.
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        shadowOf(findFirst(picker.getWindow().getDecorView(), ListView.class)).performItemClick(0);
        findText(picker.getWindow().getDecorView(), "完成").performClick();
        shadowOf(complain).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> !complain.joinUploadedUrls().isEmpty());
        // The storage key is everything after the last '='. For example, "...?key=abc" gives
        // "abc", and the server file under that key must hold all the PNG bytes.
        String key = complain.joinUploadedUrls().substring(complain.joinUploadedUrls().lastIndexOf('=') + 1);
        assertEquals(PNG.length, server.files.get(key).length);

        type(complain, R.id.et_content, "服务人员迟到了一个小时");
        click(complain, R.id.bt_confirm);
        waitUntil(complain::isFinishing);
        Map<String, Object> filed = server.complaints.get(0);
        // The filed record has ttype 1 after the tv_shangjia tap at 128. It ties the complaint to
        // order 7001 and holds the same joined URLs the screen uploaded.
        assertEquals(1, filed.get("ttype"));
        assertEquals("7001", filed.get("orderid"));
        assertEquals(complain.joinUploadedUrls(), filed.get("attachments"));
        assertEquals("1", server.orders.get(0).get("pingjia"));
        assertEquals("感谢您的吐槽", lastToast());
    }

    @Test
    public void aShortComplaintIsNotSent() {
        login("13800000001");
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, new Intent().putExtra("oid", "7001")).setup().get();
        // A three-character text, which the screen refuses to send.
        type(complain, R.id.et_content, "太慢了");
        click(complain, R.id.bt_confirm);
        // Idles a second before the negative asserts, so any delayed submit would already have
        // reached the server and made them fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(complain.isFinishing());
        assertTrue(server.complaints.isEmpty());
    }
}
