/*
 * Only selects the POST path of HomeLoadTask, passing params as the form.
 */
package app.task;

/**
 * POSTs the url-encoded params to the URL given to execute and hands the reply to the callback.
 */
public class AutoLoginTask extends HomeLoadTask {

    public AutoLoginTask(String params, ApiCallback callback) {
        super(callback, params);
    }
}
