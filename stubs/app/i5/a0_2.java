// Stand-in for the HTTP-client response type that l5.a_2 / l5.b_2 use.
package i5;

public final class a0_2 {

    // what the chain was asked to proceed with
    public final y_2 request;
    public final l5.g_2 streamHolder;
    public final Object stream;
    public final Object connection;

    public a0_2(y_2 request, l5.g_2 streamHolder, Object stream, Object connection) {
        this.request = request;
        this.streamHolder = streamHolder;
        this.stream = stream;
        this.connection = connection;
    }
}
