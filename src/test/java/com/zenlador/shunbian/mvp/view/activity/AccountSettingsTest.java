/*
 * Drives the account rows of the settings screen against the stub server. Each test logs a phone
 * in through the base class, opens SettingActivity, taps a row and follows the screen that tap
 * started. The password tests read the SMS code the server stored under the action name joined to
 * the phone number. They then check that the server's user record holds the MD5 of the new
 * password. The last two tests dispatch a message with mtype -1 through App and check that the
 * session ends, once with a screen open and once without.
 */
package com.zenlador.shunbian.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting.EditPasswordActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting.PayPasswordActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting.SettingActivity;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.SessionManager;

/** The account rows of the settings screen, and a login on another device. */
public class AccountSettingsTest extends AppTestBase {
    /**
     * Builds a fresh SettingActivity, taps the row with the given id and returns whatever screen
     * that tap started.
     */
    private Activity settingRow(int id) {
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, id);
        return next(setting);
    }

    @Test
    public void changeLoginPasswordWithTheSmsCode() {
        login("13800000005");
        Activity edit = settingRow(R.id.pass);
        assertTrue(edit instanceof EditPasswordActivity);
        click(edit, R.id.bt_get_code);
        // The key is the action name followed by the phone, so "FIND_PASSWORD" and "13800000005"
        // give "FIND_PASSWORD13800000005". It is polled because the code exists only once the
        // get-code request has been answered.
        waitUntil(() -> server.smsCodes.containsKey("FIND_PASSWORD13800000005"));
        type(edit, R.id.et_code, server.smsCodes.get("FIND_PASSWORD13800000005"));
        type(edit, R.id.et_password, "newpass1");
        click(edit, R.id.bt_confirm);
        waitUntil(edit::isFinishing);
        assertEquals("密码修改成功", lastToast());
        assertEquals(Md5Utils.md5("newpass1"), server.users.get("13800000005").get("password"));
    }

    @Test
    public void setPayPasswordWithTheSmsCode() {
        login("13800000006");
        Activity pay = settingRow(R.id.paypass);
        assertTrue(pay instanceof PayPasswordActivity);
        // The pay password screen fills the phone field from the logged-in session before anything
        // is typed.
        assertEquals("13800000006", ((TextView) pay.findViewById(R.id.edit_phone_number)).getText().toString());
        click(pay, R.id.btn_getsms);
        waitUntil(() -> server.smsCodes.containsKey("MODIFY_PAY_PASSWORD13800000006"));
        type(pay, R.id.edit_smdcode, server.smsCodes.get("MODIFY_PAY_PASSWORD13800000006"));
        type(pay, R.id.edit_paypassword, "654321");
        type(pay, R.id.et_again, "654321");
        click(pay, R.id.right_tv);
        waitUntil(pay::isFinishing);
        assertEquals(Md5Utils.md5("654321"), server.users.get("13800000006").get("paypassword"));
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        login("13800000007");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.btn_exit);
        // Confirms the exit dialog through its positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(next(setting) instanceof UserLoginActivity);
        assertFalse(SessionManager.isLoginOn());
        // Polled rather than asserted at once, because the server only drops the session when the
        // logout request reaches it.
        waitUntil(server.sessions::isEmpty);
    }

    @Test
    public void aLoginElsewhereLogsThisDeviceOut() {
        login("13800000008");
        Robolectric.buildActivity(HomeActivity.class).setup();
        RevMsgBean msg = new RevMsgBean();
        msg.setMtype(-1);
        // With HomeActivity running, the message leads to a toast, a cleared session and a login
        // screen started from the application context.
        App.getInstance().dispatchMessage(msg);
        assertTrue(lastToast().contains("其他设备上登录"));
        assertFalse(SessionManager.isLoginOn());
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginElsewhereBeforeAnyScreenShowsLogsOutToo() {
        login("13800000009");
        RevMsgBean msg = new RevMsgBean();
        msg.setMtype(-1);
        // No screen is open here, so only the cleared session is checked.
        App.getInstance().dispatchMessage(msg);
        assertFalse(SessionManager.isLoginOn());
    }
}
