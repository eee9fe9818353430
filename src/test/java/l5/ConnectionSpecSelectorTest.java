package l5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import i5.k_2;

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

import org.junit.After;
import org.junit.Test;

public class ConnectionSpecSelectorTest {

    // JDK 17 enables TLSv1.3 and TLSv1.2 on a default socket, but not SSLv3.
    private static final k_2 X = new k_2("TLSv1.2");
    private static final k_2 Y = new k_2("SSLv3");
    private static final k_2 Z = new k_2("TLSv1.3");

    private final b_2 selector = new b_2(Arrays.asList(X, Y, Z));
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
        assertSame(X, selector.a(first));
        assertArrayEquals(new String[] {"TLSv1.2"}, first.getEnabledProtocols());

        SSLSocket second = newSocket();
        assertSame(Z, selector.a(second));
        assertArrayEquals(new String[] {"TLSv1.3"}, second.getEnabledProtocols());

        SSLSocket third = newSocket();
        assertThrows(UnknownServiceException.class, () -> selector.a(third));
    }

    @Test public void retriesHandshakeAndTlsProtocolFailuresOnlyWhileALaterSpecFits() throws Exception {
        selector.a(newSocket()); // X; Z still fits
        assertTrue(selector.b(new SSLHandshakeException("handshake failed")));
        assertTrue(selector.b(new SSLProtocolException("bad record")));

        selector.a(newSocket()); // Z; nothing after it fits
        assertFalse(selector.b(new SSLHandshakeException("handshake failed")));
        assertFalse(selector.b(new SSLProtocolException("bad record")));
    }

    @Test public void doesNotRetryOtherFailuresEvenWhileALaterSpecFits() throws Exception {
        selector.a(newSocket()); // X; Z still fits
        SSLHandshakeException certificateFailure = new SSLHandshakeException("untrusted");
        certificateFailure.initCause(new CertificateException("untrusted"));

        assertFalse(selector.b(new ProtocolException("bad response")));
        assertFalse(selector.b(new InterruptedIOException("timeout")));
        assertFalse(selector.b(certificateFailure));
        assertFalse(selector.b(new SSLPeerUnverifiedException("hostname mismatch")));
        // a plain handshake failure is still retried, so the answers above come from the type
        assertTrue(selector.b(new SSLHandshakeException("handshake failed")));
    }
}
