package com.torlelin.network

import okhttp3.TlsVersion
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Adds TLSv1.2 to the enabled protocols of every SSL socket it creates.
 */
class Tls12SocketFactory(
    private val delegate: SSLSocketFactory
) : SSLSocketFactory() {

    override fun createSocket(
        s: Socket,
        host: String,
        port: Int,
        autoClose: Boolean
    ): Socket = enableTls12(delegate.createSocket(s, host, port, autoClose))

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(host: String, port: Int): Socket =
        enableTls12(delegate.createSocket(host, port))

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket = enableTls12(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
        enableTls12(delegate.createSocket(host, port))

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket = enableTls12(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Adds the TlsVersion.TLS_1_2 protocol name to whatever is already enabled, leaving the other
     * protocols on. A socket that is not an SSLSocket comes back as it is.
     */
    private fun enableTls12(socket: Socket): Socket {
        return if (socket is SSLSocket) socket.apply {
            enabledProtocols =
                enabledProtocols + TlsVersion.TLS_1_2.javaName()
        } else socket
    }
}
