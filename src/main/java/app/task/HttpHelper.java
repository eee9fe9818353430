/*
 * Shared by HomeLoadTask and ListLoadTask. resolve picks the host, and request opens the
 * connection, sends the form if there is one and reads the whole body as UTF-8 text. The
 * connection is always disconnected. Network failures propagate as IOException for the tasks to
 * handle.
 */
package app.task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The one HTTP call the tasks share. When the system property app.server is set (such as
 * http://127.0.0.1:8089), every request goes there, keeping its path and query.
 */
class HttpHelper {

    static URL resolve(String url) throws IOException {
        String server = System.getProperty("app.server");
        URL written = new URL(url);
        if (server == null || server.isEmpty()) return written;
        // getFile keeps path and query, so "/xml/top/?p=2" on any host goes to the same path on
        // the set server.
        return new URL(server + written.getFile());
    }

    /**
     * GETs url, or POSTs form (url-encoded) to it when form is not null, and returns the reply's
     * text, an error reply's too.
     */
    static String request(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) resolve(url).openConnection();
        try {
            // 15 seconds each for connecting and for reading; a timeout throws.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Codes of 400 and up carry their body on the error stream; that body is returned like
            // a normal one.
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The error stream may be null, which yields an empty string.
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the loop.
                    for (int n; (n = stream.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
