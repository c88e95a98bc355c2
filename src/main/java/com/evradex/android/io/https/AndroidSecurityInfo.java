/*
 * Exposes an HttpsURLConnection's security details through the MIDP SecurityInfo interface. Each
 * method reads its value from the connection when it is called, and nothing is cached.
 */
package com.evradex.android.io.https;

import javax.microedition.io.SecurityInfo;
import javax.microedition.pki.Certificate;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class AndroidSecurityInfo implements SecurityInfo {

    private HttpsURLConnection connection;

    public AndroidSecurityInfo(HttpsURLConnection connection) {

        this.connection = connection;
    }

    @Override
    public String getCipherSuite() {
        return connection.getCipherSuite();
    }

    @Override
    public String getProtocolName() {
        return connection.getURL().getProtocol();
    }

    @Override
    public String getProtocolVersion() {
        return connection.getURL().getProtocol();
    }

    @Override
    public Certificate getServerCertificate() {
        // A new AndroidCertificate is built on each call. When the peer is unverified, the
        // exception is dropped and null is returned.
        Certificate c=null;
        try {
            c = new AndroidCertificate(connection);
        } catch (SSLPeerUnverifiedException ex) {

        }
        return c;
    }

}
