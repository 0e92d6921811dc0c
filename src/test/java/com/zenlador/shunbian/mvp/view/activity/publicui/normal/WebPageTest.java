/*
 * Checks the web screens by acting as the web engine, which Robolectric does not run: load fetches
 * the page a screen asked for from the test server and plays the page-started, progress and title
 * callbacks into the screen's clients. Tests then check the URL, the title the screen shows, the
 * loading dialog and, for the bridge page, which URLs its client takes over.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.InviteActivity;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.LoadingDialog;

public class WebPageTest extends AppTestBase {
    /**
     * What the web engine does with the page the screen asked for: fetches it from the server and
     * reports its title and progress to the screen's clients. Answers the URL.
     */
    private static String load(WebView web) throws Exception {
        // The screen must already have called loadUrl; the URL is opened with plain java.net, so
        // the test server must be reachable from the JVM.
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next return the whole stream as one token; an empty page
            // would throw NoSuchElementException.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The pattern spans line breaks and is greedy, so with several title tags the last one
        // wins; with none it does not match and the whole page becomes the title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        return url;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void meOpensTheHelpCentreFromTheServerWithItsTitle() throws Exception {
        login("13800000051");
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.ll_help);
        Activity page = next(mine);
        assertTrue(page instanceof CustomWebViewActivity);
        // The loading dialog is up before the page reports progress and must close once progress
        // reaches 100 and the title arrives.
        assertTrue(LoadingDialog.getInstance().isShowing());
        String url = load(page.findViewById(R.id.custom_webview));
        assertTrue(url.startsWith(server.baseUrl() + "h5/help_center?"));
        assertEquals("帮助中心", title(page));
        assertFalse(LoadingDialog.getInstance().isShowing());
    }

    @Test
    public void theContractPageOffersItsHelpPage() throws Exception {
        Intent contract = new Intent().putExtra("url", ApiUrls.electronicContractUrl);
        Activity page = Robolectric.buildActivity(CustomWebViewActivity.class, contract).setup().get();
        assertTrue(load(page.findViewById(R.id.custom_webview)).startsWith(server.baseUrl() + "h5/contract?"));
        assertEquals("电子合同", title(page));
        // The contract page's right-hand button opens its help page in a second web screen.
        click(page, R.id.right_tv);
        Activity help = next(page);
        assertTrue(load(help.findViewById(R.id.custom_webview)).startsWith(server.baseUrl() + "h5/contract_help?"));
        assertEquals("合同帮助", title(help));
    }

    @Test
    public void theOlderScreensPagesAndTheNumberedPageAreServed() throws Exception {
        // Every public field of WebUrls is read as a static String, so each must be one; each page
        // must contain a title tag, and a failure names the field.
        for (Field field : WebUrls.class.getFields()) {
            try (InputStream in = new URL((String) field.get(null)).openStream()) {
                assertTrue(field.getName(), new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<title>"));
            }
        }
        login("13800000053");
        Activity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        click(invite, R.id.invitation_code);
        // The invite screen starts the page through the application, so the intent is taken from
        // the application's shadow and then used to build the web screen.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(CustomWebViewActivity.class, opened).setup().get();
        assertTrue(load(page.findViewById(R.id.custom_webview)).startsWith(server.baseUrl() + "h5/page?id=10"));
        assertEquals("邀请码说明", title(page));
    }

    @Test
    public void theBridgePageGetsTheBridgeOnceLoadedAndTakesItsCalls() throws Exception {
        login("13800000052");
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.iv_qxb_intro);
        Activity page = next(mine);
        assertTrue(page instanceof JS2AndroidWebViewActivity);
        WebView web = page.findViewById(R.id.web);
        // The bridge page loads its URL with no query string, unlike the help and contract pages.
        assertEquals(server.baseUrl() + "h5/qxb_intro", load(web));
        assertEquals("小助手介绍", title(page));
        shadowOf(web).getWebViewClient().onPageFinished(web, server.baseUrl() + "h5/qxb_intro");
        // Once the page finishes, the screen loads a script URL announcing that the bridge is
        // ready.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("LDJSBridgeServiceReady"));
        // Bridge calls and tel links are taken over by the app, tel opening the dialer; the
        // server's own pages return false and load in place, while other hosts go to the browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ldjsbridge://share/open?x"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "h5/rules"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }
}
