package com.torlelin.network;

import g.a0;
import g.c0;
import g.u;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OfflineCacheInterceptor implements u {

    @Override
    public c0 a(a_2 chain) throws IOException {

        a0 request = chain.request();

        // Boolean.valueOf reads a missing header as false and "true" in any casing as true. Any
        // other request passes on unchanged.
        if (Boolean.valueOf(request.c("ApplyOfflineCache"))) {

            a0.a_2 builder = request.h();
            builder.g("Pragma");

            g.d_2.a_2 cacheBuilder = new g.d_2.a_2();
            cacheBuilder.b(30, TimeUnit.SECONDS);
            cacheBuilder.c(1, TimeUnit.MINUTES);

            builder.c(cacheBuilder.a());

            request = builder.b();
        }
        return chain.c(request);
    }
}
