/*
 * Checks that WebResourceInterceptor's request-based shouldInterceptRequest answers as a plain
 * WebViewClient does for the request's URL, and returns null when the request or its URL is null.
 * A recording request lists which of its getters are read, in order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebResourceInterceptorTest {
    /**
     * Shared by every request made in one test, so each later read appends to the same list.
     */
    List<String> read = new ArrayList<>();

    WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { read.add("url"); return url == null ? null : Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { read.add("headers"); return Collections.emptyMap(); }
        };
    }

    @SuppressWarnings("deprecation")
    @Test
    public void handsARequestsUrlOnAndSkipsMissingOnes() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        WebResourceInterceptor interceptor = new WebResourceInterceptor(null, null, false);
        String url = "https://example.com/ad.js";
        assertEquals(new WebViewClient().shouldInterceptRequest(view, url), interceptor.shouldInterceptRequest(view, request(url)));
        // For the one real request, the URL is read twice and then the headers once. The list is
        // checked before the null-URL request, whose own reads would otherwise be counted.
        assertEquals(List.of("url", "url", "headers"), read);
        assertNull(interceptor.shouldInterceptRequest(view, request(null)));
        assertNull(interceptor.shouldInterceptRequest(view, (WebResourceRequest) null));
    }
}
