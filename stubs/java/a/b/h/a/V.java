// Stand-in for the support library's NotificationCompat.Builder (not served as a jar): keeps the
// fields the app sets and builds a framework Notification from them in a().
package a.b.h.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class V {

    private final Context context;
    private CharSequence title;
    private CharSequence text;
    private CharSequence ticker;
    private boolean autoCancel;
    private Uri sound;
    private Bitmap largeIcon;
    private T style;
    public PendingIntent f;
    public int C;
    public Notification N;
    public String I;

    public V(Context context, String channelId) {
        this.context = context;
        this.I = channelId;
        this.N = new Notification();
    }

    public V d(CharSequence title) {
        this.title = a(title);
        return this;
    }

    public V c(CharSequence text) {
        this.text = a(text);
        return this;
    }

    public V b(CharSequence ticker) {
        this.ticker = a(ticker);
        return this;
    }

    public V a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public V a(Uri sound) {
        this.sound = sound;
        return this;
    }

    public V a(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public V a(T style) {
        this.style = style;
        return this;
    }

    public static CharSequence a(CharSequence cs) {
        if (cs != null && cs.length() > 5120) {
            return cs.subSequence(0, 5120);
        }
        return cs;
    }

    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, I)
                : new Notification.Builder(context);
        builder.setSmallIcon(N.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setAutoCancel(autoCancel)
                .setSound(sound)
                .setContentIntent(f)
                .setLargeIcon(largeIcon)
                .setLights(N.ledARGB, N.ledOnMS, N.ledOffMS)
                .setDefaults(N.defaults);
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setColor(C);
        }
        if (style != null) {
            Notification.BigPictureStyle bigPicture = new Notification.BigPictureStyle().bigPicture(style.e);
            if (style.d) {
                bigPicture.setSummaryText(style.c);
            }
            builder.setStyle(bigPicture);
        }
        return builder.build();
    }
}
