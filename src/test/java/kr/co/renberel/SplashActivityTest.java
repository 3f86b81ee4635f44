package kr.co.renberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the splash with {@code intent}, lets its time pass and returns the web view of the main screen it opens. */
    private WebView followSplash(Intent intent) {
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(created + Props.SplashTimeMillis - 1 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        return main.findViewById(R.id.webview);
    }

    @Test
    public void launcherOpensSplashThenMainScreenWithBaseUrl() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        WebView webView = followSplash(launch);
        assertEquals(Props.base_url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" " + Props.USER_AGENT));
        assertFalse(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "http://gw.company.example/link"));
    }

    @Test
    public void tappedNotificationOpensItsUrlOnTheMainScreen() throws Exception {
        MyFirebaseMessagingServiceTest.deliver("title", "T", "message", "M",
                "action_url", "http://gw.company.example/board/7");
        Intent opened = MyFirebaseMessagingServiceTest.tap(app.getSystemService(NotificationManager.class), 0);

        WebView webView = followSplash(opened);
        assertEquals("http://gw.company.example/board/7", shadowOf(webView).getLastLoadedUrl());
    }
}
