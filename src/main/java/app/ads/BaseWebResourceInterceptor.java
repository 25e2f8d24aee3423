// Stand-in for the ads SDK's web resource interceptor base; plain, not the SDK's code.
package app.ads;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.Map;

public class BaseWebResourceInterceptor extends WebViewClient {
    public BaseWebResourceInterceptor(RequestContext requestContext, ConfigSource configSource, boolean flag) {
    }

    // Not rebuilt: hands the URL on to WebViewClient's own handling.
    @SuppressWarnings("deprecation")
    public WebResourceResponse handleRequest(WebView webView, String url, Map<String, String> headers) {
        return super.shouldInterceptRequest(webView, url);
    }
}
