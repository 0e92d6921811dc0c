/*
 * Runs the booth map, cart and order screens. Each test logs in, seeds areas, cart entries and
 * orders through BoothApi on the shared `server`, and opens the screens from Me or directly. It
 * then checks both the views and BoothApi's `cart` and `orders` lists. The map view's private
 * fields are read by reflection: the test waits on the drawn markers and calls the registered
 * marker-tap listener itself. Dialog buttons are clicked on the latest dialog shown, with the main
 * looper idled before and after the click.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.AreaSelectActivity;

import stubserver.BoothApi;

public class BoothTest extends AppTestBase {
    /** what the map stand-in keeps: the markers drawn and the tap listener the screen registered */
    private static Object mapField(Activity screen, String name) throws Exception {
        // Throws if the screen has no map view with this id.
        BaiduMap map = ((MapView) screen.findViewById(R.id.mv_baidu)).getMap();
        // Throws NoSuchFieldException if BaiduMap declares no field of that name. The object
        // returned is the map's own, so a list fetched once reflects later drawing, which the
        // tests rely on when they wait on its size.
        Field field = BaiduMap.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(map);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** the rows of a list that hold the view id, in order */
    private static List<View> rows(Activity screen, int listId, int id) {
        RecyclerView list = screen.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are checked. Children without the id, such as headers and
            // footers, are left out, so index 0 is the first real row.
            if (list.getChildAt(i).findViewById(id) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** clicks a button of the dialog showing, once it is drawn */
    private static void clickInDialog(int id) {
        // Idling first lets the dialog finish showing. Idling after runs the work the click posts,
        // so the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
        // Throws if no dialog has been shown or the id is not in it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Me, then its booth map */
    private static Activity openMap() {
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The booth map is one tap away from Me.
        click(mine, R.id.ll_quebao_hat);
        return next(mine);
    }

    /** the screen the map's button opens */
    private static Activity fromMap(int button) {
        Activity map = openMap();
        click(map, button);
        return next(map);
    }

    @Test
    public void theDistrictsBoothsShowOnTheMapAndOneGoesIntoTheCart() throws Exception {
        Map<String, Object> user = login("13800000021");
        BoothApi booths = BoothApi.of(server);
        // The third argument is the booth total shown when the area is picked. The fourth is the
        // unit price used for the order money in the cart test.
        booths.addArea(420502, "滨江花园", 20, 50, 30.70, 111.28);
        booths.addArea(420102, "江岸小区", 8, 40, 30.60, 114.30);
        Activity map = openMap();
        assertTrue(map instanceof MyBaiduMapActivity);

        List<?> markers = (List<?>) mapField(map, "overlays");
        // Only one of the two areas is drawn, so the map shows just the areas of the current
        // district.
        waitUntil(() -> markers.size() == 1);
        Marker marker = (Marker) markers.get(0);
        assertEquals("滨江花园", marker.getTitle());
        ((BaiduMap.OnMarkerClickListener) mapField(map, "markerClickListener")).onMarkerClick(marker);
        waitUntil(() -> map.findViewById(R.id.container_picker).getVisibility() == View.VISIBLE);
        assertEquals("滨江花园", text(map, R.id.tv_title));
        assertEquals("帽厅总个数20个", text(map, R.id.tv_total));

        click(map, R.id.bt_confirm);
        // The cart counter goes to 1 once the server has stored the entry for the logged-in user.
        waitUntil(() -> text(map, R.id.tv_select).equals("1"));
        assertEquals(1, booths.cart.size());
        assertEquals(String.valueOf(user.get("userid")), booths.cart.get(0).get("userid"));
    }

    @Test
    public void choosingADistrictShowsOnlyItsBooths() throws Exception {
        login("13800000026");
        BoothApi booths = BoothApi.of(server);
        booths.addArea(420502, "滨江花园", 20, 50, 30.70, 111.28);
        booths.addArea(420503, "桃花岭", 8, 40, 30.66, 111.35);
        Activity map = openMap();
        List<?> markers = (List<?>) mapField(map, "overlays");
        waitUntil(() -> markers.size() == 2);

        click(map, R.id.tv_district);
        // The district picker is built from the exact intent the map started, so its result can be
        // returned against that intent.
        Intent pick = shadowOf(map).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(AreaSelectActivity.class, pick).setup().get();
        RecyclerView areas = select.findViewById(R.id.area);
        for (int i = 0; i < areas.getChildCount(); i++) {
            TextView name = areas.getChildAt(i).findViewById(R.id.name);
            if (name.getText().toString().equals("伍家岗区")) name.performClick();
        }
        waitUntil(select::isFinishing);
        // The picker's result is handed back by hand because Robolectric does not deliver it.
        shadowOf(map).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // After the district changes, only the second area's marker remains.
        waitUntil(() -> markers.size() == 1 && ((Marker) markers.get(0)).getTitle().equals("桃花岭"));
        assertEquals("伍家岗区", text(map, R.id.tv_district));
    }

    @Test
    public void theCartTakesQuantitiesLosesARemovedAreaAndIsSubmittedAsAnOrder() {
        String userid = String.valueOf(login("13800000022").get("userid"));
        BoothApi booths = BoothApi.of(server);
        booths.add(userid, booths.addArea(420502, "滨江花园", 20, 50, 30.70, 111.28));
        booths.add(userid, booths.addArea(420502, "桃花岭", 8, 40, 30.71, 111.29));
        Activity cart = fromMap(R.id.iv_select);
        assertTrue(cart instanceof ShopCarListActivity);
        waitUntil(() -> rows(cart, R.id.list_hat, R.id.tv_count).size() == 2);
        // The button counts booths, not entries: 1 + 1 = 2. It starts disabled.
        assertEquals("立即入驻（2）", text(cart, R.id.tv_confirm));
        assertFalse(cart.findViewById(R.id.tv_confirm).isEnabled());

        rows(cart, R.id.list_hat, R.id.tv_count).get(0).findViewById(R.id.tv_count).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_count)).setText("12");
        // After the new quantity is confirmed, the first entry reads 12 and the total is 12 + 1 =
        // 13.
        clickInDialog(R.id.bt_confirm);
        assertEquals("12", text(rows(cart, R.id.list_hat, R.id.tv_count).get(0), R.id.tv_count));
        assertEquals("立即入驻（13）", text(cart, R.id.tv_confirm));

        rows(cart, R.id.list_hat, R.id.tv_count).get(1).performLongClick();
        // btn_neg in the long-press dialog removes the entry, leaving a total of 12 and one cart
        // entry on the server.
        clickInDialog(R.id.btn_neg);
        waitUntil(() -> text(cart, R.id.tv_confirm).equals("立即入驻（12）"));
        assertEquals(1, booths.cart.size());

        click(cart, R.id.tv_confirm);
        Activity result = next(cart);
        assertTrue(result instanceof ShopCarResultActivity);
        // Submitting moves the cart into an order and empties the cart.
        assertTrue(booths.cart.isEmpty());
        assertEquals("12", booths.orders.get(0).get("amount"));
        // The money is 12 booths times the 50 passed to addArea, which is 600. Both values are
        // stored as strings.
        assertEquals("600", booths.orders.get(0).get("money"));
        click(result, R.id.tv_confirm);
        assertTrue(next(result) instanceof MyOrderListActivity);
    }

    @Test
    public void leavingTheCartSavesTheChangedQuantities() {
        String userid = String.valueOf(login("13800000023").get("userid"));
        BoothApi booths = BoothApi.of(server);
        booths.add(userid, booths.addArea(420502, "滨江花园", 20, 50, 30.70, 111.28));
        Activity cart = fromMap(R.id.iv_select);
        waitUntil(() -> rows(cart, R.id.list_hat, R.id.tv_add).size() == 1);
        rows(cart, R.id.list_hat, R.id.tv_add).get(0).findViewById(R.id.tv_add).performClick();
        rows(cart, R.id.list_hat, R.id.tv_add).get(0).findViewById(R.id.tv_add).performClick();
        cart.onBackPressed();
        // Each add tap raises the quantity by one, 1 → 3. The new amount reaches the server only
        // on leaving the screen, so the test waits after the back press.
        waitUntil(() -> booths.cart.get(0).get("amount").equals(3));
    }

    @Test
    public void anOrderShowsItsTotalsItsDetailAndIsOrderedAgain() {
        String userid = String.valueOf(login("13800000024").get("userid"));
        BoothApi booths = BoothApi.of(server);
        booths.add(userid, booths.addArea(420502, "滨江花园", 20, 50, 30.70, 111.28));
        // The order is built from a copy of the cart entry with amount 12, so the cart entry
        // itself keeps its own amount.
        Map<String, Object> good = new HashMap<>(booths.cart.get(0));
        good.put("amount", 12);
        String groupid = booths.order(userid, Collections.singletonList(good));
        // An order with status 2 is listed as 已入驻.
        booths.setStatus(groupid, 2);

        Activity list = fromMap(R.id.right_tv);
        assertTrue(list instanceof MyOrderListActivity);
        waitUntil(() -> rows(list, R.id.recycler_view_list, R.id.tv_money).size() == 1);
        View row = rows(list, R.id.recycler_view_list, R.id.tv_money).get(0);
        assertEquals("已入驻", text(row, R.id.tv_status));
        assertEquals("入驻帽亭：12个", text(row, R.id.tv_hat_total));
        // The same 12 × 50 = 600, shown with the currency sign.
        assertEquals("入驻金额：¥ 600", text(row, R.id.tv_money));

        row.performClick();
        Activity detail = next(list);
        waitUntil(() -> text(detail, R.id.tv_status).equals("已入驻"));
        assertEquals("订单编号：" + groupid, text(detail, R.id.tv_orderid));
        click(detail, R.id.tv_again);
        // btn_pos confirms ordering again, which opens the cart and puts the order's quantity, 12,
        // back into it.
        clickInDialog(R.id.btn_pos);
        assertTrue(next(detail) instanceof ShopCarListActivity);
        assertEquals(12, booths.cart.get(0).get("amount"));
    }

    @Test
    public void onlyAnEndedOrderCanBeDeleted() {
        String userid = String.valueOf(login("13800000025").get("userid"));
        BoothApi booths = BoothApi.of(server);
        booths.add(userid, booths.addArea(420502, "滨江花园", 20, 50, 30.70, 111.28));
        booths.add(userid, booths.addArea(420502, "桃花岭", 8, 40, 30.71, 111.29));
        String running = booths.order(userid, Collections.singletonList(new HashMap<>(booths.cart.get(0))));
        // Both orders are made from the first cart entry, and only the second one is set to status
        // 3.
        String ended = booths.order(userid, Collections.singletonList(new HashMap<>(booths.cart.get(0))));
        booths.setStatus(ended, 3);

        Activity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitUntil(() -> rows(list, R.id.recycler_view_list, R.id.tv_money).size() == 2);
        Dialog before = ShadowDialog.getLatestDialog();
        // Long-pressing the other order's row, at index 1, opens no dialog: the latest dialog is
        // still the one from before.
        rows(list, R.id.recycler_view_list, R.id.tv_money).get(1).performLongClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        // The status 3 order, created second, is listed in row 0. Its long-press dialog deletes it
        // through btn_neg.
        rows(list, R.id.recycler_view_list, R.id.tv_money).get(0).performLongClick();
        clickInDialog(R.id.btn_neg);
        waitUntil(() -> booths.orders.size() == 1);
        assertEquals(running, booths.orders.get(0).get("groupid"));
        // The server keeps only the other order, and the list redraws with a single row.
        waitUntil(() -> rows(list, R.id.recycler_view_list, R.id.tv_money).size() == 1);
    }
}
