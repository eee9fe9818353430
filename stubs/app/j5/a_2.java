// Stand-in for the HTTP-client platform type that l5.a_2 / l5.b_2 use.
package j5;

import i5.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class a_2 {

    public static final a_2 a = new a_2();

    private a_2() {
    }

    // Applies the spec's versions to the socket, and marks a fallback attempt with TLS_FALLBACK_SCSV.
    public void c(k_2 spec, SSLSocket socket, boolean isFallback) {
        List<String> supported = Arrays.asList(socket.getSupportedProtocols());
        List<String> protocols = new ArrayList<>();
        for (String version : spec.tlsVersions()) {
            if (supported.contains(version)) {
                protocols.add(version);
            }
        }
        socket.setEnabledProtocols(protocols.toArray(new String[0]));

        if (isFallback && Arrays.asList(socket.getSupportedCipherSuites()).contains("TLS_FALLBACK_SCSV")) {
            String[] enabled = socket.getEnabledCipherSuites();
            String[] suites = Arrays.copyOf(enabled, enabled.length + 1);
            suites[enabled.length] = "TLS_FALLBACK_SCSV";
            socket.setEnabledCipherSuites(suites);
        }
    }
}
