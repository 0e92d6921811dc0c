/*
 * Exercises settings, the update offer, customer-service contact details and feedback against the
 * test server. Tests change the logged-in user's server record in place and seed local storage
 * through SpUtils or the cache directory. They then read results back from the server's maps,
 * SpUtils or the screens. View lookups, dialogs, popups, pictures and handing back results come
 * from shared helpers in MineTest.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import static com.zenlador.shunbian.mvp.view.activity.MineTest.clickText;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.dialog;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.find;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.picture;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.popup;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.record;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.result;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.root;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.suke.widget.SwitchButton;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.LogoActivity;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;

public class SettingTest extends AppTestBase {
    @Test
    public void settingsToggleVoiceAndBusyStateClearTheCacheAndOpenHelp() throws Exception {
        Map<String, Object> user = login("13800000031");
        // usertype 2 makes the session an enterprise user once MineActivity has loaded the user,
        // which is why the test waits for isEnterpriseUser before opening settings.
        user.put("usertype", 2);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.cache");
        // 2048 zero bytes in the cache directory make the cache size read 2.00KB before clearing.
        Files.write(cached.toPath(), new byte[2048]);
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitUntil(SessionManager::isEnterpriseUser);
        click(mine, R.id.ll_setting);
        Activity setting = next(mine);
        waitUntil(() -> "空闲".equals(text(setting, R.id.tv_status_hint)));
        assertEquals(View.GONE, setting.findViewById(R.id.ll_upgrade).getVisibility());

        ((SwitchButton) setting.findViewById(R.id.is_status)).toggle();
        waitUntil(() -> "忙碌".equals(text(setting, R.id.tv_status_hint)));
        // Switching to busy is written to the server's user record as addswitch 1.
        assertEquals(1, user.get("addswitch"));
        ((SwitchButton) setting.findViewById(R.id.is_fp)).toggle();
        // The voice switch is kept locally in SpUtils, not on the server.
        waitUntil(() -> SpUtils.getInt2("voice") == 1);

        assertEquals("2.00KB", text(setting, R.id.tv_cache));
        click(setting, R.id.clear_cache);
        dialog().findViewById(R.id.btn_pos).performClick();
        // After clearing, the size reads in MB with one decimal and the file is gone.
        assertEquals("0.0MB", text(setting, R.id.tv_cache));
        assertFalse(cached.exists());

        click(setting, R.id.help_center);
        WebView page = next(setting).findViewById(R.id.custom_webview);
        // The help centre URL has query parameters appended after a question mark.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(ApiUrls.helpCenterUrl + "?"));
    }

    @Test
    public void aNewerVersionOfferedAtStartCanBeFetchedFromSettings() {
        login("13800000032");
        SpUtils.saveInt("first_login", 1);
        String apk = server.baseUrl() + "files?key=shunbian.apk";
        // first_login is saved as 1 and the server is given an update record with an apk URL
        // before the launcher screen starts; the offer then appears as an alert dialog.
        server.updateInfo = record("url", apk);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(LogoActivity.class, launcher).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The offer is declined so the later dialog from settings can be told apart from it.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_upgrade);
        // Waits for a dialog other than the declined offer; accepting it starts an activity whose
        // data is the apk URL.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(apk, shadowOf(setting).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactDetailsComeFromTheServer() {
        login("13800000033");
        Activity contact = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // All three values come from the server, so the screen is checked only after the service
        // time arrives.
        waitUntil(() -> "服务时间：9:00-18:00".equals(text(contact, R.id.tv_service_time)));
        assertEquals("蓝鲸团队电话：400-000-0000", text(contact, R.id.tv_official_call));
        click(contact, R.id.iv_copyqq);
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the QQ number on the system clipboard.
        assertEquals("10000", clipboard.getText().toString());
    }

    @Test
    public void feedbackWithPhotosIsStoredOnTheServer() throws Exception {
        Map<String, Object> user = login("13800000034");
        // Two pictures are prepared for the picker, whose rows 0 and 1 are picked below.
        picture("a.jpg");
        picture("b.jpg");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback, R.id.txt_feedback_type);
        clickText(popup(), "功能建议");
        type(feedback, R.id.edit_content, "希望增加夜间模式的选项");

        // The photo grid's first cell opens the picker.
        shadowOf((GridView) find(root(feedback), com.zenlador.shunbian.view.multigridview.MultiGridView.class)).performItemClick(0);
        Activity picker = next(feedback);
        ListView photos = (ListView) find(root(picker), ListView.class);
        shadowOf(photos).performItemClick(0);
        shadowOf(photos).performItemClick(1);
        clickText(root(picker), "完成");
        result(feedback, picker);
        // Submitting has to wait until both photos are on the server and the screen reports its
        // uploads done.
        waitUntil(() -> server.files.size() == 2 && feedback.checkUploadFinished());

        click(feedback, R.id.bt_confirm);
        waitUntil(() -> "提交成功，感谢您的反馈".equals(lastToast()));
        Map<String, Object> sent = server.feedbacks.get(0);
        assertEquals(String.valueOf(user.get("userid")), sent.get("userid"));
        // 功能建议 is sent as suggesttype 2, and with no contact typed the login phone number is sent.
        assertEquals(2, sent.get("suggesttype"));
        assertEquals("13800000034", sent.get("contact"));
        // Every uploaded file key must appear in the img field.
        for (String key : server.files.keySet()) assertTrue(((String) sent.get("img")).contains(key));
    }

    @Test
    public void feedbackTakesAnEmailWithADottedName() {
        login("13800000036");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback, R.id.txt_feedback_type);
        clickText(popup(), "其他问题");
        type(feedback, R.id.edit_content, "希望增加夜间模式的选项");
        // A dotted local part and a multi-part domain must pass the contact check unchanged.
        type(feedback, R.id.phone_or_email, "zhang.san@vip.qq.com");
        click(feedback, R.id.bt_confirm);
        waitUntil(() -> !server.feedbacks.isEmpty());
        assertEquals("zhang.san@vip.qq.com", server.feedbacks.get(0).get("contact"));
    }

    @Test
    public void feedbackShorterThanTenCharactersIsNotSent() {
        login("13800000035");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback, R.id.txt_feedback_type);
        clickText(popup(), "其他问题");
        type(feedback, R.id.edit_content, "太慢了");
        click(feedback, R.id.bt_confirm);
        // Three characters are under the ten-character minimum; the toast is checked without
        // waiting, so the check happens before any request and nothing reaches the server.
        assertEquals("反馈内容不得少于10个字符", lastToast());
        assertTrue(server.feedbacks.isEmpty());
    }
}
