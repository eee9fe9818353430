package l5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import i5.a0_2;
import i5.v_2;
import i5.y_2;

import java.io.IOException;

import org.junit.Test;

public class ConnectInterceptorTest {

    private final a_2 interceptor = new a_2(new v_2());

    @Test public void asksForExtensiveHealthChecksForPostButNotForGet() throws IOException {
        assertEquals(Boolean.TRUE, healthChecksAskedFor("POST"));
        assertEquals(Boolean.FALSE, healthChecksAskedFor("GET"));
    }

    private Boolean healthChecksAskedFor(String method) throws IOException {
        g_2 streamHolder = new g_2();
        interceptor.a(new m5.g_2(new y_2(method), streamHolder));
        return streamHolder.extensiveHealthChecks;
    }

    @Test public void proceedsWithTheRequestStreamHolderStreamAndConnection() throws IOException {
        y_2 request = new y_2("GET");
        g_2 streamHolder = new g_2();

        a0_2 response = interceptor.a(new m5.g_2(request, streamHolder));

        assertSame(request, response.request);
        assertSame(streamHolder, response.streamHolder);
        assertSame(streamHolder.stream, response.stream);
        assertSame(streamHolder.connection, response.connection);
    }
}
