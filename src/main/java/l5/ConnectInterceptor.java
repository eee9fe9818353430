/*
 * Gets a stream for the outgoing request from the chain's stream allocation, then passes the
 * request down the chain with that stream and the allocation's connection.
 */
package l5;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;

public final class ConnectInterceptor implements Interceptor {

    public final OkHttpClient client;

    public ConnectInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast assumes the chain is a RealInterceptorChain; any other Chain implementation
        // fails here with ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        // The allocation is used twice in the return: Java evaluates arguments left to right, so
        // connection() is read only after newStream has run.
        StreamAllocation streamAllocation = realChain.streamAllocation();
        // requests other than GET get the extensive health checks
        boolean doExtensiveHealthChecks = !request.method().equals("GET");

        // The stream is obtained from streamAllocation.newStream before the chain continues; GET
        // skips the extensive checks.
        return realChain.proceed(request, streamAllocation, streamAllocation.newStream(client, chain, doExtensiveHealthChecks), streamAllocation.connection());
    }

}
