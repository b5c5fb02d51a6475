// Stand-in for the static holder of Volley's toolbox.Volley.newRequestQueue (merged into this class
// by the shrinker): one RequestQueue per process. When the system property backend.url is set,
// every request goes to that server instead, keeping the path and query of its URL.
package a.b.b.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.MalformedURLException;
import java.net.URL;

public class a_2 {

    private static RequestQueue queue;

    public static synchronized RequestQueue d(Context ctx) {
        if (queue == null) {
            queue = Volley.newRequestQueue(ctx.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String url) {
                    String base = System.getProperty("backend.url");
                    if (base == null || base.isEmpty()) {
                        return url;
                    }
                    if (base.endsWith("/")) {
                        base = base.substring(0, base.length() - 1);
                    }
                    try {
                        URL u = new URL(url);
                        return base + u.getPath() + (u.getQuery() != null ? "?" + u.getQuery() : "");
                    } catch (MalformedURLException e) {
                        return url;
                    }
                }
            }));
        }
        return queue;
    }
}
