/*
 * Hostname verifier that hands every check to the platform's default verifier; the client passed
 * to the constructor is not kept.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier2 implements HostnameVerifier {
  /**
   * Read once at class initialisation, so a default set later through HttpsURLConnection is not
   * seen.
   */
  private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
  
  AcceptAllHostnameVerifier2(SoftwareUpgradeClient client) {}
  
  public final boolean verify(String hostname, SSLSession session) {
    return platformVerifier.verify(hostname, session);
  }
}
