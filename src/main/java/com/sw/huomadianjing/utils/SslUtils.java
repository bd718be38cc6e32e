/*
 * Builds TLS socket factories and hostname verifiers for HTTPS clients. The two certificate
 * methods read X.509 certificates from raw resources into an in-memory KeyStore, make trust
 * managers from it, and wrap them in a TLS SSLContext, so the factory accepts servers chaining to
 * those certificates. Failures are logged and returned as a null factory, so callers must check
 * for null.
 */
package com.sw.huomadianjing.utils;

import android.content.Context;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    public static SSLSocketFactory createSocketFactory(Context context) {
        try {
            // The single bundled certificate is parsed once; the finally block closes the resource
            // stream even if parsing throws.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput =
                context.getResources().openRawResource(R.raw.huoma_cn_bundle);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                caInput.close();
            }
            System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            LogUtil.e("cerrrr:-----------" + ((X509Certificate) ca).getSubjectDN());
            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream and password creates an empty keystore, which must happen
            // before any entry is set.
            keyStore.load(null, null);  // You don't need the KeyStore instance to come from a file.
            keyStore.setCertificateEntry("ca", ca);
            // Create a TrustManager that trusts the CAs in our KeyStore.
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            // Create an SSLContext that uses these TrustManagers
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the provider pick its default.
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            LogUtil.e("cerrrr:-----------" + e.getLocalizedMessage());
            // Any exception in the chain, from a missing resource to an unknown algorithm, yields
            // null instead of propagating.
            return null;
        }


    }

    public static SSLSocketFactory createSocketFactoryFromRaw(Context context, int[] raws) {
        // Only a null context is rejected up front; a null raws array throws inside the try and so
        // returns null.
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        try {
            CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
            // 创建一个默认类型的KeyStore，存储我们信任的证书
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            for (int i = 0; i < raws.length; i++) {
                InputStream cerInpuStream = context.getResources().openRawResource(raws[i]);
                // the stream can only be read once, so the certificate is parsed a single time
                Certificate certificate = cerFactory.generateCertificate(cerInpuStream);
                LogUtil.e("cer:-----------" + ((X509Certificate) certificate).getSubjectDN());
                // Each certificate is stored under its array index as alias, such as "0" and "1",
                // so entries never overwrite each other.
                String certificateAlias = String.valueOf(i);
                keyStore.setCertificateEntry(certificateAlias, certificate);
                if (cerInpuStream != null) {
                    cerInpuStream.close();
                }
            }

            // 创建TrustManager，它的作用是信任keyStore里的证书
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // 最后，创建SSLContext
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            LogUtil.e("cer:-----------"+e.getLocalizedMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The returned verifier accepts a host only if it equals an entry of allowedHosts ignoring
     * case; it keeps the array it is given.
     */
    public static HostnameVerifier createWhitelistVerifier(final String[] allowedHosts) {
        return new WhitelistHostnameVerifier(allowedHosts);
    }

    /**
     * Holds the platform default verifier, read once when the class loads.
     */
    public static final HostnameVerifier ALLOW_ALL_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public static SSLSocketFactory createTrustAllSocketFactory() {
        try {
            TrustManagerFactory tmf =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store, so this
            // factory trusts the system CAs, not bundled certificates.
            tmf.init((KeyStore) null);
            TrustManager[] tm = tmf.getTrustManagers();
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tm, new SecureRandom());
            // 从上述SSLContext对象中得到SSLSocketFactory对象  
            SSLSocketFactory ssfFactory = sslContext.getSocketFactory();
            return ssfFactory;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when any setup step throws.
        return null;
    }
}
