/*
 * Drives the address screens under Robolectric against the test server: listing and deleting
 * stored addresses, adding one through the form's checks and then editing it, picking a place on
 * the map, and choosing a district. Each test logs in through AppTestBase, seeds or reads the
 * server's address list through AddressApi, and walks the screens with click and next. Robolectric
 * does not deliver activity results by itself, so results are handed back with back or
 * receiveResult. Asynchronous loads are awaited with waitUntil before asserting. The map test
 * steers location and search results through two system properties, and resetLocation clears them
 * after every test.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.AreaSelectActivity;

import stubserver.AddressApi;

public class AddressTest extends AppTestBase {
    @After
    public void resetLocation() {
        // Runs after each test so a street or latitude set by one test does not leak into the
        // next; clearing a property that was never set does nothing.
        System.clearProperty("baidu.lat");
        System.clearProperty("baidu.street");
    }

    /** Me, then my addresses */
    private Activity myAddresses() {
        // MineActivity is built fresh and taken through its lifecycle to resumed; next returns the
        // screen the address entry started, which is the address list.
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.ll_address);
        return next(mine);
    }

    /** hands the result the child finished with back to the screen that started it */
    private static void back(Activity from, Activity child) {
        // The child's own start intent, result code and result intent go to the parent's
        // onActivityResult; call it only after the child has set its result, usually after waiting
        // for isFinishing.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static Map<String, Object> address(String seqid, String userid, String username, String gender, String utel,
                                               String address, String hnumber) {
        // Builds one server-side address record with every value as a string, in the shape the
        // list screen reads back.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("seqid", seqid);
        a.put("userid", userid);
        a.put("username", username);
        a.put("gender", gender);
        a.put("utel", utel);
        a.put("address", address);
        a.put("hnumber", hnumber);
        return a;
    }

    /** the time a person takes to type, so the next tap is no repeat */
    private static void typing() {
        // Moves the main looper's clock on by a full second and runs any delayed tasks that fall
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(ListView list, int position) {
        // Asks the adapter to build a fresh row rather than reading an on-screen child, so rows
        // can be checked even when the ListView has not laid them out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myAddressesAreListedAndOneIsDeleted() {
        String userid = String.valueOf(login("13800000021").get("userid"));
        List<Map<String, Object>> stored = AddressApi.addresses(server);
        // The records go straight into the server's list under this user's id, so the screen must
        // fetch them; gender 1 renders as 先生 and gender 2 as 女士, as the assertions below show.
        stored.add(address("1", userid, "张三", "1", "13900000001", "宜昌市夷陵大道", "8号"));
        stored.add(address("2", userid, "李四", "2", "13900000002", "宜昌市东山大道", "3栋"));
        Activity list = myAddresses();
        ListView lv = list.findViewById(R.id.lv_address);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        assertEquals("张三先生", text(row(lv, 0), R.id.tv_name));
        // The address column joins address and hnumber with no separator: 宜昌市东山大道 followed by 3栋.
        assertEquals("宜昌市东山大道3栋", text(row(lv, 1), R.id.tv_address));

        // Deleting first asks for confirmation; only the dialog's positive button sends the
        // delete, after which the server list drops to one record.
        row(lv, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("李四女士", text(row(lv, 0), R.id.tv_name));
        assertEquals(1, stored.size());
    }

    @Test
    public void anAddressIsAddedAfterTheFormsChecksAndThenEdited() {
        login("13800000022");
        Activity list = myAddresses();
        // With no stored address the empty placeholder becomes visible once the fetch returns,
        // which shows the list screen is ready.
        waitUntil(() -> list.findViewById(R.id.rl_no_address).getVisibility() == View.VISIBLE);
        click(list, R.id.right_tv);
        Activity form = next(list);
        click(form, R.id.iv_save);
        // Saving an untouched form fails on the device with a toast and sends nothing.
        assertEquals("请将信息填写完整", lastToast());

        ((View) form.findViewById(R.id.tv_address).getParent()).performClick();
        // Tapping the address row starts a picker; its result is faked here with result code 100
        // and an address extra instead of driving the picker.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 100, new Intent().putExtra("address", "宜昌市夷陵大道"));
        type(form, R.id.et_xiangxi, "8号");
        type(form, R.id.et_name, "王五");
        click(form, R.id.tv_female);
        // Seven digits: every other field is filled, so the phone check is what rejects the save
        // below and the server list stays empty.
        type(form, R.id.et_phone, "1390000");
        typing();
        click(form, R.id.iv_save);
        waitUntil(() -> "手机号格式不正确".equals(lastToast()));
        assertTrue(AddressApi.addresses(server).isEmpty());

        type(form, R.id.et_phone, "13900000003");
        typing();
        click(form, R.id.iv_save);
        // The form finishes only after a successful save; its result is then handed back so the
        // list refreshes.
        waitUntil(form::isFinishing);
        assertEquals("保存成功", lastToast());
        back(list, form);
        ListView lv = list.findViewById(R.id.lv_address);
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("王五女士", text(row(lv, 0), R.id.tv_name));

        row(lv, 0).findViewById(R.id.tv_edit).performClick();
        Activity edit = next(list);
        // Opened from a row's edit button, the same form shows the edit title and is prefilled
        // from the stored record.
        assertEquals("编辑地址", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("宜昌市夷陵大道", text(edit.getWindow().getDecorView(), R.id.tv_address));
        type(edit, R.id.et_xiangxi, "9号");
        click(edit, R.id.iv_save);
        waitUntil(edit::isFinishing);
        back(list, edit);
        waitUntil(() -> text(row(lv, 0), R.id.tv_address).equals("宜昌市夷陵大道9号"));
        // Editing changes the existing record instead of adding a second one.
        assertEquals(1, AddressApi.addresses(server).size());
    }

    @Test
    public void thePlaceIsPickedOnTheMapAfterRelocatingAndSearchingInTheCity() {
        login("13800000023");
        Activity list = myAddresses();
        click(list, R.id.right_tv);
        Activity form = next(list);
        ((View) form.findViewById(R.id.tv_address).getParent()).performClick();
        Activity map = next(form);
        RecyclerView places = map.findViewById(R.id.recycler_view);
        // the first fix searches the city for its street
        waitUntil(() -> places.getAdapter().getItemCount() == 1 && places.getChildCount() == 1);
        assertEquals("夷陵大道", text(places.getChildAt(0), R.id.name));
        // The first place sits at the fix itself, so its distance reads 0m.
        assertEquals("0m", text(places.getChildAt(0), R.id.distance));

        // Later relocations report this street, which the district label shows after the tap
        // below; the tapped view is the second child of the label's parent.
        System.setProperty("baidu.street", "东山大道");
        ((ViewGroup) map.findViewById(R.id.tv_district).getParent()).getChildAt(1).performClick();
        waitUntil(() -> text(map.getWindow().getDecorView(), R.id.tv_district).equals("东山大道"));

        // a place about 1.1 km north of the fix
        System.setProperty("baidu.lat", "30.723931");
        type(map, R.id.ed_keyword, "万达广场");
        assertTrue(map.findViewById(R.id.tv_search).isSelected());
        click(map, R.id.tv_search);
        waitUntil(() -> places.getChildCount() == 1 && text(places.getChildAt(0), R.id.name).equals("万达广场"));
        // About 1.1 km is shown in whole kilometres, as 1km.
        assertEquals("1km", text(places.getChildAt(0), R.id.distance));

        places.getChildAt(0).findViewById(R.id.ll_main).performClick();
        // Choosing a place finishes the map at once, with no waiting needed.
        assertTrue(map.isFinishing());
        back(form, map);
        assertEquals("宜昌万达广场万达广场", text(form.getWindow().getDecorView(), R.id.tv_address));
    }

    @Test
    public void theDistrictIsChosenUnderTheCurrentProvinceAndCity() {
        login("13800000024");
        // The start intent carries the current district code, which sets the province and city the
        // lists open on.
        Activity areas = Robolectric.buildActivity(AreaSelectActivity.class,
                new Intent().putExtra("districtcode", 420502)).setup().get();
        RecyclerView provinces = areas.findViewById(R.id.province);
        RecyclerView districts = areas.findViewById(R.id.area);
        // Three provinces, and four district items of which the first on screen is the city name;
        // more than one child means a district row is laid out to tap.
        waitUntil(() -> provinces.getChildCount() == 3 && districts.getAdapter().getItemCount() == 4 && districts.getChildCount() > 1);
        assertEquals("北京市", text(provinces.getChildAt(0), R.id.name));
        assertEquals("宜昌市", text(districts.getChildAt(0), R.id.name));

        // only the current province is open
        provinces.getChildAt(0).findViewById(R.id.name).performClick();
        // Tapping a province other than the current one is refused with a toast.
        assertEquals("该区域暂未开放", lastToast());
        districts.getChildAt(1).findViewById(R.id.name).performClick();
        waitUntil(areas::isFinishing);
        Intent result = shadowOf(areas).getResultIntent();
        // A chosen district comes back with result code 188, its code, a space-separated province,
        // city and district description, and its own name.
        assertEquals(188, shadowOf(areas).getResultCode());
        assertEquals(420502, result.getIntExtra("code", 0));
        assertEquals("湖北省 宜昌市 西陵区", result.getStringExtra("desc"));
        assertEquals("西陵区", result.getStringExtra("name"));
    }
}
