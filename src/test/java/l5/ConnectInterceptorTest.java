package l5;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.http.CallServerInterceptor;
import okhttp3.internal.http.RealInterceptorChain;

import org.junit.Test;

public class ConnectInterceptorTest {

    @Test public void connectsAndProceedsWithTheOpenedStream() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("reply to " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient();
            int port = server.getAddress().getPort();
            Request request = new Request.Builder().url("http://127.0.0.1:" + port + "/song?id=7").build();
            Address address = new Address("127.0.0.1", port, client.dns(), client.socketFactory(), null, null,
                    null, client.proxyAuthenticator(), Proxy.NO_PROXY, client.protocols(),
                    client.connectionSpecs(), client.proxySelector());
            Call call = client.newCall(request);
            StreamAllocation streamAllocation =
                    new StreamAllocation(client.connectionPool(), address, call, EventListener.NONE, null);
            // the connect step, then the step that writes the request on the stream it opened
            List<Interceptor> interceptors = Arrays.asList(new ConnectInterceptor(client), new CallServerInterceptor(false));

            Response response = new RealInterceptorChain(interceptors, streamAllocation, null, null, 0, request,
                    call, EventListener.NONE, 10_000, 10_000, 10_000).proceed(request);

            assertEquals(200, response.code());
            assertEquals("reply to /song?id=7", response.body().string());
        } finally {
            server.stop(0);
        }
    }
}
