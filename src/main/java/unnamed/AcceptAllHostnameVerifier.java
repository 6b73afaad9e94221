/*
 * Hostname verifier whose every answer is the answer of the JVM's default HTTPS hostname verifier.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier {
	/**
	 * Read once when the class initializes, so a later
	 * HttpsURLConnection.setDefaultHostnameVerifier call does not change what this class delegates
	 * to.
	 */
	private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection
			.getDefaultHostnameVerifier();
	AcceptAllHostnameVerifier(SecureConnector connector) {
	}

	/**
	 * @see javax.net.ssl.HostnameVerifier#verify(java.lang.String,
	 *      javax.net.ssl.SSLSession)
	 */
	public final boolean verify(String hostname1, SSLSession session1) {
		return PLATFORM_VERIFIER.verify(hostname1, session1);
	}
}
