/*
 * Builds the activity's only screen. onCreate first creates an ActivityResultRegistry and
 * registers the file-chooser launcher with FileChooserCallback, then composes ComposeContentSlot
 * into a fresh AndroidComposeView that becomes the content view. Results of launched requests come
 * back through onActivityResult into that registry. The public fields are read from outside this
 * class: the page's chrome client holds this activity and uses the launcher and the file callback.
 */
package ro.n_ymulticolor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.ui.platform.AndroidComposeView;

import app.webview.ComposeContentSlot;
import app.webview.FileChooserCallback;

import contracts.ResultContract;

import runtime.ComposerState;

import ui.wrappers.ComposeLambda;

/**
 * The one screen: the themed shop page, composed into an AndroidComposeView. Files the page asks for
 * are picked through the activity-result registry.
 */
public class MainActivity extends Activity {
    public ValueCallback filePathCallback;
    public ActivityResultLauncher contentChooserLauncher;
    public ActivityResultRegistry registry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registry must exist before register is called, and the launcher is registered during
        // onCreate, before any page content exists that could ask for a file.
        registry = new ActivityResultRegistry(this);
        contentChooserLauncher = registry.register("content_chooser", new ResultContract(), new FileChooserCallback(this));
        AndroidComposeView view = new AndroidComposeView(this);
        setContentView(view);
        // Mode 5 of ComposeLambda composes the slot with the view as its owner, which makes the
        // owner's context readable inside the content.
        new ComposeLambda(0, 5, view, new ComposeContentSlot(this, 2)).invoke(new ComposerState(this, view), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // dispatchResult returns false for request codes this registry never launched; only those
        // fall through to the default handling.
        if (!registry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
