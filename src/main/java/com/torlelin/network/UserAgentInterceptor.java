/*
 * OkHttp interceptor that rebuilds every request with two headers. User-Agent names the package,
 * its version name and code, and the Android release. Accept-Language carries the language code of
 * the app locale. Both headers replace any values the request already had.
 */
package com.torlelin.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torlelin.manager.TorlelinApplication;
import com.torlelin.manager.AppUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

/**
 * Interceptor to set the User-Agent and Accept-Language headers
 */
public class UserAgentInterceptor implements Interceptor {

    /**
     * Builds the text in the form package/versionName (versionCode); Android release, for example
     * "pkg/1.2 (12); Android 11".
     */
    private String userAgent(){
        Context context = TorlelinApplication.getContext();

        // If the package lookup fails, this empty PackageInfo is used instead, with versionName
        // null and versionCode 0, giving "pkg/null (0)".
        PackageInfo info = new PackageInfo();
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String buildInfo = " (" + info.versionCode + ")";
        String appName = context.getPackageName() + "/" + info.versionName + buildInfo;

        return appName
                + "; Android " + Build.VERSION.RELEASE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Context context = TorlelinApplication.getContext();
        Request.Builder requestBuilder = request.newBuilder();
        // userAgent() is rebuilt, including its package lookup, on each request.
        requestBuilder.header("User-Agent", userAgent());
        // getLanguage() gives only the language code, such as "en", with no region part.
        requestBuilder.header("Accept-Language", AppUtils.getLocale(context).getLanguage());
        requestBuilder.method(request.method(), request.body()); // keep the original method and body

        return chain.proceed(requestBuilder.build());
    }
}
