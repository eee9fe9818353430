// Stand-in for the sign-in service's failure with a status code.
package common;

public class StatusException extends Exception {

    private final int statusCode;

    public StatusException(int statusCode) {
        super("status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
