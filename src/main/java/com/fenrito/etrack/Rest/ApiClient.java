/*
 * Caches one Retrofit client together with the Global.Url value it was built from. Each getClient
 * call compares the current Global.Url with that stored value and rebuilds the client when they
 * differ.
 */
package com.fenrito.etrack.Rest;

import com.fenrito.etrack.util.Global;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the one Retrofit instance behind ApiInterface. Every ApiInterface method takes its
 * full address as @Url, so the base URL only has to be a valid absolute URL ending in "/".
 */
public class ApiClient {

    private static Retrofit retrofit = null;
    /**
     * Holds the Global.Url value the cached client was built from. It stays null until the first
     * build, which the null check on retrofit already covers.
     */
    private static String retrofitBaseUrl = null;

    /**
     * Builds the client on first use and again whenever Global.Url has changed since the last
     * build. Plain Gson: null fields are left out of request bodies.
     */
    public static synchronized Retrofit getClient() {
        String baseUrl = Global.Url;
        // equals is called on baseUrl, so Global.Url must not be null when getClient runs.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

}
