/*
 * Picks the TLS connection spec to apply to a socket and decides whether a failed attempt may be
 * retried with a later spec. configureSecureSocket scans the list from a stored index, applies the
 * first compatible spec and notes whether any later spec would also fit. connectionFailed combines
 * that note with the exception type. Both methods share nextModeIndex, isFallback and
 * isFallbackPossible, so one selector serves one series of attempts in this order: configure,
 * fail, ask connectionFailed, then configure a new socket.
 */
package l5;

import okhttp3.ConnectionSpec;
import okhttp3.internal.Internal;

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
 * Each call to configureSecureSocket resumes after the last selected spec. For example, if only X
 * and Z of [X, Y, Z] suit the socket, calls return X, then Z, then throw.
 */
public final class ConnectionSpecSelector {
    // candidate specs, tried in order
    private final List<ConnectionSpec> connectionSpecs;

    // index of the next spec to try
    private int nextModeIndex = 0;
    // set once a connection attempt has failed
    private boolean isFallback;
    // whether a spec after the selected one is also compatible
    private boolean isFallbackPossible;

    /**
     * The caller's list is kept as given, and its order is the order in which specs are tried; an
     * empty list makes the first configureSecureSocket call throw.
     */
    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Returns a non-null TLS configuration to be used on {@code sslSocket}.
     *
     * @throws UnknownServiceException if no TLS configurations are compatible
     *     with the provided {@code sslSocket}.
     */
    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket)
            throws UnknownServiceException {
        ConnectionSpec tlsConfiguration = null;

        int i, size;
        // Starting at nextModeIndex skips specs already chosen; once the index reaches size the
        // loop does not run and the method throws.
        for (i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            tlsConfiguration = connectionSpecs.get(i);
            if (tlsConfiguration.isCompatible(sslSocket)) {
                // Moving past the chosen spec keeps a retry from returning it again.
                nextModeIndex = i + 1;
                break;
            }
            // Cleared on each miss, so a loop that ends without a match leaves null for the check
            // below.
            tlsConfiguration = null;
        }

        if (tlsConfiguration == null) {
            // Throw an exception.
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + isFallback
                            + ", modes=" + connectionSpecs
                            + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // This must follow the update of nextModeIndex, so only specs after the chosen one count.
        isFallbackPossible = isFallbackPossible(sslSocket);
        // isFallback marks whether this is a fallback attempt.
        Internal.instance.apply(tlsConfiguration, sslSocket, isFallback);

        return tlsConfiguration;
    }

    /**
     * Scans only from nextModeIndex, that is, the specs after the one just picked. With [X, Y, Z]
     * where X and Z fit, picking X sets the index to 1 and Z makes this true; picking Z sets it to
     * 3 and this returns false.
     */
    private boolean isFallbackPossible(SSLSocket socket) {
        for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a failed connection attempt and returns true if it may be retried
     * with another compatible spec.
     */
    public boolean connectionFailed(IOException e) {
        // This is set before any early return, so later calls to configureSecureSocket count as fallback even when
        // this failure is not retried.
        isFallback = true;

        // isFallbackPossible reflects only the last configureSecureSocket call, so calling this
        // before any configure returns false.
        if (!isFallbackPossible) {
            return false; // There's no compatible connection spec for fallback.
        }

        if (e instanceof ProtocolException) {
            return false;
        }

        if (e instanceof InterruptedIOException) {
            return false;
        }

        // A handshake failure with any other cause falls through and gets true from the last line.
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
