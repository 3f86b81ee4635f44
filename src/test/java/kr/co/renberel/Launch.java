package kr.co.renberel;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * The start (README): plays the phone's part for `mvn test -Dtest=Launch`. Given -Dpush.KEY=VALUE
 * properties it first delivers one push message with those extras and taps its notification;
 * otherwise it launches the app from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = property.getKey().toString();
            if (key.startsWith("push.")) {
                push.putExtra(key.substring("push.".length()), property.getValue().toString());
            }
        }
        Intent start;
        if (push.getExtras() != null) {
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            StatusBarNotification newest = null;
            for (StatusBarNotification posted : manager.getActiveNotifications()) {
                Notification notification = posted.getNotification();
                System.out.println("notification " + posted.getId() + ": "
                        + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
                if (newest == null || posted.getId() > newest.getId()) {
                    newest = posted;
                }
            }
            System.out.println("tapping notification " + newest.getId());
            newest.getNotification().contentIntent.send();
            start = shadowOf(app).getNextStartedActivity();
        } else {
            start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        while (start != null) {
            System.out.println("starting " + start.getComponent().getShortClassName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start)
                    .setup().get();
            if (activity instanceof MainActivity) {
                WebView webView = activity.findViewById(R.id.webview);
                System.out.println("web view loaded " + shadowOf(webView).getLastLoadedUrl());
                System.out.println("user agent " + webView.getSettings().getUserAgentString());
                return;
            }
            ShadowLooper.idleMainLooper(Props.SplashTimeMillis, MILLISECONDS);
            System.out.println(start.getComponent().getShortClassName() + " finishing: " + activity.isFinishing());
            start = shadowOf(activity).getNextStartedActivity();
        }
    }
}
