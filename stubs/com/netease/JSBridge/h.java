// Stand-in for the JS-bridge library's dispatcher of ldjsbridge: URLs to native plugins.
package com.netease.JSBridge;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * The config asset maps plugin names to class names. The page calls
 * LDJSBridge.call(plugin, method, args), which loads ldjsbridge://plugin/method?args; b(url) then
 * creates the plugin class and calls its public method(a host, String args).
 */
public class h {

    private static final String TAG = "JSBridge";
    private final WebView webView;
    private final a host;
    private final Map<String, String> plugins = new HashMap<>();

    public h(WebView webView, a host, String configAsset) {
        this.webView = webView;
        this.host = host;
        try (InputStream in = host.i().getAssets().open(configAsset)) {
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (Iterator<String> names = config.keys(); names.hasNext(); ) {
                String name = names.next();
                plugins.put(name, config.getString(name));
            }
        } catch (Exception e) {
            Log.w(TAG, "plugin config " + configAsset + " not read", e);
        }
    }

    /** Puts the page side of the bridge into the loaded page. */
    public void a() {
        webView.loadUrl("javascript:window.LDJSBridge=window.LDJSBridge||{call:function(p,m,args){"
                + "location.href='ldjsbridge://'+p+'/'+m+'?'+encodeURIComponent(args==null?'':"
                + "(typeof args=='string'?args:JSON.stringify(args)));}};");
    }

    /** Fires the named event on the page's document. */
    public void a(String event) {
        webView.loadUrl("javascript:(function(){var e=document.createEvent('Events');e.initEvent('"
                + event + "',false,false);document.dispatchEvent(e);})();");
    }

    /** Handles an ldjsbridge://plugin/method?args URL. */
    public void b(String url) {
        Uri uri = Uri.parse(url);
        String className = plugins.get(uri.getHost());
        if (className == null || uri.getPathSegments().isEmpty()) {
            Log.w(TAG, "no plugin for " + url);
            return;
        }
        String args = uri.getQuery() == null ? "" : uri.getQuery();
        try {
            Class<?> plugin = Class.forName(className);
            plugin.getMethod(uri.getPathSegments().get(0), a.class, String.class)
                    .invoke(plugin.newInstance(), host, args);
        } catch (Exception e) {
            Log.w(TAG, "plugin call failed: " + url, e);
        }
    }
}
