package com.zenlador.shunbian.mvp.view.activity.publicui;

import static com.zenlador.shunbian.mvp.view.activity.MineTest.clickText;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.find;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.popup;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.record;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.mvp.view.fragment.HomeFragment;
import com.zenlador.shunbian.mvp.view.fragment.NeedsFragment;

/** The older version's screens that nothing in the live app starts, each started from its Intent. */
public class LegacyTest extends AppTestBase {

    /** the service-type tree, two assistants on duty and Wi-Fi, as a call needs */
    private void typesAndAssistants() {
        login("13800000001");
        server.serviceTypes.add(record("typeid", "1", "typeName", "全部服务", "parentid", "0"));
        server.serviceTypes.add(record("typeid", "10", "typeName", "家政", "parentid", "1"));
        server.serviceTypes.add(record("typeid", "11", "typeName", "保洁", "parentid", "10", "rmdText", "上门深度清洁"));
        server.serviceTypes.add(record("typeid", "111", "typeName", "深度保洁", "parentid", "11"));
        server.assistants.add(record("userid", 901, "mobile", "9001", "img", ""));
        server.assistants.add(record("userid", 902, "mobile", "9002", "img", ""));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** the class of the activity the screen starts next */
    private static String nextStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void waitForText(View root, String text) {
        waitUntil(() -> find(root, text) != null);
    }

    @Test
    public void oldHomeGridOpensATypesPageWhoseSubTypeStartsTheCall() {
        typesAndAssistants();
        HomeOldActivity home = Robolectric.buildActivity(HomeOldActivity.class).setup().get();
        View grid = home.findViewById(R.id.gv_fenlei);
        waitForText(grid, "保洁");
        clickText(grid, "保洁");
        SecondFenleiActivity type = (SecondFenleiActivity) next(home);
        waitUntil(() -> "上门深度清洁".equals(text(type, R.id.rmdText)));
        assertEquals("保洁", type.title.getText().toString());
        click(type, R.id.send);
        View picker = type.findViewById(R.id.lv_fenlei_dialog);
        waitForText(picker, "深度保洁");
        clickText(picker, "深度保洁");
        assertEquals(VideoChatViewActivity.class.getName(), nextStarted(type));
        assertEquals("111", server.calls.get(0).get("typeId"));
    }

    @Test
    public void oldFeedShowsPostsAndThePickersListTheTypeTree() {
        typesAndAssistants();
        server.feeds.add(record("feedid", 1, "title", "承接家庭保洁", "content", "每周上门", "userid", 7));
        HomeOldActivity home = Robolectric.buildActivity(HomeOldActivity.class).setup().get();
        Fragment feed = new NeedsFragment();
        Fragment grid = new HomeFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).add(android.R.id.content, grid).commitNow();
        waitForText(feed.getView(), "承接家庭保洁");
        waitForText(grid.getView(), "保洁");
        clickText(grid.getView(), "保洁");
        assertEquals(SecondFenleiActivity.class.getName(), nextStarted(home));

        click(home, R.id.htv_send);
        waitForText(popup(), "保洁");
        assertNotNull(find(popup(), "家政"));
        clickText(popup(), "保洁");
        assertEquals(VideoChatViewActivity.class.getName(), nextStarted(home));
        assertEquals("11", server.calls.get(0).get("typeId"));

        SendVideoChatActivity types = Robolectric.buildActivity(SendVideoChatActivity.class).setup().get();
        waitForText(types.findViewById(R.id.lv_right), "保洁");
        assertNotNull(find(types.findViewById(R.id.lv_left), "家政"));
    }
}
