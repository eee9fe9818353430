package l5;

import i5.a0_2;
import i5.t_2;
import i5.v_2;
import i5.y_2;

import java.io.IOException;

public final class a_2 implements t_2 {

    public final v_2 a;

    public a_2(v_2 a) {
        this.a = a;
    }

    @Override public a0_2 a(t_2.a_2 chain) throws IOException {
        m5.g_2 realChain = (m5.g_2) chain;
        y_2 request = realChain.e();
        g_2 streamHolder = realChain.k();
        // requests other than GET get the extensive health checks
        boolean doExtensiveHealthChecks = !request.g().equals("GET");

        // The stream is obtained from streamHolder.h before the chain continues; GET skips the
        // extensive checks.
        return realChain.j(request, streamHolder, streamHolder.h(a, chain, doExtensiveHealthChecks), streamHolder.c());
    }

}
