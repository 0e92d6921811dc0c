// Part of the back-end stand-in (see StubServer): booth areas by district, each user's cart, and the booth orders
// made from it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

public final class BoothApi {
    private static final Map<StubServer, BoothApi> ALL = new WeakHashMap<>();

    private final StubServer s;
    /** booth areas (read as AreaRes), each with its distcode and price (yuan per booth) */
    public final List<Map<String, Object>> areas = new ArrayList<>();
    /** cart entries (read as ShopCarRes): seqid, userid, areaid, amount, ischeck, area */
    public final List<Map<String, Object>> cart = new ArrayList<>();
    /** order rows (read as OrderDetailRes), one per area, grouped by groupid, each with its userid and areaid */
    public final List<Map<String, Object>> orders = new ArrayList<>();

    private BoothApi(StubServer s) {
        this.s = s;
    }

    /** the booth state of a server */
    public static BoothApi of(StubServer s) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(s, BoothApi::new);
        }
    }

    /** a new area with its booths in a district */
    public Map<String, Object> addArea(int distcode, String name, int booths, int price, double lat, double lng) {
        synchronized (s) {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("areaid", s.newId());
            area.put("areaname", name);
            area.put("latitude", lat);
            area.put("longitude", lng);
            area.put("areapic", "");
            area.put("maotingnum", booths);
            area.put("priceDesc", "¥" + price + "/个/月");
            area.put("address", name + "小区");
            area.put("distcode", String.valueOf(distcode));
            area.put("price", price);
            areas.add(area);
            return area;
        }
    }

    /** Puts an area into the user's cart (one booth, checked); answers 1, or 0 if it is in the cart already. */
    public int add(String userid, Map<String, Object> area) {
        synchronized (s) {
            for (Map<String, Object> entry : cartOf(userid)) {
                if (entry.get("areaid").equals(area.get("areaid"))) return 0;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("seqid", s.newId());
            entry.put("userid", userid);
            entry.put("areaid", area.get("areaid"));
            entry.put("amount", 1);
            entry.put("ischeck", 1);
            entry.put("area", area);
            cart.add(entry);
            return 1;
        }
    }

    /**
     * The back office moves an order on: 2 settled in (it starts today, for a month), 3 expired, 4 closed.
     */
    public void setStatus(String groupid, int ostatus) {
        synchronized (s) {
            for (Map<String, Object> row : rows(groupid)) {
                row.put("ostatus", ostatus);
                if (ostatus == 2) {
                    row.put("starttime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    row.put("endtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000)));
                }
            }
        }
    }

    /** Orders the goods (seqid, areaid, amount); answers the new groupid, or null if one is not in the cart. */
    public String order(String userid, List<Map<String, Object>> goods) {
        synchronized (s) {
            String groupid = "HT" + s.newId();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (Map<String, Object> good : goods) {
                Map<String, Object> entry = find(cart, "seqid", good.get("seqid"));
                if (entry == null || !String.valueOf(entry.get("userid")).equals(userid)) return null;
            }
            for (Map<String, Object> good : goods) {
                Map<String, Object> area = find(areas, "areaid", good.get("areaid"));
                int amount = ((Number) good.get("amount")).intValue();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("groupid", groupid);
                row.put("userid", userid);
                row.put("areaid", area.get("areaid"));
                row.put("areaname", area.get("areaname"));
                row.put("amount", String.valueOf(amount));
                row.put("money", String.valueOf(amount * (Integer) area.get("price")));
                row.put("ostatus", 1);
                row.put("createtime", now);
                row.put("starttime", "");
                row.put("endtime", "");
                orders.add(row);
                cart.remove(find(cart, "seqid", good.get("seqid")));
            }
            return groupid;
        }
    }

    static void install(final StubServer s) {
        final BoothApi b = of(s);

        // the areas in a district (a city's code covers its districts) and the size of the user's cart
        s.on("a/v1/area/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> area : b.areas) {
                if (((String) area.get("distcode")).startsWith(call.get("distcode"))) list.add(area);
            }
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("areaList", list);
            res.put("shopcartNum", b.cartOf(call.get("userid")).size());
            return ok(res);
        });
        s.on("a/v1/area/detail", call -> {
            Map<String, Object> area = find(b.areas, "areaid", call.getInt("areaid", -1));
            return area == null ? fail(22, "该小区不存在") : ok(area);
        });

        s.on("a/v1/shopcart/add", call -> {
            Map<String, Object> area = find(b.areas, "areaid", call.getInt("areaid", -1));
            if (area == null) return fail(22, "该小区不存在");
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("addAmount", b.add(call.get("userid"), area));
            return ok(res);
        });
        s.on("a/v1/shopcart/list", call -> {
            List<Map<String, Object>> mine = b.cartOf(call.get("userid"));
            return page(mine, call.getInt("page", 1), call.getInt("pagesize", 20));
        });
        // data: the changed entries (Goods: seqid, amount, areaid, ischeck); amounts stay within the area's booths
        s.on("a/v1/shopcart/update", call -> {
            for (Map<String, Object> good : goods(call)) {
                Map<String, Object> entry = find(b.cart, "seqid", good.get("seqid"));
                if (entry == null || !call.get("userid").equals(entry.get("userid"))) continue;
                int max = (Integer) ((Map<?, ?>) entry.get("area")).get("maotingnum");
                entry.put("amount", Math.max(1, Math.min(max, ((Number) good.get("amount")).intValue())));
                entry.put("ischeck", ((Number) good.get("ischeck")).intValue());
            }
            return ok(null);
        });
        s.on("a/v1/shopcart/del", call -> {
            Map<String, Object> entry = find(b.cart, "seqid", call.getInt("seqid", -1));
            if (entry == null) return fail(22, "该小区已不在入驻列表中");
            b.cart.remove(entry);
            return ok(null);
        });
        // data: the checked entries; they leave the cart as one order
        s.on("a/v1/join/mt", call -> {
            List<Map<String, Object>> goods = goods(call);
            if (goods.isEmpty()) return fail(21, "请选择入驻小区");
            for (Map<String, Object> good : goods) {
                Map<String, Object> area = find(b.areas, "areaid", good.get("areaid"));
                int amount = ((Number) good.get("amount")).intValue();
                if (area == null || amount < 1 || amount > (Integer) area.get("maotingnum")) return fail(23, "入驻帽厅数量有误");
            }
            if (b.order(call.get("userid"), goods) == null) return fail(22, "该小区已不在入驻列表中");
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("shopcartNum", b.cartOf(call.get("userid")).size());
            return ok(res);
        });

        // one line per order: its areas, booths and money summed
        s.on("a/v1/order/list", call -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> row : b.orders) {
                if (!call.get("userid").equals(row.get("userid"))) continue;
                Map<String, Object> g = groups.get(row.get("groupid"));
                if (g == null) {
                    g = new LinkedHashMap<>();
                    g.put("groupid", row.get("groupid"));
                    g.put("createtime", row.get("createtime"));
                    g.put("ostatus", row.get("ostatus"));
                    g.put("title", row.get("areaname"));
                    g.put("totalAmount", "0");
                    g.put("totalMoney", "0");
                    groups.put((String) row.get("groupid"), g);
                } else {
                    g.put("title", g.get("title") + "、" + row.get("areaname"));
                }
                g.put("totalAmount", String.valueOf(Integer.parseInt((String) g.get("totalAmount")) + Integer.parseInt((String) row.get("amount"))));
                g.put("totalMoney", String.valueOf(Integer.parseInt((String) g.get("totalMoney")) + Integer.parseInt((String) row.get("money"))));
            }
            List<Map<String, Object>> list = new ArrayList<>(groups.values());
            Collections.reverse(list);
            return page(list, call.getInt("page", 1), call.getInt("pagesize", 20));
        });
        s.on("a/v1/order/detail", call -> ok(b.rows(call.get("groupid"))));
        // only an expired or closed order may be deleted
        s.on("a/v1/order/del", call -> {
            List<Map<String, Object>> rows = b.rows(call.get("groupid"));
            if (rows.isEmpty()) return fail(22, "订单不存在");
            if ((Integer) rows.get(0).get("ostatus") < 3) return fail(23, "订单未结束，不能删除");
            b.orders.removeAll(rows);
            return ok(null);
        });
        // ordering again puts the order's areas and booths back into the cart
        s.on("a/v1/order/copy", call -> {
            List<Map<String, Object>> rows = b.rows(call.get("groupid"));
            if (rows.isEmpty()) return fail(22, "订单不存在");
            for (Map<String, Object> row : rows) {
                String userid = (String) row.get("userid");
                b.add(userid, find(b.areas, "areaid", row.get("areaid")));
                for (Map<String, Object> entry : b.cartOf(userid)) {
                    if (!entry.get("areaid").equals(row.get("areaid"))) continue;
                    entry.put("amount", Integer.parseInt((String) row.get("amount")));
                    entry.put("ischeck", 1);
                }
            }
            return ok(rows);
        });
    }

    private List<Map<String, Object>> cartOf(String userid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> entry : cart) {
            if (userid.equals(entry.get("userid"))) list.add(entry);
        }
        return list;
    }

    private List<Map<String, Object>> rows(String groupid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : orders) {
            if (row.get("groupid").equals(groupid)) list.add(row);
        }
        return list;
    }

    /** the data parameter: a JSON list of Goods */
    private static List<Map<String, Object>> goods(StubServer.Call call) {
        List<Map<String, Object>> goods = new Gson().fromJson(call.get("data"), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        return goods == null ? new ArrayList<>() : goods;
    }

    /** the record whose key has the value (numbers compared by value) */
    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) {
            Object v = m.get(key);
            if (v != null && (v.equals(value) || v instanceof Number && value instanceof Number
                    && ((Number) v).doubleValue() == ((Number) value).doubleValue())) return m;
        }
        return null;
    }

    /** one page of a list, with the whole list's size as count */
    static Map<String, Object> page(List<Map<String, Object>> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        Map<String, Object> res = ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        res.put("count", list.size());
        return res;
    }
}
