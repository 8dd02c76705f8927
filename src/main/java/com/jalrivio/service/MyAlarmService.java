/*
 * Shows the daily reminder notification when the service is started and the stored DAILY_REMINDER
 * flag is on. onStart reads the flag and the message text from SessionManager, then passes the
 * text and the app name to sendNotification. On Android 8.0 and later, sendNotification builds the
 * notification through a channel; on older versions it sets everything on the builder. A new
 * SessionManager is made on every start, and tapping the notification opens SplashActivity.
 */
package com.jalrivio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.jalrivio.R;
import com.jalrivio.ui.SplashActivity;
import com.jalrivio.utils.SessionManager;

import java.util.HashMap;
import java.util.Random;

public class MyAlarmService extends Service {


    /**
     * Recreated from the application context on every start, so nothing carries over between
     * starts.
     */
    SessionManager sessionManager;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null makes this a start-only service; clients cannot bind to it.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Context context=getApplicationContext();
         sessionManager = new SessionManager(context);
        if (sessionManager.getBoolen("DAILY_REMINDER")) {
            // Below API 21 the reminder is skipped, so nothing is shown even when the flag is on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                HashMap<String, String> allConstant = sessionManager.getAllConstantHashMapValue();
                // The body comes from the stored constants map under notification_text; the title
                // is always the app name.
                sendNotification(context, allConstant.get("notification_text"), context.getString(R.string.app_name));
            }
        }
    }

    private void sendNotification(Context context, String messageBody, String strAppname) {
        Log.e("Notification", messageBody);
        Intent intent = new Intent(context, SplashActivity.class);
        Random random = new Random();
        // nextInt(8999) yields 0 to 8998, so m lands in 1000 to 9998; a draw of 4321 gives 5321.
        // The same m serves as the PendingIntent request code and the notification id, so
        // successive reminders usually appear as separate entries instead of replacing one
        // another.
        int m = random.nextInt(8999) + 1000;
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, which matches an auto-cancelled
        // notification that is tapped at most once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, m, intent, PendingIntent.FLAG_ONE_SHOT);
        Notification noti = null;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so sound, lights and vibration go on the
        // channel here and on the builder in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("Oreo Up", "true");
            Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689472");
            String channelId = "PRIMARY_CHANNEL";
            String channelDescription = context.getString(R.string.noti_channel_default);
            // Creating a channel whose id already exists does not reset its sound or importance;
            // the system keeps the first settings and updates only name and description, so later
            // edits to these lines do not reach installs that already have the channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(defaultSoundUri, audioAttributes);

            manager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setContentIntent(pendingIntent)
                    .setTicker(messageBody)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setContentText(messageBody)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_husband_notification))
                    .setSmallIcon(R.drawable.icon_husband_notification)
                    .setContentTitle(strAppname)
                    .setContentText(messageBody)
                    .setCategory(Notification.CATEGORY_MESSAGE);


            noti = notificationBuilder.build();

        } else {
            Log.e("Oreo Up", "false");
            Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689472");
            // Pre-Oreo path: the one-argument builder has no channel, so the builder's priority
            // and sound decide how the notification alerts.
            noti = new NotificationCompat.Builder(context).setContentIntent(pendingIntent)
                    .setTicker(messageBody)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentText(messageBody)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_husband_notification))
                    .setSmallIcon(R.drawable.icon_husband_notification)
                    .setContentTitle(strAppname)
                    .setContentText(messageBody)
                    .setCategory(Notification.CATEGORY_MESSAGE).build();

        }
        noti.flags = Notification.FLAG_ONGOING_EVENT;
        noti.flags = Notification.FLAG_AUTO_CANCEL;
        // Posting under the random id m means a later reminder that draws the same id replaces
        // this one; with about nine thousand ids that is rare but possible.
        manager.notify(m, noti);

    }
}
