// Stand-in for the sign-in service's task: a result or the exception that ended it, known at once.
package m2;

public class i_2<T> {

    private final T result;
    private final Exception exception;

    public i_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The result; the task's exception when it is of that type. */
    public <X extends Throwable> T j(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** Tells the listener that the task is done. */
    public i_2<T> c(d_2<T> listener) {
        listener.a(this);
        return this;
    }
}
