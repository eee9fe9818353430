/*
 * Runs one list request on a worker thread. onPreExecute tells the listener, doInBackground
 * fetches the text with HttpHelper and walks it with a pull parser, and onPostExecute hands the
 * list over on the main thread. readItem maps each item element's attributes onto a SongDetails.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import app.data.AppUtils;
import app.data.SongDetails;

/**
 * GETs a list from the URL given to execute: {@code <lista><item code=".." title=".." .../></lista>},
 * one SongDetails per item. A failed load gives an empty list.
 */
public class ListLoadTask extends AsyncTask<String, Void, List<SongDetails>> {

    private final ListLoadListener listener;

    public ListLoadTask(ListLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onLoadStarted();
    }

    @Override
    protected List<SongDetails> doInBackground(String... urls) {
        List<SongDetails> list = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // The whole reply, an HTTP error body included, is read first and then parsed.
            parser.setInput(new StringReader(HttpHelper.request(urls[0], null)));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Any element named item counts, whatever its parent.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    list.add(readItem(parser));
                }
            }
        } catch (Exception e) {
            // Items read before a failure stay in the list, so a broken reply can give a partial
            // list.
            Log.e(AppUtils.getLogTag(), "028:" + e.getMessage());
        }
        return list;
    }

    private static SongDetails readItem(XmlPullParser parser) {
        SongDetails item = new SongDetails();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String value = parser.getAttributeValue(i);
            // Empty values are skipped, so the field keeps its default; names not listed below are
            // ignored.
            if (value.isEmpty()) continue;
            switch (parser.getAttributeName(i)) {
                case "code": item.setCode(value); break;
                case "title": item.setTitle(value); break;
                case "subtitle": item.setSubtitle(value); break;
                case "summary": item.setSummary(value); break;
                case "author": item.setAuthor(value); break;
                // A non-numeric value ends the whole load through the catch above; for example
                // rank="3" sets rank to 3.
                case "rank": item.setRank(Integer.parseInt(value)); break;
                case "count": item.setCount(Integer.parseInt(value)); break;
                case "score": item.setScore(Integer.parseInt(value)); break;
                case "level": item.setLevel(Integer.parseInt(value)); break;
                case "timestamp": item.setTimestamp(Long.parseLong(value)); break;
            }
        }
        return item;
    }

    @Override
    protected void onPostExecute(List<SongDetails> list) {
        listener.onLoadFinished(list);
    }
}
