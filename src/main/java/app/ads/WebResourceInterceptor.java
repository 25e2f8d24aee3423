/*
 * Adapts the WebView request-object intercept callback to the base class's URL-and-headers
 * handler, for Lollipop and later.
 */
package app.ads;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class WebResourceInterceptor extends BaseWebResourceInterceptor {
    public WebResourceInterceptor(RequestContext requestContext, ConfigSource configSource, boolean flag) {
        super(requestContext, configSource, flag);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request or URL returns null, which lets the WebView load the resource itself.
        if (webResourceRequest == null || webResourceRequest.getUrl() == null) {
            return null;
        }
        return handleRequest(webView, webResourceRequest.getUrl().toString(), webResourceRequest.getRequestHeaders());
    }
}
