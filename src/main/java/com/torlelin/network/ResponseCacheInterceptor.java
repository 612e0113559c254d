/*
 * OkHttp interceptor that rewrites the Cache-Control header of responses to requests flagged with
 * ApplyResponseCache set to "true". This lets a response cache keep successful replies for 30
 * seconds.
 */
package com.torlelin.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ResponseCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();


        // Without the header, Boolean.valueOf gets null and returns false, so the else branch
        // returns the response untouched.
        if (Boolean.valueOf(request.header("ApplyResponseCache"))) {

            okhttp3.CacheControl.Builder builder = new okhttp3.CacheControl.Builder();
            builder.maxAge(30, TimeUnit.SECONDS);
            okhttp3.CacheControl cacheControl = builder.build();

            Response response = chain.proceed(request);

            Response.Builder responseBuilder = response.newBuilder();
            responseBuilder.removeHeader("Pragma");
            // Only a code() of 200 gets the 30-second value built above; every other result is
            // marked no-store.
            responseBuilder.header("Cache-Control", response.code() != 200 ? "no-store" : cacheControl.toString());

            return responseBuilder.build();
        } else {
            return chain.proceed(request);
        }
    }
}
