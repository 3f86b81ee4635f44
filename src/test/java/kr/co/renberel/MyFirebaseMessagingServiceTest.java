package kr.co.renberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final NotificationManager manager =
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    /** Delivers one push message as the host does: a MESSAGING_EVENT intent with the given extras. */
    static void deliver(String... extras) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /** The activity intent that tapping notification {@code id} sends. */
    static Intent tap(NotificationManager manager, int id) throws Exception {
        shadowOf(manager).getNotification(id).contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void dataMessagesEachGetTheirOwnNotificationAndUrl() throws Exception {
        deliver("title", "First", "message", "First body", "action_url", "http://gw.company.example/1");
        deliver("title", "Second", "message", "Second body", "action_url", "http://gw.company.example/2");

        Notification first = shadowOf(manager).getNotification(0);
        assertEquals("First", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("First body", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Second", shadowOf(manager).getNotification(1).extras
                .getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("001", first.getChannelId());
        NotificationChannel channel = manager.getNotificationChannel("001");
        assertEquals("Sampleworks 알림", channel.getName().toString());

        Intent opened = tap(manager, 0);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://gw.company.example/1", opened.getStringExtra(Props.fcm_data_click_action));
        assertEquals("http://gw.company.example/2",
                tap(manager, 1).getStringExtra(Props.fcm_data_click_action));
    }

    @Test
    public void notificationBlockOpensItsClickAction() throws Exception {
        deliver("notification.title", "Notice", "notification.body", "Notice body",
                "notification.click_action", "http://gw.company.example/notice");

        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Notice", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Notice body", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("http://gw.company.example/notice",
                tap(manager, 0).getStringExtra(Props.fcm_data_click_action));
    }

    @Test
    public void dataWinsOverNotificationBlockAndNoUrlMeansNoExtra() throws Exception {
        deliver("title", "Data", "message", "Data body",
                "notification.title", "Block", "notification.click_action", "http://gw.company.example/b");

        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Data", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opened = tap(manager, 0);
        assertFalse(opened.hasExtra(Props.fcm_data_click_action));
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void channelKeepsItsFirstSettings() {
        deliver("title", "One", "message", "One");
        NotificationChannel channel = manager.getNotificationChannel("001");
        channel.setName("renamed");
        manager.createNotificationChannel(channel);
        deliver("title", "Two", "message", "Two");

        assertEquals("renamed", manager.getNotificationChannel("001").getName().toString());
    }
}
