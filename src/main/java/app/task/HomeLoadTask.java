/*
 * Runs one request on AsyncTask's worker thread, with onStart called on the main thread before it
 * and onResponse on the main thread after it. A null form makes HttpHelper send a GET, otherwise a
 * POST.
 */
package app.task;

import android.os.AsyncTask;

/**
 * GETs the URL given to execute and hands the reply to the callback.
 */
public class HomeLoadTask extends AsyncTask<String, Void, ApiResponse> {

    private final ApiCallback callback;
    /**
     * The url-encoded form to POST; null for a GET.
     */
    private final String form;

    public HomeLoadTask(ApiCallback callback) {
        this(callback, null);
    }

    HomeLoadTask(ApiCallback callback, String form) {
        this.callback = callback;
        this.form = form;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected ApiResponse doInBackground(String... urls) {
        try {
            // Only the first URL passed to execute is used.
            return new ApiResponse(HttpHelper.request(urls[0], form));
        } catch (Exception e) {
            // Every failure becomes a reply, so onResponse is always called; a null exception
            // message gives "ERROR: null".
            return new ApiResponse("ERROR: " + e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(ApiResponse response) {
        callback.onResponse(response);
    }
}
