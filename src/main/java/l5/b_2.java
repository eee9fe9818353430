package l5;

import i5.k_2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

/**
 * Each call to a resumes after the last selected spec. For example, if only X and Z of [X, Y, Z]
 * suit the socket, calls return X, then Z, then throw.
 */
public final class b_2 {
    // candidate specs, tried in order
    private final List<k_2> a;

    // index of the next spec to try
    private int b = 0;
    // set once a connection attempt has failed
    private boolean d;
    // whether a spec after the selected one is also compatible
    private boolean c;

    public b_2(List<k_2> connectionSpecs) {
        this.a = connectionSpecs;
    }

    /**
     * Returns a non-null TLS configuration to be used on {@code sslSocket}.
     *
     * @throws UnknownServiceException if no TLS configurations are compatible
     *     with the provided {@code sslSocket}.
     */
    public k_2 a(SSLSocket sslSocket)
            throws UnknownServiceException {
        k_2 tlsConfiguration = null;

        int i, size;
        for (i = b, size = a.size(); i < size; i++) {
            tlsConfiguration = a.get(i);
            if (tlsConfiguration.c(sslSocket)) {
                // Moving past the chosen spec keeps a retry from returning it again.
                b = i + 1;
                break;
            }
            tlsConfiguration = null;
        }

        if (tlsConfiguration == null) {
            // Throw an exception.
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + d
                            + ", modes=" + a
                            + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // This must follow the update of b, so only specs after the chosen one count.
        c = c(sslSocket);
        // d marks whether this is a fallback attempt.
        j5.a_2.a.c(tlsConfiguration, sslSocket, d);

        return tlsConfiguration;
    }

    private boolean c(SSLSocket socket) {
        for (int i = b; i < a.size(); i++) {
            if (a.get(i).c(socket)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a failed connection attempt and returns true if it may be retried
     * with another compatible spec.
     */
    public boolean b(IOException e) {
        // This is set before any early return, so later calls to a count as fallback even when
        // this failure is not retried.
        d = true;

        if (!c) {
            return false; // There's no compatible connection spec for fallback.
        }

        if (e instanceof ProtocolException) {
            return false;
        }

        if (e instanceof InterruptedIOException) {
            return false;
        }

        if (e instanceof SSLHandshakeException) {
            // A handshake that failed on a CertificateException is not retried.
            if (e.getCause() instanceof CertificateException) {
                return false;
            }
        }
        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }

        // Only handshake and TLS protocol failures are retried; every other IOException gives
        // false.
        return e instanceof SSLHandshakeException || e instanceof SSLProtocolException;
    }
}
