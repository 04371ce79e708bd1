package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import l.v;

import n.c_2;
import n.d0;
import n.e_2;
import n.i0.a.a_2;
import n.i_2;
import n.m_2;
import n.z;

public class ApiClient {

    private static d0 retrofit = null;

    /**
     * Copied from Constant.url when this class is first initialized, so Constant.url must be set
     * before ApiClient is first touched; later changes do not reach it.
     */
    public static final String BASE_URL = Constant.url;

    /**
     * Builds the client once on the first call. Every later call returns that same instance,
     * whatever the base URL is by then.
     */
    public static d0 getClient() {
        if (retrofit == null) {

            z platform = z.a;
            List converterFactories = new ArrayList();
            List<e_2.a_2> callAdapterFactories = new ArrayList<>();
            Objects.requireNonNull(BASE_URL, "baseUrl == null");
            v.a_2 urlBuilder = new v.a_2();
            urlBuilder.c((v) null, BASE_URL);
            v baseUrl = urlBuilder.a();
            List<String> pathSegments = baseUrl.g;
            // The last path segment is empty only when the URL ends in '/'. For example, ".../api"
            // is rejected and ".../api/" is accepted.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Gson gson = new Gson();

            converterFactories.add(new a_2(gson));

            l.z client = new l.z();
            Executor callbackExecutor = platform.a();

            List<e_2.a_2> callAdapterFactories2 = new ArrayList<e_2.a_2>(callAdapterFactories);
            m_2 defaultCallAdapterFactory = new m_2(callbackExecutor);
            callAdapterFactories2.addAll(platform.b ? Arrays.asList(new e_2.a_2[]{i_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));

            // Sized for the leading factory, the Gson factories, and one more when platform.b is
            // set.
            List converterFactories2 = new ArrayList(converterFactories.size() + 1 + (platform.b ? 1 : 0));
            // Added ahead of the Gson converter, so it comes first in the list.
            converterFactories2.add(new c_2());
            converterFactories2.addAll(converterFactories);
            converterFactories2.addAll(platform.b ? Collections.singletonList(n.v.a) : Collections.emptyList());

            retrofit = new d0(client, baseUrl, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories2), callbackExecutor, false);
        }
        return retrofit;
    }
}
