/*
 * Launches MainActivity under Robolectric and finds the composed views by position: the compose
 * view's first child is the surface, and the column inside it holds the progress bar and a
 * ViewHolder with the WebView. The tests then check the first load, link handling, the surface's
 * colours, progress clamping and the file chooser's round trip. The chooser tests drive the real
 * ChromeClient and the activity's own launcher, so each result travels through onActivityResult
 * and the activity's result registry before it reaches the page's callback.
 */
package ro.n_ymulticolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.platform.AndroidComposeView;

import app.webview.ChromeClient;
import app.webview.ComposeContentSlot;
import app.webview.WebViewNavigationClient;

import contracts.ResultContract;

import functions.Fn2;

import graphics.ColorValue;

import interop.ViewHolder;

import java.util.ArrayList;
import java.util.Map;

import material.ColorPalette;
import material.ColorSchemes;
import material.ContentColorLocal;
import material.ThemeLocals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ranges.ValueRange;

import runtime.ComposerState;
import runtime.MutableValue;
import runtime.ProvidedEntry;

import semantics.SemanticsConfig;

import ui.wrappers.ComposeLambda;
import ui.wrappers.DefaultProviders;
import ui.wrappers.SemanticsRangeLambda;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The default light scheme, which the surface uses when the system is not in night mode.
     */
    private final ColorPalette light = (ColorPalette) DefaultProviders.COLOR_SCHEME.invoke();
    private MainActivity activity;
    private FrameLayout surface;
    private ProgressBar indicator;
    private WebView webView;
    private ChromeClient chrome;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The surface is the AndroidComposeView's first child; the column inside it was added by
        // Utils.webScreen.
        surface = (FrameLayout) ((AndroidComposeView) content.getChildAt(0)).getChildAt(0);
        ViewGroup column = (ViewGroup) surface.getChildAt(0);
        indicator = (ProgressBar) column.getChildAt(0);
        webView = (WebView) ((ViewHolder) column.getChildAt(1)).getView();
        chrome = (ChromeClient) webView.getWebChromeClient();
    }

    @Test
    public void launchShowsTheShopPageAndKeepsLinksInTheWebView() {
        assertEquals(-1, surface.getLayoutParams().width);
        // The palette's long colour is narrowed to an int so that it can be compared with the
        // drawable's colour.
        assertEquals((int) light.background(), ((ColorDrawable) surface.getBackground()).getColor());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertSame(activity, chrome.activity);
        assertEquals("https://shop.example/", shadowOf(webView).getLastLoadedUrl());

        WebViewNavigationClient client = (WebViewNavigationClient) webView.getWebViewClient();
        // Returning true means the client handled the link itself; the next assertion shows that
        // it loaded the link into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://shop.example/cart"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        assertEquals("https://shop.example/cart", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void surfaceContentColourIsTheFirstPaletteColourMatchingTheSurface() {
        assertEquals(light.onBackground(), contentColourInSurface(light));
        // A background equal to primary: onPrimary wins over onBackground.
        assertEquals(light.onPrimary(), contentColourInSurface(withBackground(light.primary())));
    }

    private static ColorPalette withBackground(long background) {
        // Builds a palette whose background is the given colour; every other colour argument is 0.
        return ColorSchemes.create(background, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, ~1);
    }

    // The content colour as the surface's container sees it when it is added.
    private long contentColourInSurface(ColorPalette palette) {
        long[] seen = new long[1];
        ComposerState[] composer = new ComposerState[1];
        // The hook reads the content colour at the moment the surface adds its child, while the
        // provided palette is still in scope.
        FrameLayout root = new FrameLayout(activity) {
            @Override
            public void onViewAdded(View child) {
                seen[0] = ((ColorValue) composer[0].consume(ContentColorLocal.local)).value;
            }
        };
        // Held in arrays so that the anonymous view and the lambda can reach the composer built
        // after them.
        composer[0] = new ComposerState(activity, root);
        Fn2 themed = (c, changed) -> {
            composer[0].provide(new ProvidedEntry[]{ThemeLocals.colors.provides(palette)}, new ComposeContentSlot(activity, 1), 0);
            return null;
        };
        // Mode 5 with a fresh compose view as owner, as in MainActivity, runs themed inside the
        // owner's locals.
        new ComposeLambda(0, 5, new AndroidComposeView(activity), themed).invoke(composer[0], 0);
        return seen[0];
    }

    @Test
    public void pageProgressIsShownClampedIntoItsRange() {
        assertEquals(0, indicator.getProgress());
        // The chrome client reports page progress as a percent, so 45 shows as 45.
        chrome.onProgressChanged(webView, 45);
        assertEquals(45, indicator.getProgress());
        chrome.onProgressChanged(webView, 100);
        assertEquals(100, indicator.getProgress());
        ((MutableValue) chrome.scope).set(-0.2f);
        // The set above writes the shared value directly: -0.2 is clamped to 0 before the multiply
        // by 100, and 1.5 below is clamped to 1.
        assertEquals(0, indicator.getProgress());
        ((MutableValue) chrome.scope).set(1.5f);
        assertEquals(100, indicator.getProgress());

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new SemanticsRangeLambda(0.5f, new ValueRange(1f, 0f), 0).invoke(new SemanticsConfig()));
        assertEquals("Cannot coerce value to an empty range: 1.0..0.0.", e.getMessage());
    }

    @Test
    public void pickedFileGoesToThePageOnce() {
        ArrayList<Object> answers = new ArrayList<>();
        // Returning true tells the WebView that the chooser will answer through the callback.
        assertTrue(chrome.onShowFileChooser(webView, answers::add, new Params()));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("*/*", chooser.getType());

        Uri picked = Uri.parse("content://files/photo.jpg");
        // The result goes through the activity, so it reaches the registry's dispatchResult and
        // then the launcher's callback.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{picked}, (Uri[]) answers.get(0));
        // The callback is cleared after its one answer, so a later result cannot reach the page a
        // second time.
        assertNull(activity.filePathCallback);
    }

    @Test
    public void cancelledPickAnswersNullOnce() {
        ArrayList<Object> answers = new ArrayList<>();
        chrome.onShowFileChooser(webView, answers::add, new Params());
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick with no data still gives the page's callback exactly one answer: null.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void unregisteredLauncherFailsAndLeavesNothingInFlight() {
        // A launcher under a key the registry never registered replaces the real one.
        activity.contentChooserLauncher = new ActivityResultLauncher("unknown", new ResultContract(), activity.registry);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> chrome.onShowFileChooser(webView, value -> { }, new Params()));
        assertTrue(e.getMessage().startsWith("Attempting to launch an unregistered ActivityResultLauncher"));
        // The failed launch must not leave its key marked as launched.
        assertFalse(activity.registry.launchedKeys.contains("unknown"));
    }

    /**
     * Minimal params: open mode, no accept types, and no title, filename hint or intent of their
     * own.
     */
    private static final class Params extends WebChromeClient.FileChooserParams {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[0]; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return null; }
    }
}
