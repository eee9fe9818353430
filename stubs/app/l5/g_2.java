// Stand-in for the HTTP-client stream holder type that l5.a_2 / l5.b_2 use.
package l5;

import i5.t_2;
import i5.v_2;

public final class g_2 {

    public final Object stream = new Object();
    public final Object connection = new Object();
    // flag of the last call to h, null before any call
    public Boolean extensiveHealthChecks;

    public Object h(v_2 client, t_2.a_2 chain, boolean doExtensiveHealthChecks) {
        extensiveHealthChecks = doExtensiveHealthChecks;
        return stream;
    }

    // the stream's connection
    public Object c() {
        return connection;
    }
}
