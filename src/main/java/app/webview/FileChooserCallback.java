/*
 * Hands a file-chooser result to the WebView callback stored on the activity. A non-null Uri with
 * a pending callback is sent as a one-element array. A null result sends null to a pending
 * callback. The stored callback is cleared on every path, so each one is answered at most once.
 */
package app.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultCallback;

import checks.Checks;

import core.NoResult;

import ro.n_ymulticolor.MainActivity;

public final class FileChooserCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public FileChooserCallback(MainActivity activity) { this.activity = activity;}

    public final void onActivityResult(Object actresult) {
        Uri result = (Uri)actresult;
        Checks.checkParameter(activity, "this$0");
        if(result != null){
            NoResult unit = null;
            ValueCallback filepathcallback = activity.filePathCallback;
            if (filepathcallback != null) {
                filepathcallback.onReceiveValue(new Uri[]{result});
                unit = NoResult.instance;
            }
            // The early return happens only when a Uri was actually delivered; otherwise the
            // fallback below sends null.
            if (unit != null) {
                activity.filePathCallback = null;
                return;
            }
        }
        ValueCallback filepathcallback = activity.filePathCallback;
        if (filepathcallback != null) {
            filepathcallback.onReceiveValue(null);
        }
        activity.filePathCallback = null;
    }
}
