/*
 * Decides where the page's links open: network URLs load in the same WebView, and other URIs go
 * out as an ACTION_VIEW intent.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import checks.Checks;

public final class WebViewNavigationClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Checks.checkParameter(request, "request");
        Uri uri = request.getUrl();
        String url = uri.toString();
        // With a null view nothing is loaded, yet true is still returned.
        if (webView != null) {
            // Web links stay in the view; other schemes (tel:, mailto:, app links) go to an app.
            if (URLUtil.isNetworkUrl(url)) {
                webView.loadUrl(url);
            } else try {
                // If no activity handles the URI, the exception is swallowed and the tap does
                // nothing.
                webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
            }
        }
        // Returning true always cancels WebView's own load; network URLs are loaded explicitly
        // above instead.
        return true;
    }
}
