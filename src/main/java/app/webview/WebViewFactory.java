package app.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import checks.Checks;

import lambdas.ArityLambda;

import ro.n_ymulticolor.MainActivity;

import shared.StateHolder;

import ui.wrappers.SingleArgFunction;

/**
 * Builds the WebView, wires its clients and starts loading url.
 */
public final class WebViewFactory extends ArityLambda implements SingleArgFunction {
    public final SingleArgFunction content;
    public final String url;
    public final MainActivity activity;
    public final StateHolder scope;

    public WebViewFactory( SingleArgFunction content, String url, MainActivity activity, StateHolder scope) {
        super(1);
        this.content = content;
        this.url = url;
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object ctx) {
        WebViewClient client;
        Context context = (Context)ctx;
        Checks.checkParameter(context, "context");

        WebView web = new WebView(context);
        // -1 is MATCH_PARENT, so the view fills its parent in both width and height.
        web.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        web.getSettings().setJavaScriptEnabled(true);

        client = (new WebViewNavigationClient());
        web.setWebViewClient(client);

        WebChromeClient chromeClient = new ChromeClient(this.activity, (StateHolder)this.scope);
        web.setWebChromeClient(chromeClient);
        // The hook runs after the clients are set, so it can replace them, and before the first
        // load.
        this.content.invoke(web); // let the caller configure the view
        web.loadUrl(this.url);
        return web;
    }
}
