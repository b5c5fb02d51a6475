package app.offers.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the wall requests. fetchUrl runs a blocking GET, so it is called from a background task.
 */
public class ApiRequest {

    public String url;

    /**
     * Returns the body of a GET on url as UTF-8. When the system property backend.url is set, it
     * replaces the scheme, host and port of url; path and query are kept. Any status other than 200
     * throws IOException.
     */
    public static String fetchUrl(String url) throws IOException {
        String backend = System.getProperty("backend.url");
        if (backend != null && !backend.isEmpty()) {
            if (backend.endsWith("/"))
                backend = backend.substring(0, backend.length() - 1);
            url = backend + new URL(url).getFile();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK)
                throw new IOException("Server returned non-OK status: " + status);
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
