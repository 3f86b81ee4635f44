package kr.co.renberel;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = activity.findViewById(R.id.webview);

    @Test
    public void progressBarShowsOnlyWhileAPageLoads() {
        View progressBar = activity.findViewById(R.id.progressbar);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onPageStarted(webView, Props.base_url, null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        client.onPageFinished(webView, Props.base_url);
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void backAtRootClosesOnlyOnASecondPressWithinTwoSeconds() {
        activity.onBackPressed();
        assertEquals(Props.MainBackDoublePressOut_GuideString, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(2001, MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInTheWebViewHistoryFirst() {
        shadowOf(webView).pushEntryToHistory(Props.base_url);
        shadowOf(webView).pushEntryToHistory("http://gw.company.example/page2");
        activity.onBackPressed();

        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageAlertShowsInAppDialogAndButtonConfirmsIt() {
        boolean[] confirmed = new boolean[1];
        JsResult result = new JsResult(done -> confirmed[0] = done.getResult());

        assertTrue(shadowOf(webView).getWebChromeClient()
                .onJsAlert(webView, Props.base_url, "Saved", result));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Saved", ((TextView) dialog.findViewById(androidx.fragment.R.id.text)).getText().toString());
        Button button = dialog.findViewById(androidx.fragment.R.id.dialog_button);
        assertEquals("확인", button.getText().toString());

        button.performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void asksForNotificationPermissionOnlyWhenNotGranted() {
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
