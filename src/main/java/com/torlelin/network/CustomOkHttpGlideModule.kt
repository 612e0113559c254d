/*
 * Routes Glide's image downloads through an OkHttp client. registerComponents builds a client with
 * redirect following, connection retry, 60-second timeouts and a network interceptor from
 * ApiConfig, lets ViewUtils adjust the builder, then registers a loader factory for GlideUrl
 * models that uses that client.
 */
package com.torlelin.network

import android.content.Context
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.torlelin.manager.ApiConfig
import com.torlelin.manager.ViewUtils
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

class CustomOkHttpGlideModule : OkHttpGlideModule() {
    /**
     * Left empty, so Glide's builder options stay as they are.
     */
    override fun applyOptions(context: Context?, builder: com.bumptech.glide.GlideBuilder?) {
    }

    override fun registerComponents(context: Context?, glide: com.bumptech.glide.Glide) {
        val builder = OkHttpClient.Builder()

        val client = builder
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(ApiConfig.createClient()).apply {
                    // The 60-second connect, write and read timeouts go on the same builder, and
                    // apply returns that builder, so client is still an OkHttpClient.Builder; the
                    // client itself is only built inside the register call below.
                    connectTimeout(60, TimeUnit.SECONDS)
                    writeTimeout(60, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                }
        // Runs before client.build() is called, so whatever it sets reaches the client handed to the
        // loader factory.
        ViewUtils.configureClient(client)


        glide.register(com.bumptech.glide.load.model.GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(client.build())
        )
    }
}
