/*
 * Drives the profile-centre screens under Robolectric against the inherited stub server, using the
 * map that login returns as the server's record for that user. Tests change the record to shape
 * what the server answers, and read the record back to see what the app saved. The static helpers
 * find a view by text or by class in an activity, the latest dialog or the latest popup. They tap
 * what they find, hand a finished child screen's result back to its parent and report which screen
 * was started. Each test builds a screen, acts through these helpers, waits with waitUntil for the
 * server round trip, and then checks both the server data and the screen.
 */
package com.zenlador.shunbian.mvp.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.WorkExp;
import com.zenlador.shunbian.entity.modle.UserinfoRes;
import com.zenlador.shunbian.mvp.view.activity.auth.CertTest;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.AbcardListActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditBaseInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditWorkInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.MsgActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting.SettingActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SelectCategoryActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.FacetofaceActivity;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.wheelview.WheelView;

public class MineTest extends AppTestBase {
    /**
     * Builds an insertion-ordered map from alternating keys and values; for example
     * record("msgid", 1, "name", "x") gives {msgid=1, name=x}. The arguments must come in pairs,
     * and each even position must hold a String key.
     */
    public static Map<String, Object> record(Object... keyValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], keyValues[i + 1]);
        return r;
    }

    /**
     * Expects the view with that id to be a TextView or a subclass such as EditText, and returns
     * its current text as a String.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** the latest dialog's views */
    public static View dialog() {
        // Reads the most recent dialog shown anywhere in the app, so it refers to the screen under
        // test only if no later dialog was opened.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** the latest popup's views */
    public static View popup() {
        // Reads the application's latest popup at once, without waiting, so the popup must already
        // be showing when this is called.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** the first view of the tree of the class, or showing the text */
    public static View find(View view, Object classOrText) {
        // The search is depth-first in child order, so the first match in layout order wins. One
        // argument serves both searches because a String never equals a Class. The class match is
        // exact, so a subclass of ListView does not match ListView.class. The method returns null
        // when nothing matches.
        if (view instanceof TextView && classOrText.equals(((TextView) view).getText().toString())
                || classOrText.equals(view.getClass())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), classOrText);
            if (found != null) return found;
        }
        return null;
    }

    /** taps the row or button that shows the text */
    public static void clickText(View root, String text) {
        // Climbs from the matched label to its nearest clickable ancestor, because a row's text
        // view is often not clickable itself. The text must be found, and some ancestor must be
        // clickable.
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        waitUntil(() -> true);
    }

    public static void longClickText(View root, String text) {
        View v = find(root, text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
    }

    /** hands the finished screen's result back to the screen that started it */
    public static void result(Activity from, Activity child) {
        // receiveResult uses the child's starting intent to find the request code the parent used,
        // so `from` must have started `child` for a result. The code and data passed back are
        // whatever the child set before finishing.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** a photo in the folder the picker offers */
    public static byte[] picture(String name) throws Exception {
        // Uses the public Pictures folder on emulated storage. mkdirs is called because the folder
        // may not exist yet in a fresh test environment.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The file holds just the bytes of its own name; "me.jpg" gives 6 bytes. They are returned
        // so a test can compare exactly what reaches the server.
        Files.write(new File(dir, name).toPath(), name.getBytes());
        return name.getBytes();
    }

    public static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls read successive
        // starts. Returns the full class name of the started screen.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileCentreShowsTheMaskedPhoneAndBadgeTakesANewAvatarAndOpensEachRow() throws Exception {
        Map<String, Object> user = login("13800000011");
        // An unread message (hasRead 0) makes the new-message badge appear, and the test waits for
        // that badge before checking the screen.
        server.messages.add(record("msgid", 1, "userid", user.get("userid"), "mtype", 528, "name", "举报", "hasRead", 0));
        byte[] photo = picture("me.jpg");
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitUntil(() -> mine.findViewById(R.id.new_message_btn).getVisibility() == View.VISIBLE);
        // The middle four digits of the mobile are masked: 13800000011 becomes 138****0011.
        assertEquals("138****0011", text(mine, R.id.tv_userphone));

        // With no upload token on the server, the first upload must fail, show the failure toast
        // and leave the loading dialog closed.
        server.uploadTokens.clear();
        click(mine, R.id.iv_avatar);
        Activity refused = next(mine);
        shadowOf((ListView) find(root(refused), ListView.class)).performItemClick(0);
        result(mine, refused);
        waitUntil(() -> "上传失败".equals(lastToast()));
        assertFalse(LoadingDialog.getInstance().isShowing());
        // Adding a token lets the second attempt succeed with the same picked photo.
        server.uploadTokens.add(SessionManager.getOrderToken());
        click(mine, R.id.iv_avatar);
        Activity picker = next(mine);
        shadowOf((ListView) find(root(picker), ListView.class)).performItemClick(0);
        result(mine, picker);
        waitUntil(() -> "上传成功".equals(lastToast()));
        // Takes the first stored key. The bytes stored under it must be the photo's, and the
        // record's avatar must be the server's files URL for that key.
        String key = server.files.keySet().iterator().next();
        assertArrayEquals(photo, server.files.get(key));
        assertEquals(server.baseUrl() + "files?key=" + key, user.get("avatar"));

        // The two arrays run in parallel: the row at index i must start the screen at index i.
        // started() consumes each start, so one check never sees the previous click.
        int[] rows = {R.id.ll_msg, R.id.ll_collect, R.id.ll_chat_log, R.id.ll_setting};
        Class<?>[] screens = {MsgActivity.class, AbcardListActivity.class, FacetofaceActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine, rows[i]);
            assertEquals(screens[i].getName(), started(mine));
        }
    }

    @Test
    public void basicProfileSavesNicknameIndustryFromTheSearchAndDistrictAndShowsThemAgain() {
        Map<String, Object> user = login("13800000012");
        // A real stored file backs the avatar URL, so the screen has an image to load.
        server.files.put("a.jpg", new byte[]{1});
        user.put("avatar", server.baseUrl() + "files?key=a.jpg");
        user.put("tel", "13900000000");
        Activity edit = Robolectric.buildActivity(EditBaseInfoActivity.class).setup().get();
        // The name is typed only after the server's phone number appears, so the test's input
        // comes after the profile has been filled in.
        waitUntil(() -> "13900000000".equals(text(edit, R.id.et_mobile)));
        type(edit, R.id.et_username, "小明");

        // The industry is picked through two nested screens: the category list, then its search
        // screen.
        click(edit, R.id.tv_tag);
        Activity category = next(edit);
        click(category, R.id.search_layout);
        Activity search = next(category);
        type(search, R.id.search_content, "软件");
        waitUntil(() -> find(root(search), "信息技术") != null);
        clickText(root(search), "信息技术");
        // Results go back innermost first: the search screen's result goes to the category list,
        // then the category list's result goes to the edit screen.
        result(category, search);
        result(edit, category);
        assertEquals("软件开发", text(edit, R.id.tv_tag));

        click(edit, R.id.tv_district);
        // the wheels start at the user's city, 宜昌市
        ((WheelView) popup().findViewById(R.id.wv_third)).setCurrentItem(1);
        // Index 1 on the third wheel is 西陵区, which is saved as district code 420502 and checked
        // below.
        popup().findViewById(R.id.btn_confirm).performClick();
        assertEquals("西陵区", text(edit, R.id.tv_district));
        click(edit, R.id.bt_confirm);
        // A cardoktime value on the record shows that the save reached the server.
        waitUntil(() -> user.get("cardoktime") != null);
        assertEquals("小明", user.get("username"));
        assertEquals(101, user.get("category"));
        assertEquals(420502, user.get("districtcode"));

        // A fresh screen must show the saved name, industry and district as read back from the
        // server.
        Activity again = Robolectric.buildActivity(EditBaseInfoActivity.class).setup().get();
        waitUntil(() -> "小明".equals(text(again, R.id.et_username)));
        assertEquals("软件开发", text(again, R.id.tv_tag));
        assertEquals("西陵区", text(again, R.id.tv_district));
    }

    @Test
    public void basicProfileAvatarIsSavedWhereTheImageStoreServesIt() throws Exception {
        Map<String, Object> user = login("13800000017");
        // The record already holds a name, an industry and a district, so the avatar is the only
        // change before saving.
        user.putAll(record("username", "小明", "category", 101, "categoryName", "软件开发", "districtcode", 420502,
                "district", record("districtcode", 420502, "districtdesc", "西陵区")));
        byte[] photo = picture("face.jpg");
        EditBaseInfoActivity edit = Robolectric.buildActivity(EditBaseInfoActivity.class).setup().get();
        waitUntil(() -> "小明".equals(text(edit, R.id.et_username)));
        // CertTest.pick chooses face.jpg through the avatar view's picker.
        CertTest.pick(edit, R.id.iv_avatar, "face.jpg");
        click(edit, R.id.bt_confirm);
        waitUntil(edit::isFinishing);
        String avatar = (String) user.get("avatar");
        assertTrue(avatar.startsWith(server.baseUrl() + "files?key="));
        // Fetches the saved avatar URL over HTTP; the bytes served must equal the picked file's
        // bytes.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void workInfoOfAUserWithNoAvatarOrPhoneIsKeptAndShownAgain() throws Exception {
        Map<String, Object> user = login("13800000018");
        // The profile is built locally and passed as the "userBean" extra. It has no avatar and no
        // phone, and the save must still succeed.
        UserBeanRes info = new UserBeanRes();
        info.setUsername("小明");
        info.setCategory(101);
        info.setCategoryName("软件开发");
        info.setDistrictcode(420502);
        info.setPositionid(101);
        info.setJobtitle("工程师");
        UserinfoRes profile = new UserinfoRes();
        profile.setUserInfo(info);
        profile.setWorkExp(new WorkExp());
        Activity edit = Robolectric.buildActivity(EditWorkInfoActivity.class, new Intent().putExtra("userBean", profile)).setup().get();
        type(edit, R.id.et_company_name, "宜昌软件有限公司");
        type(edit, R.id.tv_start, "2012-07");
        // bt_second triggers the save, and the jobtitle taken from the passed profile must reach
        // the server record.
        click(edit, R.id.bt_second);
        waitUntil(() -> "保存成功".equals(lastToast()));
        assertEquals("工程师", user.get("jobtitle"));

        // setDoOutput makes HttpURLConnection send a POST with the form body userid=<id>. The
        // reply's "result" member is read as a UserinfoRes, the same type the screen takes as its
        // extra.
        HttpURLConnection reload = (HttpURLConnection) new URL(server.baseUrl() + "a/v2/user/get/userinfo").openConnection();
        reload.setDoOutput(true);
        reload.getOutputStream().write(("userid=" + user.get("userid")).getBytes(StandardCharsets.UTF_8));
        JsonElement answer = new JsonParser().parse(new InputStreamReader(reload.getInputStream(), StandardCharsets.UTF_8));
        profile = new Gson().fromJson(answer.getAsJsonObject().get("result"), UserinfoRes.class);
        Activity again = Robolectric.buildActivity(EditWorkInfoActivity.class, new Intent().putExtra("userBean", profile)).setup().get();
        assertEquals("宜昌软件有限公司", text(again, R.id.et_company_name));
        assertEquals("工程师", text(again, R.id.et_jobtitle));
        assertEquals("2012-07", text(again, R.id.tv_start));
        // No end date was typed, and the reloaded screen shows 至今 in the end field.
        assertEquals("至今", text(again, R.id.tv_end));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_1)).isChecked());
    }

    @Test
    public void meSendsAComplaintThatHasNoOrder() {
        login("13800000019");
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.ll_ts);
        Activity complain = next(mine);
        type(complain, R.id.et_content, "客服回复太慢了，希望改进");
        click(complain, R.id.bt_confirm);
        waitUntil(complain::isFinishing);
        // A complaint from the profile centre carries the typed text and an empty orderid.
        assertEquals("客服回复太慢了，希望改进", server.complaints.get(0).get("tcontent"));
        assertEquals("", server.complaints.get(0).get("orderid"));
    }

    @Test
    public void basicProfileWithoutAnIndustryIsNotSent() {
        // No industry is set on this record, so saving must stop with a toast.
        Map<String, Object> user = login("13800000016");
        user.put("avatar", server.baseUrl() + "files?key=a.jpg");
        user.put("tel", "13900000000");
        Activity edit = Robolectric.buildActivity(EditBaseInfoActivity.class).setup().get();
        waitUntil(() -> "13900000000".equals(text(edit, R.id.et_mobile)));
        type(edit, R.id.et_username, "小明");
        click(edit, R.id.bt_confirm);
        // The toast is expected straight after the tap, with no wait in between.
        assertEquals("请选择您的所在行业", lastToast());
        waitUntil(() -> true);
        // username is still null on the server record, so nothing was saved.
        assertNull(user.get("username"));
    }

    @Test
    public void industryPickerListsTheLocalTagsAndReturnsThePickedOne() {
        login("13800000013");
        Activity category = Robolectric.buildActivity(SelectCategoryActivity.class).setup().get();
        // The left list holds four entries before any server wait.
        assertEquals(4, ((ListView) category.findViewById(R.id.lv_left)).getAdapter().getCount());
        waitUntil(() -> find(root(category), "保洁") != null);
        clickText(root(category), "保洁");
        // No parent screen is involved; the result code and the TagBean extra are read directly
        // from the shadow.
        Intent picked = shadowOf(category).getResultIntent();
        assertEquals(19, shadowOf(category).getResultCode());
        assertEquals("保洁", ((com.zenlador.shunbian.ormlite.bean.TagBean) picked.getParcelableExtra("category")).getName());
    }

    @Test
    public void favouritesListPostsAndJobsAndRemoveThem() {
        Map<String, Object> user = login("13800000014");
        // One favourite is a post (feedid) and the other a job (zpid); the screen shows them on
        // separate tabs.
        server.favourites.add(record("userid", user.get("userid"), "feedid", 7, "title", "上门保洁", "content", "两小时起", "isCollected", 1));
        server.favourites.add(record("userid", user.get("userid"), "zpid", 9, "title", "软件工程师", "isCollected", 1));
        Activity list = Robolectric.buildActivity(AbcardListActivity.class).setup().get();
        waitUntil(() -> find(root(list), "上门保洁") != null);
        // The ll_collect found inside feed_list is the first post row's favourite control. Tapping
        // it must remove that favourite on the server and show the toast.
        list.findViewById(R.id.feed_list).findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "取消收藏".equals(lastToast()) && server.favourites.size() == 1);

        // Switches to the 职位 tab, where the job favourite is listed in employ_list.
        clickText(root(list), "职位");
        waitUntil(() -> find(root(list), "软件工程师") != null);
        list.findViewById(R.id.employ_list).findViewById(R.id.iv_collect_ll).performClick();
        waitUntil(server.favourites::isEmpty);
    }

    @Test
    public void callHistoryListsTheCallsAndDeletesOne() {
        Map<String, Object> user = login("13800000015");
        // 125 seconds is shown as 2分钟5秒 (2×60+5). The second call has status 1 and no seconds, and
        // 未接听 must appear on screen.
        server.callLogs.add(record("userid", user.get("userid"), "seqid", 1, "ftitle", "家电维修", "status", 2, "seconds", 125));
        server.callLogs.add(record("userid", user.get("userid"), "seqid", 2, "ftitle", "上门保洁", "status", 1));
        Activity calls = Robolectric.buildActivity(FacetofaceActivity.class).setup().get();
        waitUntil(() -> find(root(calls), "已面谈 2分钟5秒") != null && find(root(calls), "未接听") != null);

        // A long press on the row opens a dialog whose btn_neg deletes the call. Only 家电维修 may
        // remain on the server, and the deleted row must leave the list.
        longClickText(root(calls), "上门保洁");
        dialog().findViewById(R.id.btn_neg).performClick();
        waitUntil(() -> server.callLogs.size() == 1 && find(root(calls), "上门保洁") == null);
        assertEquals("家电维修", server.callLogs.get(0).get("ftitle"));
    }
}
