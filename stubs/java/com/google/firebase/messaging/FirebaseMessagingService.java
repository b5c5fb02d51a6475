// Stand-in for Firebase's FirebaseMessagingService (not served as a jar): a plain Service; a message
// is delivered by calling onMessageReceived(..) on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
