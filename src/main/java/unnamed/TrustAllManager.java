/*
 * Implements X509TrustManager with check methods that return without throwing, so no certificate
 * chain is rejected, and reports an empty accepted-issuer list.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final
class TrustAllManager implements X509TrustManager
{

    public final void checkClientTrusted(X509Certificate[] cert, String s) {}

    public final void checkServerTrusted(X509Certificate[] cert, String s) {}

    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    TrustAllManager() {
    }
}
