/*
 * Builds a multipart/form-data POST over HttpURLConnection and sends it. The constructor sets the
 * headers and opens the output stream, so each part-writing method streams straight to the server
 * through one PrintWriter. Each of those methods flushes, which keeps the text and the raw JPEG
 * bytes in order. readResponse must be called last: it writes the closing delimiter, closes the
 * writer and returns the reply lines.
 */
package app.net;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MultipartRequest {

    /**
     * Used in the Content-Type header and in every part delimiter. If currentTimeMillis returns
     * 12345, the boundary is ===12345===.
     */
    public final String boundary;
    public String charset;
    public HttpURLConnection connection;
    public OutputStream outputStream;
    public PrintWriter writer;
    /**
     * Text copy of what was written: writeField adds only the value, writeHeader adds the header
     * line, and writeFile adds nothing.
     */
    public StringBuilder bodyLog;

    public MultipartRequest(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // creates a unique boundary based on time stamp
        boundary = "===" + System.currentTimeMillis() + "===";
        URL urlConn = new URL(requestURL);
        connection = (HttpURLConnection) urlConn.openConnection();
        connection.setUseCaches(false);
        // Needed for getOutputStream below, and it also makes POST the default method.
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("User-Agent", "OfferToroAndroidSdk");
        // This call connects, so every request property must be set before it; changing them
        // afterwards throws IllegalStateException.
        outputStream = connection.getOutputStream();
        // Auto-flush only reacts to println and format calls, not to append, which is why the
        // methods call flush themselves.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),true);
        bodyLog = new StringBuilder();
    }

    /**
     * Adds a form field to the request
     */
    public void writeField(String name, String value) {
        // Each part is a delimiter line, a disposition line with the field name, a content type
        // line, a blank line, the value, then CRLF.
        writer
                .append("--" + boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"" + name + "\"")
                .append("\r\n")
                .append("Content-Type: text/plain; charset=" + charset).append("\r\n")
                .append("\r\n")
                .append(value)
                .append("\r\n");
        writer.flush();

        bodyLog.append("\r\n").append(value).append("\r\n");
    }

    public void writeHeader(String name, String value) {
        writer.append(name + ": " + value).append("\r\n");
        writer.flush();

        bodyLog.append(name + ": " + value).append("\r\n");
    }

    /**
     * Adds a upload file section to the request
     */
    public void writeFile(String fieldName, String uploadFile, Bitmap bitmap) throws IOException {
        String fileName = uploadFile + ".jpeg";
        writer
                .append("--" + boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\""
                        + fieldName + "\"; filename=\"" + fileName + "\"")
                .append("\r\n")
                .append("Content-Type: "
                        + URLConnection.guessContentTypeFromName(fileName))
                .append("\r\n")
                .append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        // The header text must be flushed before compress writes to the raw stream, or it could
        // arrive after the image bytes.
        writer.flush();

        // Writes quality-100 JPEG bytes directly, bypassing the writer's charset encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        outputStream.flush();

        writer.append("\r\n");
        writer.flush();
    }

    /**
     * Completes the request and receives response from the server.
     *
     */
    public List<String> readResponse() throws IOException {
        List<String> response = new ArrayList<String>();

        writer.append("\r\n").flush();
        // The closing delimiter is the boundary followed by two dashes. Closing the writer flushes
        // it and ends the body, so no part can be added afterwards.
        writer.append("--" + boundary + "--").append("\r\n");
        writer.close();

        // checks server's status code first
        int status = connection.getResponseCode();
        // Only 200 counts as success. Any other status, including other 2xx codes, disconnects and
        // throws.
        if (status == HttpURLConnection.HTTP_OK) {
            // Decodes with the platform default charset, not the charset field. Lines are stored
            // without terminators, so an empty body yields an empty list.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
            connection.disconnect();
        } else {
            connection.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }

        return response;
    }

}
