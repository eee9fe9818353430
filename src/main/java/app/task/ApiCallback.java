/*
 * Both request tasks report here; onStart always comes before onResponse.
 */
package app.task;

/**
 * Told when a request starts and, on the main thread, what the server answered.
 */
public interface ApiCallback {

    void onStart();

    void onResponse(ApiResponse response);
}
