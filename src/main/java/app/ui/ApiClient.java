package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import p.f.d.j_2;

import w.c0;
import w.y_2;

import y.d0;
import y.i;
import y.v_2;
import y.z_2;

public final class ApiClient {
    /**
     * One process-wide client is built in the static initializer. An invalid base URL therefore
     * fails class loading.
     */
    public static final ApiClient instance = new ApiClient();
    public static final d0 retrofit;

    static {
        z_2 platform = z_2.c;
        List converterFactories = new ArrayList<>();
        List adapterFactories = new ArrayList<>();
        Objects.requireNonNull("https://api.stations.example/app/", "baseUrl == null");
        y_2 baseUrl = y_2.j("https://api.stations.example/app/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        // Without a trailing slash, resolving a relative path would drop the last base segment, so
        // such a URL is rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        j_2 gson = new j_2();
        converterFactories.add((y.h.a) Objects.requireNonNull(new y.i0.a.a(gson), "factory == null"));
        adapterFactories.add((y.e.a) Objects.requireNonNull(new p.h.a.a.a.g(null), "factory == null"));

        // Logs full request and response bodies.
        w.p0.a logging = new w.p0.a();
        c0.b clientBuilder = new c0.b();
        logging.b_3 = w.p0.a.a_2.BODY;
        clientBuilder.e.add(logging);
        c0 client = new c0(clientBuilder);
        u.p.c.g.b(client, "clientBuilder.build()");
        w.j_2.a clientFactory = Objects.requireNonNull((w.j_2.a) Objects.requireNonNull(client, "client == null"), "factory == null");
        w.j_2.a callFactory = clientFactory == null ? new c0(new c0.b()) : clientFactory;

        Executor defaultCallbackExecutor = platform.a();
        ArrayList callAdapterFactories = new ArrayList<>(adapterFactories);
        i executorCallAdapterFactory = new i(defaultCallbackExecutor);
        // User adapter factories come first. The platform then adds either one extra factory plus
        // the executor-backed one, or only the executor-backed one.
        callAdapterFactories.addAll(platform.a ? Arrays.asList(new y.e.a[]{y.g.a, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));
        // The capacity leaves room for the built-in converter first and one optional platform
        // converter last.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // The built-in converter goes first, so it is consulted before the user converters.
        allConverterFactories.add(new y.c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(v_2.a) : Collections.emptyList());
        d0 built = new d0(callFactory, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(callAdapterFactories), defaultCallbackExecutor, false);
        u.p.c.g.b(built, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
        retrofit = built;
    }
}
