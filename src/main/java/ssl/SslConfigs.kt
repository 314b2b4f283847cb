/*
 * Builds a TLS socket factory that trusts the platform's default certificate authorities, and
 * returns it together with the trust manager behind it for callers that need both.
 */
package ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslConfigs {
    class SslParams(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    /** The platform's default trust. */
    fun getSslSocketFactory(): SslParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        /**
         * A null KeyStore makes the factory load the system's default trusted certificates.
         */
        factory.init(null as KeyStore?)
        /**
         * first() throws if the factory yields no X509 trust manager.
         */
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        /**
         * No key managers, so no client certificate is offered; a null SecureRandom takes the
         * default source.
         */
        context.init(null, arrayOf(trustManager), null)
        return SslParams(context.socketFactory, trustManager)
    }
}
