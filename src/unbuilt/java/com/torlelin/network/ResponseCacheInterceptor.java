package com.torlelin.network;

import g.a0;
import g.c0;
import g.u;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ResponseCacheInterceptor implements u {

    @Override
    public c0 a(a_2 chain) throws IOException {

        a0 request = chain.request();


        if (Boolean.valueOf(request.c("ApplyResponseCache"))) {

            g.d_2.a_2 builder = new g.d_2.a_2();
            builder.b(30, TimeUnit.SECONDS);
            g.d_2 cacheControl = builder.a();

            c0 response = chain.c(request);

            c0.a_2 responseBuilder = response.F0();
            responseBuilder.p("Pragma");
            // Only an M() of 200 gets the 30-second value built above; every other result is
            // marked no-store.
            responseBuilder.i("Cache-Control", response.M() != 200 ? "no-store" : cacheControl.toString());

            return responseBuilder.c();
        } else {
            return chain.c(request);
        }
    }
}
