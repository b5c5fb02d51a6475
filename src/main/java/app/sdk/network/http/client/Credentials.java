package app.sdk.network.http.client;

import android.content.Context;

import com.ayetstudios.publishersdk.AyetSdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * HTTP calls of the video-ad part. The system property backend.url, when set, replaces the scheme and
 * host of every URL, keeping path and query.
 */
public class Credentials {

    private static final String BASE_URL = "https://sdk.videoads.example/";

    // POSTs app_key and uid, then the already encoded "&k=v" params, to BASE_URL + path. Returns the
    // body on HTTP 200, else null; any exception also gives null.
    public static String request(Context context, String path, String params) {
        try {
            String body = "app_key=" + URLEncoder.encode(AyetSdk.appKey == null ? "" : AyetSdk.appKey, "UTF-8")
                    + "&uid=" + URLEncoder.encode(AyetSdk.userIdentifier == null ? "" : AyetSdk.userIdentifier, "UTF-8")
                    + (params == null ? "" : params);
            HttpURLConnection connection = open(BASE_URL + path);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            return read(connection);
        } catch (Exception e) {
            return null;
        }
    }

    // GETs url. Returns the body on HTTP 200, else null.
    public static String fetch(String url, String userAgent) throws IOException {
        HttpURLConnection connection = open(url);
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        return read(connection);
    }

    private static HttpURLConnection open(String url) throws IOException {
        String backend = System.getProperty("backend.url");
        if (backend != null) {
            url = backend + new URL(url).getFile();
        }
        return (HttpURLConnection) new URL(url).openConnection();
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
