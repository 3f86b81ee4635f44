/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * SplashActivity when tapped. onMessageReceived takes the title, body and click URL from the data
 * map if it has entries, otherwise from the notification part, and hands them to sendNotification.
 * sendNotification reads and bumps a counter kept in shared preferences, uses it as the
 * notification id, and on Android O and newer makes sure channel "001" exists before posting.
 */
package kr.co.renberel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

// fcm 서비스 클래스

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The data payload wins: a message carrying both parts uses only the data keys "title",
     * "message" and "action_url", and a missing key is passed on as null.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d( "ContentValues", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d( "ContentValues", "Message data payload: " + remoteMessage.getData());

            /**FCM 알림 MessageData**/
            Map<String, String> fcmMessageData =  remoteMessage.getData();

            sendNotification(fcmMessageData.get("title"), fcmMessageData.get("message"), fcmMessageData.get("action_url"));
        }else if (remoteMessage.getNotification() != null) {
            Log.d( "ContentValues", "notification Message : " + remoteMessage.getNotification().getBody());
            RemoteMessage.Notification fcmNoti = remoteMessage.getNotification();
            // The click action fills the URL slot, so SplashActivity receives it under the same
            // extra key as a data-path URL.
            sendNotification(fcmNoti.getTitle(), fcmNoti.getBody(), fcmNoti.getClickAction());
        }
    }
    private void handleNow() {
        Log.d( "ContentValues" , "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param title         FCM message title received.
     * @param messageBody FCM message body received.
     * @param actionUrl   URL passed to the opened activity, if any.
     */
    private void sendNotification(String title, String messageBody, String actionUrl) {
        Intent intent = null;
        // A null or empty URL takes the else branch, so SplashActivity then gets no click-action
        // extra at all.
        if(actionUrl != null && !actionUrl.isEmpty()){
            intent = new Intent(MyFirebaseMessagingService.this, SplashActivity.class);
            intent.putExtra(Props.fcm_data_click_action, actionUrl);
        }else {
            intent = new Intent(MyFirebaseMessagingService.this, SplashActivity.class);
        }
        // CLEAR_TASK only works together with NEW_TASK, so a tap starts SplashActivity in a fresh
        // task with earlier activities cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 알림마다 다른 id를 쓰도록 저장된 카운터를 사용하고 1 증가시킴
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name),MODE_PRIVATE);
        int notiCnt = prefs.getInt("notiCnt", 0);
        // commit writes synchronously, so the next message already reads the bumped value: the
        // first message gets 0, the next one 1.
        prefs.edit().putInt("notiCnt", notiCnt + 1).commit();
        // The notification ID is the request code, so each notification keeps its own
        // PendingIntent and opens with its own action URL.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, notiCnt, intent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(MyFirebaseMessagingService.this, "001")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setVibrate(new long[0])
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setSound(defaultUri)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("123",Build.VERSION.SDK_INT+"");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when missing, so later calls leave an existing channel
            // as it is.
            if(notificationManager.getNotificationChannel("001") == null){
                String CHANNEL_NAME = getString(R.string.app_name)+" 알림";
                NotificationChannel channel = new NotificationChannel("001", CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Posting under notiCnt adds a new notification for every message instead of replacing the
        // previous one.
        notificationManager.notify(notiCnt, notificationBuilder.build());



    }
}
