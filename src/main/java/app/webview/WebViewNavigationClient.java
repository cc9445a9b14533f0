package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import checks.Checks;

public final class WebViewNavigationClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Checks.checkParameter(request, "request");
        String url = request.getUrl().toString();
        if (webView != null) {
            webView.loadUrl(url);
        }
        return true;
    }
}
