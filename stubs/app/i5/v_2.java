// Stand-in for the HTTP-client client type that l5.a_2 / l5.b_2 use.
package i5;

public final class v_2 {
}
