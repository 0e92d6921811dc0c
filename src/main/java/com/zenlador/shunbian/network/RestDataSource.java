package com.zenlador.shunbian.network;

import com.zenlador.shunbian.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the Retrofit client for OpenApiService, built on the server address in the app's settings
 * (ViewUtils.getBaseUrl()).
 */
public class RestDataSource {
    private static RestDataSource instance;
    private static final CompositeSubscription subscriptions = new CompositeSubscription();
    private static final List<Subscription> tracked = new ArrayList<>();

    private final String baseUrl;
    private final OpenApiService apiService;

    private RestDataSource(String baseUrl) {
        this.baseUrl = baseUrl;
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(OpenApiService.class);
    }

    /**
     * Built again when the server address setting has changed since the last call.
     */
    public static synchronized RestDataSource getInstance() {
        String baseUrl = ViewUtils.getBaseUrl();
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RestDataSource(baseUrl);
        }
        return instance;
    }

    public OpenApiService getApiService() {
        return apiService;
    }

    /** Keeps a running request's subscription. */
    public static void add(Subscription subscription) {
        synchronized (tracked) {
            Iterator<Subscription> it = tracked.iterator();
            while (it.hasNext()) {
                Subscription s = it.next();
                if (s.isUnsubscribed()) {
                    subscriptions.remove(s);
                    it.remove();
                }
            }
            subscriptions.add(subscription);
            tracked.add(subscription);
        }
    }
}
