/*
 * Supplies a one-argument callback that takes a WebView, only checks the parameter and returns
 * NoResult. The shared instance acts as a configurer that changes nothing.
 */
package app.webview;

import android.webkit.WebView;

import checks.Checks;

import core.NoResult;

import lambdas.ArityLambda;

import ui.wrappers.SingleArgFunction;

public final class BlankWebViewInit extends ArityLambda implements SingleArgFunction {
    public final static BlankWebViewInit instance = new BlankWebViewInit();
    public BlankWebViewInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        WebView webView = (WebView) obj;
        Checks.checkParameter( webView, "webView");
        return NoResult.instance;
    }
}
