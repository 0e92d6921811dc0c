// Part of the back-end stand-in (see StubServer): each user's delivery addresses.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Keeps one address list per server in a WeakHashMap, so a server that is no longer referenced
 * drops its addresses, and registers the list, add-or-edit and delete handlers, which read, append
 * to and remove from that shared list.
 */
public final class AddressApi {
    private static final Map<StubServer, List<Map<String, Object>>> ADDRESSES = new WeakHashMap<>();

    private AddressApi() {
    }

    /** Each server's addresses (records read as AddressBean), each with its userid. */
    public static List<Map<String, Object>> addresses(StubServer s) {
        synchronized (ADDRESSES) {
            return ADDRESSES.computeIfAbsent(s, k -> new ArrayList<>());
        }
    }

    static void install(final StubServer s) {
        s.on("a/v1/useraddresslist", call -> {
            if (s.user(call) == null) return fail(26, "登录已失效，请重新登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : addresses(s)) {
                if (a.get("userid").equals(call.get("userid"))) list.add(a);
            }
            return ok(list);
        });

        // an empty seqid adds an address, another one edits that address; the user is named "userId" here
        s.on("a/v1/update/useraddress", call -> {
            String userid = call.get("userId");
            Map<String, Object> address = null;
            for (Map<String, Object> a : addresses(s)) {
                if (a.get("seqid").equals(call.get("seqid")) && a.get("userid").equals(userid)) address = a;
            }
            if (!call.get("seqid").isEmpty() && address == null) return fail(21, "地址不存在");
            for (String key : new String[]{"username", "utel", "address", "hnumber"}) {
                if (call.get(key).trim().isEmpty()) return fail(21, "请将信息填写完整");
            }
            if (!call.get("utel").matches("1\\d{10}")) return fail(21, "手机号格式不正确");
            if (address == null) {
                address = new LinkedHashMap<>();
                address.put("seqid", String.valueOf(s.newId()));
                address.put("userid", userid);
                addresses(s).add(address);
            }
            for (String key : new String[]{"username", "gender", "utel", "address", "hnumber"}) {
                address.put(key, call.get(key));
            }
            return ok(address);
        });

        s.on("a/v1/useraddressdel", call -> {
            for (Map<String, Object> a : addresses(s)) {
                if (a.get("seqid").equals(call.get("seqid"))) {
                    addresses(s).remove(a);
                    return ok("删除成功");
                }
            }
            return fail(21, "地址不存在");
        });
    }
}
