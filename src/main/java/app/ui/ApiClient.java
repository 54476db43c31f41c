/*
 * Builds one shared Retrofit when the class loads, with a Gson converter and an OkHttp client
 * carrying a body-level logging interceptor. Services come from create. It uses that instance, or,
 * when a system property names another base URL, a copy rebuilt on that URL with the same client
 * and converter.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ApiClient {
    public static final ApiClient instance = new ApiClient();
    /**
     * Both names hold the same object.
     */
    public static final ApiClient client = instance;
    public static final Retrofit retrofit;

    static {
        List converterFactories = new ArrayList<>();
        Objects.requireNonNull("https://api.stations.example/app/", "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get("https://api.stations.example/app/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // A base URL ending in "/" has an empty last path segment. A path of app/ gives the
        // segments app and "", which passes; without the slash the last segment is app, this
        // throws, and class loading fails.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        converterFactories.add(Objects.requireNonNull(GsonConverterFactory.create(gson), "factory == null"));

        // Logs full request and response bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(logging);
        OkHttpClient client = clientBuilder.build();
        Intrinsics.checkNotNullExpressionValue(client, "clientBuilder.build()");
        okhttp3.Call.Factory clientFactory = Objects.requireNonNull((okhttp3.Call.Factory) Objects.requireNonNull(client, "client == null"), "factory == null");
        okhttp3.Call.Factory callFactory = clientFactory == null ? new OkHttpClient() : clientFactory;

        Retrofit.Builder builder = new Retrofit.Builder().callFactory(callFactory).baseUrl(baseUrl);
        for (Object factory : converterFactories) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        Retrofit built = builder.build();
        Intrinsics.checkNotNullExpressionValue(built, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
        // Set once in the static block and shared by every create call made while the property is
        // unset.
        retrofit = built;
    }

    /**
     * Creates the service. The system property stations.api.url, when set, points it at another
     * server (a local stand-in, say; the URL must end in "/"); without it the URL above is kept.
     */
    public <T> T create(Class<T> service) {
        String url = System.getProperty("stations.api.url");
        // The property is read on each call, so a value set after class load still takes effect;
        // newBuilder keeps the call factory and the converters.
        return (url == null ? retrofit : retrofit.newBuilder().baseUrl(url).build()).create(service);
    }
}
