package kr.co.renberel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
