/*
 * Immutable holder that HomeLoadTask fills with either the reply body or an error text.
 */
package app.task;

/**
 * A server reply: its text, or "ERROR: ..." when the request failed.
 */
public class ApiResponse {

    private final String message;

    public ApiResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
