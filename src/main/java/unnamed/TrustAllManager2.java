/*
 * X.509 trust manager that hands every trust check and the accepted issuer list to the JVM's
 * default trust manager, looked up at construction. Chains the platform rejects raise its
 * CertificateException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager2 implements X509TrustManager {
	private final X509TrustManager platformManager;

	TrustAllManager2(SecureConnector connector) {
		platformManager = platformTrustManager();
	}

	private static X509TrustManager platformTrustManager() {
		try {
			final TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			factory.init((KeyStore) null);
			final TrustManager[] managers = factory.getTrustManagers();
			// The first X509TrustManager in the factory's list is used, and other manager types
			// are skipped.
			for (int i = 0; i < managers.length; ++i) {
				if (managers[i] instanceof X509TrustManager) {
					return (X509TrustManager) managers[i];
				}
			}
		} catch (GeneralSecurityException e) {
			// Factory failures become an unchecked IllegalStateException, so construction fails
			// rather than producing a manager without a delegate.
			throw new IllegalStateException(e);
		}
		// Reached only when no manager in the list is an X509TrustManager.
		throw new IllegalStateException("No X509TrustManager available");
	}

	/**
	 * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
	 */
	public final X509Certificate[] getAcceptedIssuers() {
		return platformManager.getAcceptedIssuers();
	}

	/**
	 * @see javax.net.ssl.X509TrustManager#checkClientTrusted(java.security.cert.X509Certificate[],
	 *      java.lang.String)
	 */
	public final void checkClientTrusted(X509Certificate[] chain1,
			String authType1) throws CertificateException {
		platformManager.checkClientTrusted(chain1, authType1);
	}

	/**
	 * @see javax.net.ssl.X509TrustManager#checkServerTrusted(java.security.cert.X509Certificate[],
	 *      java.lang.String)
	 */
	public final void checkServerTrusted(X509Certificate[] chain2,
			String authType2) throws CertificateException {
		platformManager.checkServerTrusted(chain2, authType2);
	}
}
