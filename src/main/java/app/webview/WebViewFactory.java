/*
 * Creates the WebView for a given Context, with a full-size layout, JavaScript turned on,
 * WebViewNavigationClient for link handling and a ChromeClient wired to the activity and the
 * progress state. The caller's content function runs on the view before loadUrl.
 */
package app.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import checks.Checks;

import lambdas.ArityLambda;

import ro.n_ymulticolor.MainActivity;

import shared.StateHolder;

import ui.wrappers.SingleArgFunction;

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
        Context context = (Context)ctx;
        Checks.checkParameter(context, "context");

        WebView web = new WebView(context);
        web.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        web.getSettings().setJavaScriptEnabled(true);

        web.setWebViewClient(new WebViewNavigationClient());

        web.setWebChromeClient(new ChromeClient(this.activity, this.scope));
        this.content.invoke(web); // let the caller configure the view
        // Loading comes last, so both clients and the caller's settings are in place when the
        // first page starts.
        web.loadUrl(this.url);
        return web;
    }
}
