package app.offers.sdk.core.store;

import android.net.Uri;

import app.wall.type.WallType;

/**
 * Keeps the app id and user id of the last wall fetch and builds the report URLs from them. The
 * system property backend.url, when set, replaces the base.
 */
public class Credentials {

    public static String appId;
    public static String userId;

    public static void setCredentials(String secretKey, String appId, String userId) {
        Credentials.appId = appId;
        Credentials.userId = userId;
    }

    /**
     * Error-report URL; the type code is left out when type is null.
     */
    public static String getUrl(WallType type) {
        String url = getBase() + "/api/report?appid=" + Uri.encode(appId) + "&USER_ID=" + Uri.encode(userId);
        if (type != null)
            url += "&type=" + type.code;
        return url;
    }

    /**
     * Missing-report URL.
     */
    public static String getMissingUrl() {
        return getBase() + "/api/missing?appid=" + Uri.encode(appId) + "&USER_ID=" + Uri.encode(userId);
    }

    public static String getBase() {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty())
            return "https://www.rewardwall.example";
        if (backend.endsWith("/"))
            backend = backend.substring(0, backend.length() - 1);
        return backend;
    }
}
