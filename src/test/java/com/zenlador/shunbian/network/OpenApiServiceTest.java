/*
 * Checks which HTTP requests OpenApiService's Retrofit interface builds, with no network. An
 * OkHttp interceptor records each request and answers it itself without calling `proceed`: GET
 * gets a body with code 20 and result "x", and any other method gets only code 20. Gson parses the
 * body and RxJava's `toBlocking()` waits for it, so each call finishes before the test reads the
 * recorded requests in order.
 */
package com.zenlador.shunbian.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The mended Retrofit annotations of OpenApiService carry the verb, path and fields they name. */
public class OpenApiServiceTest {
    /**
     * Requests are kept in the order they are sent, so index 0 is the startup call and index 1 the
     * login.
     */
    private final List<Request> sent = new ArrayList<>();

    private OpenApiService service() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            // The response must carry the original request, a protocol, a code and a message, or
            // `Response.Builder.build()` throws.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"),
                            "GET".equals(chain.request().method()) ? "{\"code\":20,\"result\":\"x\"}" : "{\"code\":20}")).build();
        }).build();
        // Retrofit requires a base URL ending in '/'. The paths checked below come from the
        // interface's own annotations.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(OpenApiService.class);
    }

    @Test
    public void getAndFormPostCarryVerbPathAndFields() throws Exception {
        OpenApiService api = service();
        // The result "x" can only come from the GET body, so this also shows the call used GET.
        assertEquals("x", api.getStartupImg().toBlocking().first().getResult());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("mobile", "13800000000");
        map.put("pwd", "abc");
        assertEquals(20, api.login(map).toBlocking().first().getCode());

        assertEquals("GET", sent.get(0).method());
        assertEquals("/c/v1/common/start", sent.get(0).url().encodedPath());
        // The startup call sends key=start as a query parameter.
        assertEquals("start", sent.get(0).url().queryParameter("key"));
        Request post = sent.get(1);
        assertEquals("POST", post.method());
        assertEquals("/c/v2/user/userlogin", post.url().encodedPath());
        Buffer body = new Buffer();
        // The body is copied into an okio Buffer so it can be read as text.
        post.body().writeTo(body);
        assertTrue(post.body().contentType().toString().startsWith("application/x-www-form-urlencoded"));
        // Fields keep the map's insertion order, which LinkedHashMap preserves, so the encoded
        // form lists mobile before pwd.
        assertEquals("mobile=13800000000&pwd=abc", body.readUtf8());
    }
}
