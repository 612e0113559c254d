package com.torlelin.network

import android.content.Context
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.torlelin.manager.ApiConfig
import com.torlelin.manager.ViewUtils
import g.x
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Registers a shared client with 60-second timeouts as the network layer for Glide URL loads.
 */
class CustomOkHttpGlideModule : OkHttpGlideModule() {
    override fun a(context: Context?, builder: c.a.a.h_2?) {
    }

    override fun b(context: Context?, glide: c.a.a.g_2) {
        val builder = x.b_2()

        val client = builder
                .h(true)
                .i(true)
                .k(true)
                .b(ApiConfig.createClient()).apply {
                    e(60, TimeUnit.SECONDS)
                    m(60, TimeUnit.SECONDS)
                    j(60, TimeUnit.SECONDS)
                }
        // Runs before client.c() is called, so whatever it sets reaches the client handed to the
        // loader factory.
        ViewUtils.configureClient(client)


        // Glide loads of this model type to InputStream go through the client built above.
        glide.u(c.a.a.n.i.d_2::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(client.c())
        )
    }
}
