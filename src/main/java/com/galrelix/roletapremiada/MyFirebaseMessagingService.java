/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens MainActivity. When the message has a data payload, its title and message are first
 * rebroadcast inside the app through LocalBroadcastManager under the action
 * com.galrelix.roletapremiada_FCM-MESSAGE; in both cases the message is then shown.
 * showNotification takes its text from the notification payload if there is one, else from the
 * data. It optionally downloads an image for an expanded picture style, creates the channel on
 * Android 8 and later, and posts under a fixed id.
 */
package com.galrelix.roletapremiada;

import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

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

    /**
     * The builder and the channel use this same id; on Android 8 and later a notification posted
     * to a channel id that has not been created is not shown, which is why the channel is created
     * before notify.
     */
    private static final String CHANNEL_ID = "my_channel_99";
    private static final CharSequence CHANNEL_NAME = "my_channel_99";
    private static final String CHANNEL_DESC = "Receber mensagens";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notificationdata = remoteMessage.getNotification();
        Map<String, String> getdata = remoteMessage.getData();
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String strTitle = getdata.get("title");
            String strMessage = getdata.get("message");
            Intent inte = new Intent("com.galrelix.roletapremiada_FCM-MESSAGE"); //action name
            inte.putExtra("title", strTitle); //Key value pair
            inte.putExtra("message", strMessage);
            LocalBroadcastManager.getInstance(this).sendBroadcast(inte);
            showNotification(notificationdata, getdata);

        } else {
            showNotification(notificationdata, getdata);
        }

    }

    public final void showNotification(RemoteMessage.Notification notificationdata, Map<String, String> data) {

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_stat_name);
        // A message with only a data payload takes its title and text from the data.
        String title = notificationdata != null ? notificationdata.getTitle() : data.get("title");
        // When a notification payload exists its values are used even if null, and the data keys
        // are ignored. Example: data {title: A, message: B} with no notification payload gives
        // title A and body B.
        String body = notificationdata != null ? notificationdata.getBody() : data.get("message");


        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it instead
        // of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setTicker(title);
        notificationBuilder.setLargeIcon(icon);
        notificationBuilder.setColor(Color.RED);

        // Lights, default vibration and sound set on the builder govern only below Android 8; from
        // 8 on, the channel's settings below take over.
        notificationBuilder.setLights(Color.RED, 1000, 300);
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_name);


        notificationBuilder.setChannelId(CHANNEL_ID);

        // NOTIFICATION PICTURE!

        try {
            // The image is fetched on the thread running this method, which blocks until the
            // download ends. A bad URL or network error is an IOException caught below, and the
            // notification is then posted without a picture.
            String picture_url = data.get("image");
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                Bitmap bigPicture;
                // try-with-resources closes the stream even when decoding fails.
                try (InputStream in = url.openConnection().getInputStream()) {
                    bigPicture = BitmapFactory.decodeStream(in);
                }
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bigPicture);
                bigPictureStyle.setSummaryText(body);
                notificationBuilder.setStyle(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        NotificationManager m = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription(CHANNEL_DESC);
            mChannel.setShowBadge(true);
            mChannel.canShowBadge();
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            // For an id that already exists, the system keeps the channel's importance, light and
            // vibration settings, so edits to them here reach only devices where the channel is
            // created for the first time.
            m.createNotificationChannel(mChannel);
        }

        // A fixed id means each new notification replaces the previous one, so at most one from
        // this service is visible at a time.
        int id = 0;

        m.notify(id, notificationBuilder.build());

    }

}
