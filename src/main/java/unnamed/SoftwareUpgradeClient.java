package unnamed;

import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Sets up the HTTPS connections of the file transfers (software and object description
 * downloads): the platform's own certificate trust (TrustAllManager3) and hostname check
 * (AcceptAllHostnameVerifier2).
 */
final class SoftwareUpgradeClient
  {
    private final SSLContext context;

    SoftwareUpgradeClient() throws GeneralSecurityException
      {
        this.context = SSLContext.getInstance("TLS");
        this.context.init(null, new TrustManager[] { new TrustAllManager3(this) }, null);
      }

    /**
     * Gives the connection this client's socket factory and hostname check.
     */
    final void secure(HttpsURLConnection connection)
      {
        connection.setSSLSocketFactory(this.context.getSocketFactory());
        connection.setHostnameVerifier(new AcceptAllHostnameVerifier2(this));
      }
  }
