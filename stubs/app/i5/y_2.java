// Stand-in for the HTTP-client request type that l5.a_2 / l5.b_2 use.
package i5;

public final class y_2 {

    private final String a;

    public y_2(String method) {
        this.a = method;
    }

    // the method name, e.g. "GET"
    public String g() {
        return a;
    }
}
