package com.zenlador.shunbian;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.RestDataSource;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.SessionManager;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the back-end stand-in on a free loopback port: the app's
 * setting (SharedPreferences "sp", key base_url) points at it before any screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** one port for the whole run: the app keeps URLs built from base_url in static fields */
    private static int port;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The app's singletons outlive Robolectric's application of each test: start them anew.
        Object[][] singletons = {{"com.zenlador.shunbian.utils.ToastUtils", "toast", null},
                {"com.zenlador.shunbian.view.LoadingDialog", "instance", null}, {"com.gt.view.ClickFilter", "lastId", 0},
                {"butterknife.internal.DebouncingOnClickListener", "enabled", true}};
        for (Object[] singleton : singletons) {
            Field field = Class.forName((String) singleton[0]).getDeclaredField((String) singleton[1]);
            field.setAccessible(true);
            field.set(null, singleton[2]);
        }
        // the photo picker lists the shared Pictures folder: each test puts its own photos there
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (File photo : photos == null ? new File[0] : photos) photo.delete();
        server = new StubServer(port).start();
        port = java.net.URI.create(server.baseUrl()).getPort();
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.baseUrl()).commit();
        // the device's id, which the login sends
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopServer() throws Exception {
        // answers still on their way are dropped, and the last drawing frames run while this test's
        // application still stands
        Field requests = RestDataSource.class.getDeclaredField("subscriptions");
        requests.setAccessible(true);
        ((CompositeSubscription) requests.get(null)).clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        server.stop();
    }

    /**
     * Signs a user up on the server and logs in through the app's own UserPresenter, which stores the
     * session as the login screen does. Returns the server's user record.
     */
    protected Map<String, Object> login(String mobile) {
        Map<String, Object> user = server.addUser(mobile, Md5Utils.md5("secret1"));
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("pwd", Md5Utils.md5("secret1"));
        params.put("deviceid", SessionManager.getAndroidId());
        params.put("latitude", SessionManager.getLatitude());
        final Object[] done = new Object[1];
        new UserPresenter(RuntimeEnvironment.getApplication()).login(params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                done[0] = data;
            }

            @Override
            public void loadingDataError(Throwable e) {
                done[0] = e;
            }
        });
        waitUntil(() -> done[0] != null);
        if (done[0] instanceof Throwable) throw new AssertionError((Throwable) done[0]);
        SessionManager.setPassword(Md5Utils.md5("secret1"));
        return user;
    }

    /** Idles the main looper (moving its clock on) until the condition holds, for at most thirty seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request the app sent has been answered and handed to its callback. */
    protected static void waitForAnswers() throws ReflectiveOperationException {
        Field requests = RestDataSource.class.getDeclaredField("subscriptions");
        requests.setAccessible(true);
        Field running = CompositeSubscription.class.getDeclaredField("subscriptions");
        running.setAccessible(true);
        Set<?> all = (Set<?>) running.get(requests.get(null));
        waitUntil(() -> all.stream().allMatch(request -> ((Subscription) request).isUnsubscribed()));
    }

    /** Waits for the screen to start another activity and starts that one as the system would. */
    protected static Activity next(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
