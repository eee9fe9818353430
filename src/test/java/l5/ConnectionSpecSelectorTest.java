package l5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import org.junit.After;
import org.junit.Test;

public class ConnectionSpecSelectorTest {

    // JDK 17 enables TLSv1.3 and TLSv1.2 on a default socket, but not SSLv3.
    private static final ConnectionSpec X = spec(TlsVersion.TLS_1_2);
    private static final ConnectionSpec Y = spec(TlsVersion.SSL_3_0);
    private static final ConnectionSpec Z = spec(TlsVersion.TLS_1_3);

    // the specs as a client holds them
    private final ConnectionSpecSelector selector = new ConnectionSpecSelector(
            new OkHttpClient.Builder().connectionSpecs(Arrays.asList(X, Y, Z)).build().connectionSpecs());

    private static ConnectionSpec spec(TlsVersion version) {
        return new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(version).build();
    }
    private final List<SSLSocket> sockets = new ArrayList<>();

    // A fresh unconnected socket per connection attempt, as a real client would use.
    private SSLSocket newSocket() throws IOException, GeneralSecurityException {
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        sockets.add(socket);
        return socket;
    }

    @After public void closeSockets() throws IOException {
        for (SSLSocket socket : sockets) {
            socket.close();
        }
    }

    @Test public void returnsEachFittingSpecInTurnAndAppliesItToTheSocket() throws Exception {
        List<String> defaults = Arrays.asList(newSocket().getEnabledProtocols());
        assertTrue(defaults.containsAll(Arrays.asList("TLSv1.2", "TLSv1.3")) && !defaults.contains("SSLv3"));

        SSLSocket first = newSocket();
        assertSame(X, selector.configureSecureSocket(first));
        assertArrayEquals(new String[] {"TLSv1.2"}, first.getEnabledProtocols());

        SSLSocket second = newSocket();
        assertSame(Z, selector.configureSecureSocket(second));
        assertArrayEquals(new String[] {"TLSv1.3"}, second.getEnabledProtocols());

        SSLSocket third = newSocket();
        assertThrows(UnknownServiceException.class, () -> selector.configureSecureSocket(third));
    }

    @Test public void retriesHandshakeAndTlsProtocolFailuresOnlyWhileALaterSpecFits() throws Exception {
        selector.configureSecureSocket(newSocket()); // X; Z still fits
        assertTrue(selector.connectionFailed(new SSLHandshakeException("handshake failed")));
        assertTrue(selector.connectionFailed(new SSLProtocolException("bad record")));

        selector.configureSecureSocket(newSocket()); // Z; nothing after it fits
        assertFalse(selector.connectionFailed(new SSLHandshakeException("handshake failed")));
        assertFalse(selector.connectionFailed(new SSLProtocolException("bad record")));
    }

    @Test public void doesNotRetryOtherFailuresEvenWhileALaterSpecFits() throws Exception {
        selector.configureSecureSocket(newSocket()); // X; Z still fits
        SSLHandshakeException certificateFailure = new SSLHandshakeException("untrusted");
        certificateFailure.initCause(new CertificateException("untrusted"));

        assertFalse(selector.connectionFailed(new ProtocolException("bad response")));
        assertFalse(selector.connectionFailed(new InterruptedIOException("timeout")));
        assertFalse(selector.connectionFailed(certificateFailure));
        assertFalse(selector.connectionFailed(new SSLPeerUnverifiedException("hostname mismatch")));
        // a plain handshake failure is still retried, so the answers above come from the type
        assertTrue(selector.connectionFailed(new SSLHandshakeException("handshake failed")));
    }
}
