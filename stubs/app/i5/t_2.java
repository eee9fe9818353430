// Stand-in for the HTTP-client interceptor type that l5.a_2 / l5.b_2 use.
package i5;

import java.io.IOException;

public interface t_2 {

    a0_2 a(a_2 chain) throws IOException;

    // the interceptor chain
    interface a_2 {
    }
}
