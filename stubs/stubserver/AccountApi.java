// Part of the back-end stand-in (see StubServer): sign-up, SMS codes, login, passwords, logout, the version check
// and the start image.
package stubserver;

import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class AccountApi {
    private AccountApi() {
    }

    static void install(final StubServer s) {
        s.on("c/v1/software/update", call -> ok(s.updateInfo));
        s.on("c/v1/common/start", call -> ok(s.startImage == null ? "" : s.startImage));

        s.on("c/v1/common/sendsms", call -> {
            String mobile = call.get("mobile");
            String action = call.get("action");
            boolean known = s.users.containsKey(mobile);
            if (!mobile.matches("1\\d{10}")) return fail(21, "手机号格式不正确");
            if ("REGISTER_ACCOUNT".equals(action) && known) return fail(22, "该手机号已注册");
            if ("FIND_PASSWORD".equals(action) && !known) return fail(22, "该手机号未注册");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.put(action + mobile, code);
            System.out.println("[stub sms] " + mobile + " " + action + " code " + code);
            return ok("验证码已发送");
        });

        s.on("c/v1/user/register", call -> {
            String mobile = call.get("mobile");
            if (s.users.containsKey(mobile)) return fail(22, "该手机号已注册");
            if (!checkCode(s, "REGISTER_ACCOUNT", call)) return fail(24, "验证码错误");
            if (call.get("password").isEmpty()) return fail(21, "请输入密码");
            s.addUser(mobile, call.get("password"));
            return ok("注册成功");
        });

        // A login that carries the device's location comes from the login form (code 20); the
        // stored-login replay at start carries none and resumes the device's session (code 23).
        s.on("c/v2/user/userlogin", call -> {
            Map<String, Object> user = s.users.get(call.get("mobile"));
            if (user == null) return fail(22, "该手机号未注册");
            if (!call.get("pwd").equals(user.get("password"))) return fail(25, "密码错误");
            String session = call.get("mobile") + "/" + call.get("deviceid");
            boolean resume = !call.params.containsKey("latitude");
            if (resume && !s.sessions.contains(session)) return fail(26, "登录已失效，请重新登录");
            if (!s.sessions.contains(session)) s.sessions.add(session);
            Map<String, Object> res = StubServer.answer(resume ? 23 : StubServer.OK, "登录成功", user);
            res.put("token", "t" + user.get("userid") + "-" + s.newId());
            return res;
        });

        s.on("c/v1/user/findpwd", call -> {
            Map<String, Object> user = s.users.get(call.get("mobile"));
            if (user == null) return fail(22, "该手机号未注册");
            if (!checkCode(s, "FIND_PASSWORD", call)) return fail(24, "验证码错误");
            user.put("password", call.get("newpwd"));
            return ok("密码已重置");
        });

        // the settings screen's login password change: a FIND_PASSWORD code sent to the user's mobile
        s.on("a/v2/user/changepwd", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(22, "用户不存在");
            // the older settings screen sends the old password in place of the code
            if (call.params.containsKey("oldpwd") && !call.get("oldpwd").equals(user.get("password"))) return fail(25, "原密码错误");
            if (!call.params.containsKey("oldpwd") && !checkCode(s, "FIND_PASSWORD", String.valueOf(user.get("mobile")), call)) return fail(24, "验证码错误");
            user.put("password", call.get("newpwd"));
            return ok("修改成功");
        });

        s.on("a/v1/user/changepaypwd", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null || !user.get("mobile").equals(call.get("mobile"))) return fail(22, "用户不存在");
            if (!checkCode(s, "MODIFY_PAY_PASSWORD", call)) return fail(24, "验证码错误");
            user.put("paypassword", call.get("newpwd"));
            return ok("修改成功");
        });

        // ends every session of the user: a stored-login replay no longer resumes
        s.on("a/v1/user/logout", call -> {
            Map<String, Object> user = s.user(call);
            if (user == null) return fail(22, "用户不存在");
            s.sessions.removeIf(session -> session.startsWith(user.get("mobile") + "/"));
            return ok(null);
        });
    }

    /** a code is good once, for the action and mobile it was issued for */
    static boolean checkCode(StubServer s, String action, StubServer.Call call) {
        return checkCode(s, action, call.get("mobile"), call);
    }

    static boolean checkCode(StubServer s, String action, String mobile, StubServer.Call call) {
        String code = s.smsCodes.get(action + mobile);
        if (code == null || !code.equals(call.get("smscode"))) return false;
        s.smsCodes.remove(action + mobile);
        return true;
    }
}
