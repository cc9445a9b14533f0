/*
 * Connects WebView chrome events to the activity. Page-load progress is written into a shared
 * MutableValue as a fraction. A file-chooser request is stored on the activity and launched
 * through its contentChooserLauncher by way of the launcher's ActivityResultRegistry.
 */
package app.webview;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

import checks.Checks;

import contracts.ResultContract;

import ro.n_ymulticolor.MainActivity;

import runtime.MutableValue;

import shared.StateHolder;

public final class ChromeClient extends WebChromeClient {
    public final MainActivity activity;
    public final StateHolder scope;

    public ChromeClient(MainActivity activity, StateHolder scope) {
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        MutableValue state = (MutableValue) this.scope;
        // Progress arrives as 0 to 100, and dividing by 100f maps it to 0.0 to 1.0; 45, for
        // example, becomes 0.45.
        state.set(newProgress / 100f);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        Checks.checkParameter( filePathCallback, "filePathCallback");
        Checks.checkParameter(fileChooserParams, "fileChooserParams");
        // Storing the callback first lets FileChooserCallback, which reads this field, answer the
        // page; a callback still pending is overwritten.
        activity.filePathCallback = filePathCallback;
        ActivityResultLauncher contentChooserLauncher = activity.contentChooserLauncher;
        if(contentChooserLauncher != null) {
            ActivityResultRegistry registry = contentChooserLauncher.registry;
            String launchKey = contentChooserLauncher.key;
            // The launcher's key must already have a request code in the registry; an unregistered
            // key throws before anything is launched.
            Integer requestCode = registry.keyToRequestCode.get(launchKey);
            ResultContract contract = contentChooserLauncher.contract;
            if (requestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                        + contract
                        + " and input */*. You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            // The key is marked as launched before onLaunch and unmarked if onLaunch throws, so a
            // failed launch leaves no stale entry.
            registry.launchedKeys.add(launchKey);
            try {
                registry.onLaunch(requestCode, contract);
            } catch (Exception e) {
                registry.launchedKeys.remove(launchKey);
                throw e;
            }
        } else {
            Checks.throwUninitialized("contentChooserLauncher");
            throw null;
        }
        // Returning true tells WebView that the app handles the chooser and will answer the
        // callback.
        return true;
    }
}
