/*
 * A one-argument lambda that receives the new WebView and passes it unchanged to
 * BlankWebViewInit.instance, returning that call's result; index and activity are stored but
 * invoke never reads them.
 */
package shared;

import app.webview.BlankWebViewInit;

import lambdas.ArityLambda;

import ro.n_ymulticolor.MainActivity;

import ui.wrappers.SingleArgFunction;

/**
 * The hook that gets the new WebView before its first load. The activity asks for no change to the
 * view, so it does what the blank hook does.
 */
public final class IndexedCallback extends ArityLambda implements SingleArgFunction {
    public final int index;
    public final MainActivity activity;

    public IndexedCallback(int index, MainActivity activity) {
        // Arity 1: invoke takes the WebView alone.
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object webView) {
        return BlankWebViewInit.instance.invoke(webView);
    }
}
