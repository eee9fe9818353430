/*
 * ListLoadTask calls onLoadStarted before the request and onLoadFinished with its result.
 */
package app.task;

import java.util.List;

import app.data.SongDetails;

/**
 * Told when a list starts loading and, on the main thread, the rows it holds.
 */
public interface ListLoadListener {

    void onLoadStarted();

    void onLoadFinished(List<SongDetails> list);
}
