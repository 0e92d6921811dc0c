/*
 * Drives the home screen under Robolectric against the stub server that AppTestBase provides. The
 * test seeds a logged-in user, a start image and two orders, builds HomeActivity, and polls until
 * the background download and the order count arrive. The static helpers build server records,
 * walk view trees in pre-order, give the shadow MediaPlayer a long duration so sounds do not end,
 * and feed a message in through App.postMessage. After posting, the main looper is idled so the
 * handling finishes before the next assertion runs.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.Gson;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.mvp.view.activity.ServiceActivity;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SpUtils;

public class HomeTest extends AppTestBase {
    /**
     * Served as the start image's bytes; the test treats the download as finished once the saved
     * file is exactly as long as this array.
     */
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    /** a server record from key, value pairs */
    static Map<String, Object> rec(Object... keyValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Items are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a non-String key throws ClassCastException. LinkedHashMap keeps the
        // insertion order, so Gson writes the fields in that order, and a repeated key keeps its
        // last value.
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], keyValues[i + 1]);
        return r;
    }

    /** the shown TextView with this text, or null */
    static TextView findText(View view, String text) {
        // A view is checked before its children, so the first match in layout order wins; the text
        // must match in full, not as a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        // The instanceof test in the loop condition ends the loop at once for a plain View, so
        // leaves are never descended into.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** the app's sounds play (long enough not to end within a test) */
    static void sounds() {
        // Every data source reports a duration of 600000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** the first view of this type in the tree, or null */
    static <T> T findFirst(View view, Class<T> type) {
        // Uses the same pre-order walk as findText, but matches by isInstance, so subclasses of
        // the type also match.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findFirst(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** hands a message in as the push SDK does: a JSON notice whose payload is the Base64 of the message */
    static void push(Object... message) {
        // Sounds are set up before the message goes in because handling a push may start playback.
        sounds();
        // The fields become a JSON object whose bytes, in the platform default charset, are
        // Base64-encoded; for example, push("mtype", 601, "xid", 3) encodes {"mtype":601,"xid":3}.
        String payload = java.util.Base64.getEncoder().encodeToString(new Gson().toJson(rec(message)).getBytes());
        // The outer JSON, with payload, title and text, is passed to App.postMessage as the obj of
        // a Message whose what is 0.
        App.postMessage(Message.obtain(null, 0, new Gson().toJson(rec("payload", payload, "title", "雀小宝", "text", "新消息"))));
        // Idling the main looper runs everything the message handling posted, so a caller can
        // assert as soon as push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call reports
        // the start after the previous one; if nothing was started, getComponent is called on null
        // and throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Checks, in order: the start image is saved to AppConfig.splashImagePath; the badge shows the
     * two seeded orders; a push with mtype 601 raises the badge to 3; agreeing hides the agreement
     * layout and stores agree_agreement so a second HomeActivity keeps it hidden; and the three
     * bottom tabs start their screens.
     */
    @Test
    public void homeSavesTheStartImageAsksForTheAgreementOnceAndShowsOrdersAndEntries() {
        Map<String, Object> user = login("13800000001");
        server.files.put("splash.png", PNG);
        server.startImage = server.baseUrl() + "files?key=splash.jpg";
        server.orders.add(rec("oid", "1", "userid", user.get("userid")));
        server.orders.add(rec("oid", "2", "userid", user.get("userid")));
        File splash = new File(AppConfig.splashImagePath);
        // Deleting the file first means the length wait below proves a fresh download, not a file
        // left over from an earlier run.
        splash.delete();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The download happens off the main thread, so the test polls the file length instead of
        // checking it once.
        waitUntil(() -> splash.length() == PNG.length);
        TextView badge = home.findViewById(R.id.tv_count);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        // a new-order push counts on the badge
        push("mtype", 601, "xid", 3);
        // Two seeded orders plus one pushed order gives 3; the badge already shows it because push
        // idles the looper.
        assertEquals("3", badge.getText().toString());

        assertEquals(View.VISIBLE, home.findViewById(R.id.agreement_layout).getVisibility());
        click(home, R.id.agree);
        assertEquals(View.GONE, home.findViewById(R.id.agreement_layout).getVisibility());
        assertTrue(SpUtils.getBoolean2("agree_agreement"));
        // A new activity instance has to read the stored flag, so the layout staying gone shows
        // the choice outlived the first instance.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.agreement_layout).getVisibility());

        // Each click is followed by started(), which consumes that start, so the three checks
        // never see each other's intents.
        click(again, R.id.htv_mine);
        assertEquals(MineActivity.class.getName(), started(again));
        click(again, R.id.htv_send);
        assertEquals(SendVideoChatActivity2.class.getName(), started(again));
        click(again, R.id.htv_service);
        assertEquals(ServiceActivity.class.getName(), started(again));
    }
}
