package com.galrelix.roletapremiada;

import a.b.h.a.T;
import a.b.h.a.V;
import a.b.h.b.d;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "my_channel_99";
    private static final CharSequence CHANNEL_NAME = "my_channel_99";
    private static final String CHANNEL_DESC = "Receber mensagens";

    @Override
    public void a(RemoteMessage remoteMessage) {
        RemoteMessage.a_2 notificationdata = remoteMessage.c();
        // The data map is read before the check, so it is passed to showNotification in both
        // branches.
        Map<String, String> getdata = remoteMessage.b();
        // Check if message contains a data payload.
        if (remoteMessage.b().size() > 0) {
            String strTitle = getdata.get("title");
            String strMessage = getdata.get("message");
            // The broadcast goes out only when data is present; a notification is shown either
            // way.
            Intent inte = new Intent("com.galrelix.roletapremiada_FCM-MESSAGE"); //action name
            inte.putExtra("title", strTitle); //Key value pair
            inte.putExtra("message", strMessage);
            d.a(this).a(inte);
            showNotification(notificationdata, getdata);

        } else {
            showNotification(notificationdata, getdata);
        }

    }

    public final void showNotification(RemoteMessage.a_2 notificationdata, Map<String, String> data) {

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_stat_name);
        // A message with only a data payload takes its title and text from the data.
        String title = notificationdata != null ? notificationdata.a : data.get("title");
        String body = notificationdata != null ? notificationdata.b : data.get("message");


        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // CHANNEL_ID must match the channel created below, or the notification will not show on
        // API 26 and up.
        V notificationBuilder = new V(this, CHANNEL_ID);
        notificationBuilder.d(title);
        notificationBuilder.c(body);
        notificationBuilder.a(true);
        notificationBuilder.a(defaultSoundUri);
        notificationBuilder.f = pendingIntent;
        notificationBuilder.b(title);
        notificationBuilder.a(icon);
        notificationBuilder.C = Color.RED;

        notificationBuilder.N.ledARGB = Color.RED;
        notificationBuilder.N.ledOnMS = 1000;
        notificationBuilder.N.ledOffMS = 300;
        // Sets FLAG_SHOW_LIGHTS only when both the on and off times are nonzero; with 1000 and 300
        // it is set.
        notificationBuilder.N.flags = notificationBuilder.N.flags & ~Notification.FLAG_SHOW_LIGHTS |
                (Notification.FLAG_SHOW_LIGHTS * ((notificationBuilder.N.ledOnMS != 0 && notificationBuilder.N.ledOffMS != 0) ? 1 : 0));
        notificationBuilder.N.defaults = Notification.DEFAULT_VIBRATE;
        notificationBuilder.N.icon = R.drawable.ic_stat_name;


        notificationBuilder.I = CHANNEL_ID;

        // NOTIFICATION PICTURE!

        try {
            String picture_url = data.get("image");
            // The picture is downloaded on the calling thread. An IOException is caught, so the
            // notification is still posted without the picture.
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                Bitmap bigPicture;
                try (InputStream in = url.openConnection().getInputStream()) {
                    bigPicture = BitmapFactory.decodeStream(in);
                }
                T bigPictureStyle = new T();
                bigPictureStyle.e = bigPicture;
                bigPictureStyle.c = V.a(body);
                bigPictureStyle.d = true;
                notificationBuilder.a(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        NotificationManager m = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Recreating an existing channel does not change its importance, lights or vibration;
            // those keep the values from when it was first created.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription(CHANNEL_DESC);
            mChannel.setShowBadge(true);
            mChannel.canShowBadge();
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Durations in milliseconds, alternating wait and vibrate: wait 100, vibrate 200, wait
            // 300, vibrate 400, wait 500.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            m.createNotificationChannel(mChannel);
        }

        // A fixed id means each new message replaces the previous notification instead of adding
        // another.
        int id = 0;

        m.notify(id, notificationBuilder.a());

    }

}
