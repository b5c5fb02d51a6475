// Stand-in for Firebase's RemoteMessage (not served as a jar): holds the data map and the
// notification part.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final a_2 notification;

    public RemoteMessage(Map<String, String> data, a_2 notification) {
        this.data = data != null ? data : new HashMap<String, String>();
        this.notification = notification;
    }

    // getData
    public Map<String, String> b() {
        return data;
    }

    // getNotification
    public a_2 c() {
        return notification;
    }

    // RemoteMessage.Notification
    public static class a_2 {

        public final String a;
        public final String b;

        public a_2(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
