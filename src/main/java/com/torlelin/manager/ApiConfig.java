/*
 * createClient returns a new PassThroughInterceptor on each call; initNetwork has an empty body.
 */
package com.torlelin.manager;

import android.app.Application;

import com.torlelin.network.PassThroughInterceptor;

public class ApiConfig {
  public static okhttp3.Interceptor createClient() {
    return new PassThroughInterceptor();
  }

  public static void initNetwork(Application application) {
  }


}
