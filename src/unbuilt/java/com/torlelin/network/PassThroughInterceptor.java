package com.torlelin.network;

import g.c0;
import g.u;

import java.io.IOException;

/**
 * Interceptor that passes the request through unchanged.
 */
public class PassThroughInterceptor implements u {

    @Override
    public c0 a(a_2 chain) throws IOException {
        return chain.c(chain.request());
    }
}
