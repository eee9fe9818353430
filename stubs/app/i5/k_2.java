// Stand-in for the HTTP-client connection spec type that l5.a_2 / l5.b_2 use.
package i5;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class k_2 {

    // TLS version names, e.g. "TLSv1.2"
    private final List<String> a;

    public k_2(String... tlsVersions) {
        this.a = Collections.unmodifiableList(Arrays.asList(tlsVersions.clone()));
    }

    public List<String> tlsVersions() {
        return a;
    }

    // whether any of this spec's versions is enabled on the socket
    public boolean c(SSLSocket socket) {
        List<String> enabled = Arrays.asList(socket.getEnabledProtocols());
        for (String version : a) {
            if (enabled.contains(version)) {
                return true;
            }
        }
        return false;
    }

    @Override public String toString() {
        return "k_2(tlsVersions=" + a + ")";
    }
}
