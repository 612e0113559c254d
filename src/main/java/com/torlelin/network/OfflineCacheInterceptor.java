package com.torlelin.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OfflineCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // A missing header gives null, and Boolean.valueOf(null) is false, so such requests go on
        // unchanged.
        if (Boolean.valueOf(request.header("ApplyOfflineCache"))) {

            Request.Builder builder = request.newBuilder();
            builder.removeHeader("Pragma");

            okhttp3.CacheControl.Builder cacheBuilder = new okhttp3.CacheControl.Builder();
            cacheBuilder.maxAge(30, TimeUnit.SECONDS);
            cacheBuilder.maxStale(1, TimeUnit.MINUTES);

            builder.cacheControl(cacheBuilder.build());

            request = builder.build();
        }
        return chain.proceed(request);
    }
}
