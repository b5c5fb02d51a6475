// Stand-in for the support library's NotificationCompat (not served as a jar): its Builder keeps what
// the app sets and builds a framework Notification from it in build(); its BigPictureStyle holds the
// summary text and picture that build() puts into a framework BigPictureStyle.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence text;
        private CharSequence ticker;
        private boolean autoCancel;
        private Uri sound;
        private Bitmap largeIcon;
        private BigPictureStyle style;
        private PendingIntent contentIntent;
        private int color;
        private int ledARGB;
        private int ledOnMS;
        private int ledOffMS;
        private int defaults;
        private int smallIcon;
        private String channelId;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = limitCharSequenceLength(text);
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            this.ticker = limitCharSequenceLength(ticker);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder setLargeIcon(Bitmap largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        public Builder setContentIntent(PendingIntent contentIntent) {
            this.contentIntent = contentIntent;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            this.ledARGB = argb;
            this.ledOnMS = onMs;
            this.ledOffMS = offMs;
            return this;
        }

        public Builder setDefaults(int defaults) {
            this.defaults = defaults;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            this.smallIcon = icon;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * Takes only a BigPictureStyle, unlike the support library, whose setStyle accepts any
         * NotificationCompat.Style. In this stub BigPictureStyle extends no Style class, so
         * build() copies its picture and summary text into a framework BigPictureStyle itself.
         */
        public Builder setStyle(BigPictureStyle style) {
            this.style = style;
            return this;
        }

        static CharSequence limitCharSequenceLength(CharSequence cs) {
            if (cs != null && cs.length() > 5120) {
                return cs.subSequence(0, 5120);
            }
            return cs;
        }

        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
            builder.setSmallIcon(smallIcon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setTicker(ticker)
                    .setAutoCancel(autoCancel)
                    .setSound(sound)
                    .setContentIntent(contentIntent)
                    .setLargeIcon(largeIcon)
                    .setLights(ledARGB, ledOnMS, ledOffMS)
                    .setDefaults(defaults);
            if (Build.VERSION.SDK_INT >= 21) {
                builder.setColor(color);
            }
            if (style != null) {
                Notification.BigPictureStyle bigPicture = new Notification.BigPictureStyle().bigPicture(style.picture);
                if (style.summaryTextSet) {
                    bigPicture.setSummaryText(style.summaryText);
                }
                builder.setStyle(bigPicture);
            }
            return builder.build();
        }
    }

    public static class BigPictureStyle {

        private CharSequence summaryText;
        private boolean summaryTextSet;
        private Bitmap picture;

        public BigPictureStyle bigPicture(Bitmap picture) {
            this.picture = picture;
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence text) {
            this.summaryText = Builder.limitCharSequenceLength(text);
            this.summaryTextSet = true;
            return this;
        }
    }
}
