/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads string
 * fields from the message's data map, downloads the optional picture and icon through loadBitmap,
 * and passes them to showNotification. showNotification logs an analytics event, builds an intent
 * to DeepLinkDispatcherActivity that carries a URL built from the base URL, and posts the
 * notification. A failed image download only drops that image, and the notification is still
 * shown.
 */
package com.torlelin.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torlelin.R;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.ApiEnvironment;
import com.torlelin.view.activity.DeepLinkDispatcherActivity;

public class NotificationService extends FirebaseMessagingService {

    /**
     * Returns the decoded image, or null when Glide throws for any reason; Integer.MIN_VALUE for
     * both sizes asks Glide for the image at its original size.
     */
    public Bitmap loadBitmap(String bitmapUrl) {

        try {
            // get() blocks the calling thread until the download and decode finish.
            return Glide.with(getBaseContext())
                    .load(bitmapUrl)
                    .asBitmap()
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String url;
        String category;
        String userLogin;
        String guid;
        String picture;
        String icon;
        String message;
        String title;
        Bitmap bitmap = null;
        Bitmap iconBitmap = null;

        // Each value is null when the sender left that key out of the data payload.
        url = remoteMessage.getData().get("url");
        category = remoteMessage.getData().get("category");
        userLogin = remoteMessage.getData().get("user_login");
        guid = remoteMessage.getData().get("guid");
        picture = remoteMessage.getData().get("picture");
        icon = remoteMessage.getData().get("icon");
        message = remoteMessage.getData().get("message");
        title = remoteMessage.getData().get("title");

        // A null or empty URL skips the download and leaves the bitmap null, so no big picture or
        // large icon is set.
        if (!TextUtils.isEmpty(picture)) {
            bitmap = loadBitmap(picture);
        }

        if (!TextUtils.isEmpty(icon)) {
            iconBitmap = loadBitmap(icon);
        }

        showNotification(title, message, iconBitmap, bitmap, url, guid);
    }

    private void showNotification(String title, String message, Bitmap icon, Bitmap bitmap, String url, String guid) {

        String category = "notifications";

        // Logs one event per notification under the fixed "notifications" category, passing the
        // raw url.
        AnalyticsTracker.getInstance().logEvent("", category, url, "");

        Intent notifyIntent = new Intent(this, DeepLinkDispatcherActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String uri = "";
        // The url is expected to start with a slash, which substring(1) drops before it is
        // appended to the base URL; for example "/domains" becomes the base URL plus "domains". A
        // missing url leaves the intent data as an empty URI.
        if (!TextUtils.isEmpty(url)) {
            uri = ApiEnvironment.getBaseUrl(this) + url.substring(1);
        }
        notifyIntent.setData(Uri.parse(uri));

        // Request code 0 is shared, but intents with different data URIs do not match, so each URL
        // gets its own pending intent; FLAG_ONE_SHOT lets it be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notifyIntent, PendingIntent.FLAG_ONE_SHOT);

        // Builds an android.resource URI that points to the bundled raw sound so the notification
        // plays it.
        Uri notificationSound = Uri.parse("android.resource://" + getBaseContext()
                .getPackageName() + "/" + R.raw.notification_sound);

        // Posts on the "general" channel, which must exist on Android 8 and later for the
        // notification to appear.
        NotificationCompat.Builder mNotifyBuilder =
                new NotificationCompat.Builder(this, "general");

        mNotifyBuilder.setSmallIcon(R.drawable.ic_status_bar)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(message)
                .setSound(notificationSound);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);

        mNotifyBuilder.setStyle(bigTextStyle);
        mNotifyBuilder.setContentIntent(pendingIntent);
        mNotifyBuilder.setColor(ContextCompat.getColor(this, R.color.main));
        mNotifyBuilder.setPriority(Notification.PRIORITY_HIGH);

        if (icon != null) {
            mNotifyBuilder.setLargeIcon(icon);
        }

        // A picture replaces the big-text style set above, so the expanded view shows the image
        // instead of the full message.
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            mNotifyBuilder.setStyle(bigPictureStyle);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The guid is the tag and the id is fixed at 0, so a message with the same guid replaces
        // the earlier notification and different guids stack.
        notificationManager.notify(guid, 0, mNotifyBuilder.build());
    }
}
