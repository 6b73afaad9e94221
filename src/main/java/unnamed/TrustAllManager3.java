/*
 * An X509TrustManager that hands every check to the platform's default X509 trust manager. That
 * manager comes from a TrustManagerFactory for the default algorithm, initialised with a null
 * KeyStore. Each CertificateException from the delegate is rethrown as an unchecked
 * SecurityException that keeps the message and cause.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager3 implements X509TrustManager
  {
    private final X509TrustManager platformManager;

    TrustAllManager3(SoftwareUpgradeClient eventPropertiesUI)
      {
        this.platformManager = platformTrustManager();
      }

    private static X509TrustManager platformTrustManager()
      {
        try
          {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust material.
            tmf.init((KeyStore)null);
            TrustManager[] managers = tmf.getTrustManagers();
            // The first X509TrustManager among the returned managers is used. If none is present,
            // or the factory throws, construction fails with IllegalStateException.
            for (int i = 0; i < managers.length; i++)
              {
                if (managers[i] instanceof X509TrustManager)
                  return (X509TrustManager)managers[i];
              }
          }
        catch (GeneralSecurityException e)
          {
            throw new IllegalStateException(e.getMessage(), e);
          }
        throw new IllegalStateException("No X509TrustManager available");
      }

    public final void checkServerTrusted(X509Certificate[] check0, String string)
      {
        try
          {
            this.platformManager.checkServerTrusted(check0, string);
          }
        catch (CertificateException e)
          {
            // SecurityException is unchecked, so code that catches only CertificateException will
            // not catch a rejection from here.
            throw new SecurityException(e.getMessage(), e);
          }
      }

    public final void checkClientTrusted(X509Certificate[] check1, String string)
      {
        try
          {
            this.platformManager.checkClientTrusted(check1, string);
          }
        catch (CertificateException e)
          {
            throw new SecurityException(e.getMessage(), e);
          }
      }

    public final X509Certificate[] getAcceptedIssuers()
      {
        return this.platformManager.getAcceptedIssuers();
      }
  }
