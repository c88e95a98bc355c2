package com.evradex.android.io.https;

import java.security.cert.X509Certificate;

import javax.microedition.pki.Certificate;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Adapts an HttpsURLConnection to the MIDP Certificate interface. Issuer, subject and serial
 * number are always empty, and notBefore is always 0.
 */
public class AndroidCertificate implements Certificate {

    private HttpsURLConnection connection;

    private java.security.cert.Certificate serverCertificate;

    public AndroidCertificate(HttpsURLConnection connection) throws SSLPeerUnverifiedException {
        this.connection=connection;
        // Keeps the peer's own certificate, the first entry of the chain the connection reports. An
        // unverified peer makes this throw SSLPeerUnverifiedException to the caller.
        this.serverCertificate=this.connection.getServerCertificates()[0];
    }

    @Override
    public String getIssuer() {
        return "";
    }

    @Override
    public long getNotAfter() {
        // Taken from the certificate's validity end, in milliseconds since the epoch, or 0 when
        // it is not known.
        if (this.serverCertificate instanceof X509Certificate) {
            return ((X509Certificate) this.serverCertificate).getNotAfter().getTime();
        }
        return 0;
    }

    @Override
    public long getNotBefore() {
        return 0;
    }

    @Override
    public String getSerialNumber() {
        return "";
    }

    @Override
    public String getSigAlgName() {
        if (this.serverCertificate instanceof X509Certificate) {
            return ((X509Certificate) this.serverCertificate).getSigAlgName();
        }
        return this.serverCertificate.getPublicKey().getAlgorithm();
    }

    @Override
    public String getSubject() {
        return "";
    }

    @Override
    public String getType() {
        return this.serverCertificate.getType();

    }

    @Override
    public String getVersion() {
        return this.serverCertificate.getPublicKey().getFormat();
    }

}
