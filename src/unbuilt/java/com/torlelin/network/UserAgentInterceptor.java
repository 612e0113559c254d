package com.torlelin.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torlelin.manager.TorlelinApplication;
import com.torlelin.manager.AppUtils;

import g.a0;
import g.c0;
import g.u;

import java.io.IOException;

/**
 * Interceptor to set the User-Agent and Accept-Language headers
 */
public class UserAgentInterceptor implements u {

    private String userAgent(){
        Context context = TorlelinApplication.getContext();

        // If the package lookup fails, this blank PackageInfo remains, giving versionCode 0 and a
        // null versionName.
        PackageInfo info = new PackageInfo();
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String buildInfo = " (" + info.versionCode + ")";
        String appName = context.getPackageName() + "/" + info.versionName + buildInfo;

        // e.g. versionName 2.1.0, versionCode 45 and release 13 give "<package name>/2.1.0 (45);
        // Android 13".
        return appName
                + "; Android " + Build.VERSION.RELEASE;
    }

    @Override
    public c0 a(a_2 chain) throws IOException {
        a0 request = chain.request();
        Context context = TorlelinApplication.getContext();
        a0.a_2 requestBuilder = request.h();
        // Rebuilt for every request, including the package lookup.
        requestBuilder.d("User-Agent", userAgent());
        requestBuilder.d("Accept-Language", AppUtils.getLocale(context).getLanguage());
        requestBuilder.f(request.g(), request.a()); // keep the original method and body

        return chain.c(requestBuilder.b());
    }
}
