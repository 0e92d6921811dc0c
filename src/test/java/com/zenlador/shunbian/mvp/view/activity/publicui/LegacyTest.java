/*
 * Builds each of these screens with Robolectric, drives it with clicks and typed text, and checks
 * both what it shows and what the stub server recorded (calls, files, certs, complaints and user
 * fields). The view helpers find, clickText, popup, picture, record, result, root and text come
 * from MineTest. login, server, click, type, next, lastToast and waitUntil are inherited. Because
 * screens load their data asynchronously, nearly every check first waits with waitUntil for a text
 * or a state. typesAndAssistants is the shared setup for the tests that end in a video call.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import static com.zenlador.shunbian.mvp.view.activity.MineTest.clickText;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.find;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.picture;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.popup;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.record;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.result;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.root;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.modle.UserinfoRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.MultiPichurActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.ChangeLoginPasswordActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditAuthorizationActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditInventionPatentActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditPublishingWorksActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditWorkInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.PromoteEnergyValueActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting.SettingActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SearchBywordsActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.QuebaoJobInfoActivity;
import com.zenlador.shunbian.mvp.view.fragment.HomeFragment;
import com.zenlador.shunbian.mvp.view.fragment.MineCenterFragment;
import com.zenlador.shunbian.mvp.view.fragment.NeedsFragment;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.view.RegisterDialog;
import com.zenlador.shunbian.view.wheelview.WheelView;

import stubserver.CertApi;

/** The older version's screens that nothing in the live app starts, each started from its Intent. */
public class LegacyTest extends AppTestBase {

    /** the service-type tree, two assistants on duty and Wi-Fi, as a call needs */
    private void typesAndAssistants() {
        login("13800000001");
        // The types form a single chain: typeid 1 is the root (parentid 0), 10 hangs under it, 11
        // under 10 and 111 under 11. Only 11 carries rmdText, which is what the types page test
        // waits on.
        server.serviceTypes.add(record("typeid", "1", "typeName", "全部服务", "parentid", "0"));
        server.serviceTypes.add(record("typeid", "10", "typeName", "家政", "parentid", "1"));
        server.serviceTypes.add(record("typeid", "11", "typeName", "保洁", "parentid", "10", "rmdText", "上门深度清洁"));
        server.serviceTypes.add(record("typeid", "111", "typeName", "深度保洁", "parentid", "11"));
        server.assistants.add(record("userid", 901, "mobile", "9001", "img", ""));
        server.assistants.add(record("userid", 902, "mobile", "9002", "img", ""));
        // ShadowNetworkInfo.newInstance takes the detailed state, the network type, subtype 0,
        // availability true and the connected state; it is registered as the Wi-Fi entry of the
        // shadow ConnectivityManager.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Media sources get a short 100 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** the class of the activity the screen starts next */
    private static String nextStarted(Activity from) {
        // peekNextStartedActivity leaves the queue untouched, so polling it covers screens that
        // start the activity asynchronously; the getNextStartedActivity that follows then consumes
        // the start.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** a click, then the main looper runs what it posted (the click filter's re-enable among it) */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForText(View root, String text) {
        // Polls with find until the text appears anywhere under root, because list content arrives
        // from the stub server after layout.
        waitUntil(() -> find(root, text) != null);
    }

    /**
     * The grid item 保洁 opens SecondFenleiActivity for typeid 11. That page's send button opens a
     * sub-type picker, and choosing 深度保洁 starts VideoChatViewActivity and records a call whose
     * typeId is the chosen sub-type 111, not the page's own type 11.
     */
    @Test
    public void oldHomeGridOpensATypesPageWhoseSubTypeStartsTheCall() {
        typesAndAssistants();
        HomeOldActivity home = Robolectric.buildActivity(HomeOldActivity.class).setup().get();
        View grid = home.findViewById(R.id.gv_fenlei);
        waitForText(grid, "保洁");
        clickText(grid, "保洁");
        SecondFenleiActivity type = (SecondFenleiActivity) next(home);
        // Waiting for rmdText proves the page loaded type 11's record from the server, since only
        // that record has one.
        waitUntil(() -> "上门深度清洁".equals(text(type, R.id.rmdText)));
        assertEquals("保洁", type.title.getText().toString());
        click(type, R.id.send);
        View picker = type.findViewById(R.id.lv_fenlei_dialog);
        waitForText(picker, "深度保洁");
        clickText(picker, "深度保洁");
        assertEquals(VideoChatViewActivity.class.getName(), nextStarted(type));
        // server.calls.get(0) is the first call request the stub recorded, and its typeId is
        // compared as a String.
        assertEquals("111", server.calls.get(0).get("typeId"));
    }

    /**
     * NeedsFragment and HomeFragment are added to HomeOldActivity so both load: the feed shows the
     * seeded post and the grid opens the types page. The popup from htv_send lists types from more
     * than one level, and SendVideoChatActivity shows 保洁 in its right list and its parent 家政 in
     * its left list.
     */
    @Test
    public void oldFeedShowsPostsAndThePickersListTheTypeTree() {
        typesAndAssistants();
        server.feeds.add(record("feedid", 1, "title", "承接家庭保洁", "content", "每周上门", "userid", 7));
        HomeOldActivity home = Robolectric.buildActivity(HomeOldActivity.class).setup().get();
        Fragment feed = new NeedsFragment();
        Fragment grid = new HomeFragment();
        // commitNow adds both fragments synchronously, so their views exist for the waits below;
        // both sit in the same content container.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).add(android.R.id.content, grid).commitNow();
        waitForText(feed.getView(), "承接家庭保洁");
        waitForText(grid.getView(), "保洁");
        clickText(grid.getView(), "保洁");
        assertEquals(SecondFenleiActivity.class.getName(), nextStarted(home));

        click(home, R.id.htv_send);
        waitForText(popup(), "保洁");
        // 家政 is typeid 10, the parent of 保洁, so finding it shows the popup carries more than one
        // level of the tree.
        assertNotNull(find(popup(), "家政"));
        clickText(popup(), "保洁");
        assertEquals(VideoChatViewActivity.class.getName(), nextStarted(home));
        // Picking 保洁 directly in the popup calls with its own typeid 11, unlike the types-page
        // flow, which sends the chosen sub-type.
        assertEquals("11", server.calls.get(0).get("typeId"));

        SendVideoChatActivity types = Robolectric.buildActivity(SendVideoChatActivity.class).setup().get();
        waitForText(types.findViewById(R.id.lv_right), "保洁");
        assertNotNull(find(types.findViewById(R.id.lv_left), "家政"));
    }

    /**
     * MineCenterFragment is hosted in a bare FragmentActivity. It shows the masked phone, the
     * energy and an unread-message marker. Tapping the avatar runs the picker and uploads the
     * chosen photo, which then becomes the user's avatar URL. The settings row starts
     * SettingActivity.
     */
    @Test
    public void oldProfileCentreShowsTheUserAndUploadsANewAvatar() throws Exception {
        Map<String, Object> user = login("13800000002");
        server.certs.add(record("authid", 1, "userid", user.get("userid"), "cardType", 12, "name", "优秀员工", "status", 1));
        // hasRead 0 makes this an unread message, and the first wait relies on it making
        // new_message_btn visible.
        server.messages.add(record("msgid", 1, "userid", user.get("userid"), "mtype", 528, "name", "举报", "hasRead", 0));
        byte[] photo = picture("old.jpg");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineCenterFragment()).commitNow();
        waitUntil(() -> host.findViewById(R.id.new_message_btn).getVisibility() == View.VISIBLE);
        // The phone shows only its first three and last four digits: 13800000002 is displayed as
        // 138****0002.
        assertEquals("138****0002", text(host, R.id.tv_userphone));
        assertEquals(" 10 >", text(host, R.id.tv_energy));

        click(host, R.id.iv_avatar);
        Activity picker = next(host);
        // Item 0 of the picker's first ListView is clicked to choose a photo, and result then
        // passes the picker's outcome back to the host.
        shadowOf((ListView) find(root(picker), ListView.class)).performItemClick(0);
        result(host, picker);
        waitUntil(() -> user.get("avatar") != null);
        // Only one file is expected on the server, so its first key belongs to the upload; the
        // stored bytes must equal the photo, and the avatar must be that key under the photo host.
        String key = server.files.keySet().iterator().next();
        assertArrayEquals(photo, server.files.get(key));
        assertEquals("https://pic.photohost.example/" + key, user.get("avatar"));
        click(host, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted(host));
    }

    /**
     * The mismatch between the two new-password fields is caught locally, so its toast is asserted
     * without waiting. A wrong old password gets the server's 原密码错误 toast. The accepted old
     * password finishes the screen and stores the MD5 of the new password.
     */
    @Test
    public void loginPasswordChangesWithTheOldPassword() {
        Map<String, Object> user = login("13800000003");
        ChangeLoginPasswordActivity change = Robolectric.buildActivity(ChangeLoginPasswordActivity.class).setup().get();
        type(change, R.id.now_password, "wrong1");
        type(change, R.id.new_password, "newpass1");
        type(change, R.id.et_again, "newpass2");
        click(change, R.id.right_tv);
        assertEquals(change.getString(R.string.toast_userchangelogin_different), lastToast());
        // Both new fields are retyped to the same value, so on the next submit only the old
        // password is wrong.
        type(change, R.id.new_password, "newpass1");
        type(change, R.id.et_again, "newpass1");
        click(change, R.id.right_tv);
        waitUntil(() -> "原密码错误".equals(lastToast()));
        type(change, R.id.now_password, "secret1");
        click(change, R.id.right_tv);
        waitUntil(change::isFinishing);
        assertEquals(Md5Utils.md5("newpass1"), user.get("password"));
    }

    @Test
    public void workInfoTakesAJobTitleOfItsIndustryFromTheAssetDatabase() {
        Map<String, Object> user = login("13800000004");
        // Gson's fromJson reads leniently, so unquoted names and single-quoted strings parse; the
        // bean travels to the screen as the Serializable extra userBean.
        UserinfoRes bean = new Gson().fromJson("{userInfo: {worktype: 1, companyname: '星辰科技有限公司', category: 101,"
                + " categoryName: '软件开发', birthday: '1990-05-12', username: '张三', realname: '张三', districtcode: 110105,"
                + " avatar: '', tel: '010-12345678'},"
                + " workExp: {starttime: '2015-03-01', endtime: '至今'}}", UserinfoRes.class);
        EditWorkInfoActivity edit = Robolectric.buildActivity(EditWorkInfoActivity.class,
                new Intent().putExtra("userBean", bean)).setup().get();
        // The start field shows the start time cut to year and month: 2015-03-01 becomes 2015-03.
        assertEquals("2015-03", text(edit, R.id.tv_start));
        click(edit, R.id.et_jobtitle);
        SelectJobtitleActivity titles = (SelectJobtitleActivity) next(edit);
        assertEquals("选择我的职务", titles.title.getText().toString());
        View list = titles.findViewById(R.id.recycler_view_list);
        waitForText(list, "技术经理");
        assertNotNull(find(list, "工程师"));
        clickText(list, "技术经理");
        // result passes the chosen title back to the edit screen, which shows it in et_jobtitle.
        result(edit, titles);
        assertEquals("技术经理", text(edit, R.id.et_jobtitle));
        click(edit, R.id.bt_second);
        waitUntil(() -> "保存成功".equals(lastToast()));
        // After bt_second saves, the server's user carries the bean's categoryName, which shows
        // the save sent the industry along.
        assertEquals("软件开发", user.get("categoryName"));
        // Pressing back sets the result: isSave is true, and the returned bean's positionid is 102
        // after choosing 技术经理.
        edit.onBackPressed();
        Intent back = shadowOf(edit).getResultIntent();
        assertTrue(back.getBooleanExtra("isSave", false));
        assertEquals(102, ((UserinfoRes) back.getSerializableExtra("userBean")).getUserInfo().getPositionid());
    }

    @Test
    public void approvedPatentAndWorkShowInTheEnergyDetails() {
        Map<String, Object> user = login("13800000005");
        EditInventionPatentActivity patent = Robolectric.buildActivity(EditInventionPatentActivity.class).setup().get();
        type(patent, R.id.et_title, "一种折叠椅");
        type(patent, R.id.et_name, "国家知识产权局");
        type(patent, R.id.et_number, "ZL201900000001");
        type(patent, R.id.et_author1, "张三");
        type(patent, R.id.et_time, "2019-05-20");
        type(patent, R.id.et_works_link, "http://example.com/p");
        // Each form posts a cert and finishes: the patent is stored first with cardType 11, and
        // the published work second with cardType 10.
        click(patent, R.id.bt_confirm);
        waitUntil(patent::isFinishing);
        EditPublishingWorksActivity works = Robolectric.buildActivity(EditPublishingWorksActivity.class).setup().get();
        type(works, R.id.et_title, "山居随笔");
        type(works, R.id.et_name, "人民出版社");
        type(works, R.id.et_time, "2020-01-02");
        type(works, R.id.et_author, "张三");
        click(works, R.id.bt_confirm);
        // A missing link is rejected locally, so the toast is asserted right after the click
        // without waiting.
        assertEquals("请填写网址", lastToast());
        type(works, R.id.et_works_link, "http://example.com/w");
        click(works, R.id.bt_confirm);
        waitUntil(works::isFinishing);
        // The works form finishes with result code 888.
        assertEquals(888, shadowOf(works).getResultCode());
        assertEquals(11, server.certs.get(0).get("cardType"));
        assertEquals(10, server.certs.get(1).get("cardType"));
        EditAuthorizationActivity proof = Robolectric.buildActivity(EditAuthorizationActivity.class).setup().get();
        // With no proof type chosen, submitting the authorization form stops at a toast.
        click(proof, R.id.bt_confirm);
        assertEquals("请选择证明类型", lastToast());
        // Only the patent at certs index 0 is approved; the work stays unreviewed, and the details
        // below show its line is absent.
        CertApi.audit(server, (Integer) server.certs.get(0).get("authid"), true, "");

        PromoteEnergyValueActivity promote = Robolectric.buildActivity(PromoteEnergyValueActivity.class,
                new Intent().putExtra("energy", "210")).setup().get();
        waitForText(promote.findViewById(R.id.lists), "实名认证");
        assertEquals("210分", text(promote, R.id.tv_energy));
        click(promote, R.id.bt_energy_update);
        AbilityValueDetailActivity detail = (AbilityValueDetailActivity) next(promote);
        View lines = detail.findViewById(R.id.recycler_view_list);
        waitForText(lines, "一种折叠椅认证通过");
        assertNotNull(find(lines, "+10"));
        assertNull(find(lines, "山居随笔认证通过"));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.energe_grade_1).getVisibility());
        // The detail screen gets the user's id as a String extra named userid.
        assertEquals(String.valueOf(user.get("userid")), detail.getIntent().getStringExtra("userid"));
        // A fractional energy string such as 250.5 is accepted and still makes energe_icon
        // visible.
        AbilityValueDetailActivity decimal = Robolectric.buildActivity(AbilityValueDetailActivity.class, new Intent()
                .putExtra("userid", String.valueOf(user.get("userid"))).putExtra("energy", "250.5")).setup().get();
        waitUntil(() -> decimal.findViewById(R.id.energe_icon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void reportNeedsATypeAndTenCharactersAndComplaintsAreKept() {
        Map<String, Object> user = login("13800000006");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("userid", "77").putExtra("dealid", "5").putExtra("keytype", "1")).setup().get();
        type(report, R.id.edit_complaint_context, "内容太短");
        // The type is checked before the content, so with no type chosen the short text is not
        // what gets reported.
        click(report, R.id.btn_submit_complaint);
        assertEquals("请选择举报类型", lastToast());
        click(report, R.id.btn_three);
        click(report, R.id.btn_submit_complaint);
        // 内容太短 has 4 characters, below the 10 to 200 range that the toast states.
        assertEquals("请填写举报内容，10-200个字符", lastToast());
        type(report, R.id.edit_complaint_context, "发布的内容含有低俗图片和文字");
        // The counter shows the character count out of 200; 发布的内容含有低俗图片和文字 has 14 characters.
        assertEquals("14/200", text(report, R.id.tv_count));
        click(report, R.id.btn_submit_complaint);
        waitUntil(report::isFinishing);
        Map<String, Object> kept = server.complaints.get(0);
        // btn_three is stored as ttype 3 with typename 色情低俗; touserid comes from the userid extra,
        // and fuserid is the logged-in user.
        assertEquals(3, kept.get("ttype"));
        assertEquals("色情低俗", kept.get("typename"));
        assertEquals("77", kept.get("touserid"));
        assertEquals(String.valueOf(user.get("userid")), kept.get("fuserid"));

        // ComplaintActivity takes xid as an int extra and sends the text as tcontent. The
        // 6-character 服务态度很差 is accepted with no type chosen, unlike the report's 10-character
        // minimum.
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, new Intent().putExtra("xid", 5)).setup().get();
        type(complaint, R.id.edit_complaint_context, "服务态度很差");
        click(complaint, R.id.btn_submit_complaint);
        waitUntil(complaint::isFinishing);
        assertEquals(5, server.complaints.get(1).get("xid"));
        assertEquals("服务态度很差", server.complaints.get(1).get("tcontent"));
    }

    @Test
    public void searchListsMatchingPostsAndKeepsTheWordAndMatchReturnsTheFilter() {
        login("13800000007");
        server.feeds.add(record("feedid", 1, "title", "承接家庭保洁", "content", "每周上门", "userid", 7));
        server.feeds.add(record("feedid", 2, "title", "二手钢琴", "content", "九成新", "userid", 7));
        SearchBywordsActivity search = Robolectric.buildActivity(SearchBywordsActivity.class).setup().get();
        type(search, R.id.et_words, "保洁");
        click(search, R.id.right_tv);
        View list = search.findViewById(R.id.recycler_view_list);
        waitForText(list, "承接家庭保洁");
        // Only posts that match the word are listed; 二手钢琴 does not contain 保洁.
        assertNull(find(list, "二手钢琴"));
        type(search, R.id.et_words, "");
        // Once the field is emptied, flow_recycler_view shows the word that was just searched.
        assertNotNull(find(search.findViewById(R.id.flow_recycler_view), "保洁"));

        MatchCaseActivity match = Robolectric.buildActivity(MatchCaseActivity.class).setup().get();
        // auth switches on the authorized filter, which comes back as 1 in the result.
        click(match, R.id.auth);
        click(match, R.id.workyear);
        // with nothing chosen yet the wheel settles on the second entry
        waitUntil(() -> ((WheelView) popup().findViewById(R.id.wv_first)).getCurrentItem() == 1);
        // The confirm button is pressed through tap so the popup's posted work runs; wheel item 1
        // fills tv_workyear with 1-3年.
        tap(popup().findViewById(R.id.btn_confirm));
        assertEquals("1-3年", text(match, R.id.tv_workyear));
        click(match, R.id.right_tv);
        // right_tv sets the result intent, carrying authorized as an int and workyear as the label
        // text.
        Intent filter = shadowOf(match).getResultIntent();
        assertEquals(1, filter.getIntExtra("authorized", -1));
        assertEquals("1-3年", filter.getStringExtra("workyear"));
    }

    @Test
    public void picturePickerUploadsThePhotosAndTheOldScannerRoutesACode() throws Exception {
        login("13800000008");
        byte[] photo = picture("p1.jpg");
        MultiPichurActivity pictures = Robolectric.buildActivity(MultiPichurActivity.class).setup().get();
        // findViewById returns null until the add view is attached, so the test waits before
        // clicking it.
        waitUntil(() -> pictures.findViewById(R.id.add) != null);
        click(pictures, R.id.add);
        Activity picker = next(pictures);
        shadowOf((ListView) find(root(picker), ListView.class)).performItemClick(0);
        clickText(root(picker), "完成");
        result(pictures, picker);
        // The upload is asynchronous. One stored file with the photo's bytes, plus one adapter
        // item in vp_imgs, shows the single picked photo went through.
        waitUntil(() -> server.files.size() == 1);
        assertArrayEquals(photo, server.files.values().iterator().next());
        assertEquals(1, ((RecyclerView) pictures.findViewById(R.id.vp_imgs)).getAdapter().getItemCount());

        CaptureActivity_ scan = Robolectric.buildActivity(CaptureActivity_.class).setup().get();
        // handleDecode is called directly with a QR result; a scan URL with type=5 and zpid=12
        // routes to QuebaoJobInfoActivity.
        scan.handleDecode(new Result(server.baseUrl() + "scan?type=5&zpid=12", null, null, BarcodeFormat.QR_CODE));
        assertEquals(QuebaoJobInfoActivity.class.getName(), nextStarted(scan));
        click(scan, R.id.manual_add_service_layout);
        ManualInputQRCodeActivity manual = (ManualInputQRCodeActivity) next(scan);
        assertEquals("手动输入", manual.title.getText().toString());
        click(manual, R.id.add);
        // Submitting with no code entered shows 请输入编码 at once.
        assertEquals("请输入编码", lastToast());
    }

    @Test
    public void mapPickerReturnsTheLocatedPlaceAndSecretaryShowsItsMessage() {
        login("13800000009");
        UserMapShowActivity map = Robolectric.buildActivity(UserMapShowActivity.class).setup().get();
        waitUntil(() -> ((ListView) map.findViewById(R.id.lv_map_list)).getCount() > 0);
        // The expected address, city, district and latitude are read from a new BDLocation,
        // because that is what the screen shows in this environment.
        BDLocation here = new BDLocation();
        assertEquals(here.getAddrStr(), text(map, R.id.current_pointer));
        click(map, R.id.right_tv);
        // right_tv finishes with result code 1315. about holds the city and district joined by a
        // space, and lat holds a double, compared within 1e-9.
        assertEquals(1315, shadowOf(map).getResultCode());
        Intent place = shadowOf(map).getResultIntent();
        assertEquals(here.getCity() + " " + here.getDistrict(), place.getStringExtra("about"));
        assertEquals(here.getLatitude(), place.getDoubleExtra("lat", 0), 1e-9);

        // title, time and content arrive as String extras; content is shown in tv_content, and
        // ic_cancel finishes the screen.
        SecretaryActivity secretary = Robolectric.buildActivity(SecretaryActivity.class, new Intent()
                .putExtra("title", "系统通知").putExtra("time", "2020-01-02").putExtra("content", "欢迎使用")).setup().get();
        assertEquals("欢迎使用", text(secretary, R.id.tv_content));
        click(secretary, R.id.ic_cancel);
        assertTrue(secretary.isFinishing());
    }

    @Test
    public void registerDialogShowsItsTextsAndHandsTheInputToItsListener() {
        // SecretaryActivity serves here only as an Activity context for the dialog.
        Activity host = Robolectric.buildActivity(SecretaryActivity.class).setup().get();
        // The lambda records the clicked view in a one-element array, because a captured local
        // must be effectively final.
        View[] tapped = new View[1];
        // showDialog and both setters return the dialog, so they chain; tv_context ends up visible
        // with the text that was set.
        RegisterDialog dialog = new RegisterDialog(host, v -> tapped[0] = v).showDialog()
                .setCertText("去认证").setContextText("认证后才能发布");
        TextView context = dialog.findViewById(R.id.tv_context);
        assertEquals(View.VISIBLE, context.getVisibility());
        assertEquals("认证后才能发布", context.getText().toString());
        // Tapping the root view leaves the dialog open; tapping tv_cert calls the listener and
        // closes it.
        tap(dialog.findViewById(R.id.tips_rootview));
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_cert));
        assertEquals("", tapped[0].getTag());
        assertFalse(dialog.isShowing());
    }
}
