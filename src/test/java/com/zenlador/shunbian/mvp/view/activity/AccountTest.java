/*
 * Covers sign-up, login, a restart with a stored login, and password reset, all starting from the
 * login screen. The stub server holds the users, the SMS codes and the sessions. Codes come from
 * tapping the get-code button and are read back from the server's smsCodes map under the action
 * name joined to the phone number. Passwords are compared as Md5Utils hashes, since the server's
 * user records hold that form. Each result is checked on the next screen and in SessionManager or
 * SpUtils.
 */
package com.zenlador.shunbian.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;

public class AccountTest extends AppTestBase {
    private Activity loginScreen() {
        return Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    /** asks for an SMS code on the screen and types the one the server issued */
    private void typeSmsCode(Activity screen, String action, String mobile) {
        click(screen, R.id.bt_get_code);
        // Waits until the server has issued a code for this action and phone, for example under
        // "REGISTER_ACCOUNT13800000002".
        waitUntil(() -> server.smsCodes.containsKey(action + mobile));
        type(screen, R.id.et_code, server.smsCodes.get(action + mobile));
    }

    /**
     * Fills in phone and password and taps login, then returns the same screen so the caller can
     * follow what it started or log in again on it.
     */
    private Activity logIn(Activity login, String mobile, String password) {
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        return login;
    }

    @Test
    public void signUpWithTheSmsCodeLogsInAndOpensHome() {
        Activity login = loginScreen();
        click(login, R.id.tv_register);
        Activity register = next(login);
        type(register, R.id.et_mobile, "13800000002");
        typeSmsCode(register, "REGISTER_ACCOUNT", "13800000002");
        type(register, R.id.et_password, "secret1");
        // The agreement box starts checked, so confirming goes through without touching it.
        assertTrue(((CheckBox) register.findViewById(R.id.cb_agreement)).isChecked());
        click(register, R.id.bt_confirm);
        assertTrue(next(register) instanceof HomeActivity);
        assertEquals(Md5Utils.md5("secret1"), server.users.get("13800000002").get("password"));
        assertEquals("13800000002", SessionManager.getMobile());
    }

    @Test
    public void signUpOfARegisteredPhoneShowsTheRefusal() {
        // The phone is seeded first, so the sign-up get-code request is refused and no code is
        // ever stored.
        server.addUser("13800000002", Md5Utils.md5("secret1"));
        Activity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.et_mobile, "13800000002");
        click(register, R.id.bt_get_code);
        waitUntil(() -> "该手机号已注册".equals(lastToast()));
        assertTrue(server.smsCodes.isEmpty());
    }

    @Test
    public void logInStoresTheSessionAndOpensHome() {
        String userid = String.valueOf(server.addUser("13800000003", Md5Utils.md5("secret1")).get("userid"));
        Activity home = next(logIn(loginScreen(), "13800000003", "secret1"));
        assertTrue(home instanceof HomeActivity);
        assertTrue(SessionManager.isLoginOn());
        assertEquals(userid, SessionManager.getUserId());
        // The stub server's token is "t" followed by the user id, so user id 7 gives a token that
        // starts with "t7".
        assertTrue(SpUtils.getString2("token").startsWith("t" + userid));
        assertEquals("13800000003", SessionManager.getUserInfo().getMobile());
    }

    @Test
    public void wrongPasswordOrUnknownPhoneStaysOnLoginWithTheServersAnswer() {
        server.addUser("13800000003", Md5Utils.md5("secret1"));
        Activity login = logIn(loginScreen(), "13800000003", "secret2");
        waitUntil(() -> "密码错误".equals(lastToast()));
        // Reuses the same login screen: first a known phone with a wrong password, then an unknown
        // phone. Each attempt is answered only by a toast.
        logIn(login, "13800000009", "secret1");
        waitUntil(() -> "该手机号未注册".equals(lastToast()));
        // Neither failed attempt started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SessionManager.isLoginOn());
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        server.addUser("13800000003", Md5Utils.md5("secret1"));
        // "1380000" has seven digits and fails the format check on the device, so no session ever
        // reaches the server.
        Activity login = logIn(loginScreen(), "1380000", "secret1");
        assertEquals("手机号码格式不正确", lastToast());
        assertTrue(server.sessions.isEmpty());
    }

    @Test
    public void aStoredLoginLogsInAgainAtStartAndOpensHome() {
        login("13800000001");
        // With a stored session and first_login set to 1, LogoActivity started as from the
        // launcher goes on to HomeActivity.
        SpUtils.saveInt("first_login", 1);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        assertTrue(next(Robolectric.buildActivity(LogoActivity.class, launcher).setup().get()) instanceof HomeActivity);
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        server.addUser("13800000004", Md5Utils.md5("oldpass1"));
        Activity login = loginScreen();
        click(login, R.id.tv_findpd);
        Activity reset = next(login);
        type(reset, R.id.et_mobile, "13800000004");
        typeSmsCode(reset, "FIND_PASSWORD", "13800000004");
        type(reset, R.id.et_password, "newpass1");
        click(reset, R.id.bt_confirm);
        // The reset screen leads back to login. There the old password must now fail and the new
        // one must open Home.
        Activity again = logIn(next(reset), "13800000004", "oldpass1");
        waitUntil(() -> "密码错误".equals(lastToast()));
        assertTrue(next(logIn(again, "13800000004", "newpass1")) instanceof HomeActivity);
    }

    @Test
    public void resetWithACodeTheServerDidNotIssueIsRefused() {
        server.addUser("13800000004", Md5Utils.md5("oldpass1"));
        Activity reset = Robolectric.buildActivity(UserFindpdActivity.class).setup().get();
        type(reset, R.id.et_mobile, "13800000004");
        // The get-code button was never tapped, so the server holds no code, the typed one is
        // refused and the stored hash stays the old one.
        type(reset, R.id.et_code, "123456");
        type(reset, R.id.et_password, "newpass1");
        click(reset, R.id.bt_confirm);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertEquals(Md5Utils.md5("oldpass1"), server.users.get("13800000004").get("password"));
    }
}
