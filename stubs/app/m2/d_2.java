// Stand-in for the sign-in service's listener of a finished task.
package m2;

public interface d_2<T> {

    void a(i_2<T> task);
}
