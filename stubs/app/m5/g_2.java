// Stand-in for the HTTP-client chain type that l5.a_2 / l5.b_2 use.
package m5;

import i5.a0_2;
import i5.t_2;
import i5.y_2;

public final class g_2 implements t_2.a_2 {

    private final y_2 a;
    private final l5.g_2 b;

    public g_2(y_2 request, l5.g_2 streamHolder) {
        this.a = request;
        this.b = streamHolder;
    }

    public y_2 e() {
        return a;
    }

    public l5.g_2 k() {
        return b;
    }

    // Proceeds; the returned response records what it was given.
    public a0_2 j(y_2 request, l5.g_2 streamHolder, Object stream, Object connection) {
        return new a0_2(request, streamHolder, stream, connection);
    }
}
