/*
 * Helpers for the composed screen. webScreen builds the page's views directly into the composer's
 * parent: a vertical LinearLayout holding a horizontal ProgressBar and, below it, a ViewHolder
 * wrapping the WebView that WebViewFactory creates. A single MutableValue carries the page's load
 * progress from the factory's web view to the bar through an observer that recomputes the bar on
 * every change. The remaining helpers are thin passes to ComposableBlock, to the composer's
 * provide, to a node's children and to the platform trace flag.
 */
package util;

import android.content.Context;
import android.os.Trace;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.AndroidCompositionLocals;

import app.webview.BlankWebViewInit;
import app.webview.WebViewFactory;

import composable.ComposableBlock;

import functions.Fn2;

import graphics.OutlineShape;

import interop.ViewHolder;

import modifiers.ModifierNode;

import ranges.ValueRange;

import ro.n_ymulticolor.MainActivity;

import runtime.ComposeScope;
import runtime.ComposerState;
import runtime.LocalBinding;
import runtime.MutableValue;

import semantics.RangeInfo;
import semantics.SemanticsConfig;
import semantics.SemanticsKeys;

import shared.IndexedCallback;

import ui.wrappers.SemanticsRangeLambda;

import vectors.ArrayVector;

public final class Utils {
    public static final OutlineShape defaultShape = new OutlineShape();

    /**
     * The shop screen: a load progress indicator above the page's WebView.
     */
    public static void webScreen(String url, IndexedCallback hook, MainActivity activity, ComposeScope composer, int changed) {
        ComposerState state = (ComposerState) composer;
        Context context = (Context) state.consume(AndroidCompositionLocals.context);
        // Starts at 0, so the bar begins empty; the same object goes to WebViewFactory, whose
        // chrome client writes the page progress into it.
        MutableValue progress = new MutableValue(0f);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // -1 for both sizes is MATCH_PARENT, so the column fills the parent.
        state.parent.addView(column, -1, -1);
        ProgressBar indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        // Width -1 fills the column's width; height -2 is WRAP_CONTENT.
        column.addView(indicator, new LinearLayout.LayoutParams(-1, -2));
        // The indicator shows the value the progress semantics store, clamped into 0..1, again on
        // every change of the state.
        progress.observe(() -> {
            SemanticsConfig config = new SemanticsConfig();
            // For example, a stored 0.45 gives round(45.0) = 45; 1.5 is clamped to 1 and gives
            // 100, and -0.2 is clamped to 0 and gives 0.
            new SemanticsRangeLambda(progress.value, new ValueRange(0f, 1f), 0).invoke(config);
            indicator.setProgress(Math.round(((RangeInfo) config.props.get(SemanticsKeys.PROGRESS_RANGE)).current * 100));
        });
        ViewHolder holder = new ViewHolder(context);
        View webView = (View) new WebViewFactory(hook, url, activity, progress).invoke(context);
        // The blank initialization is applied to the created view before the holder takes it.
        BlankWebViewInit.instance.invoke(webView);
        holder.setView$ui_release(webView);
        // Height 0 with weight 1 gives the WebView all of the height that the bar leaves free.
        column.addView(holder, new LinearLayout.LayoutParams(-1, 0, 1f));
    }

    public static ComposableBlock composableLambda(ComposeScope composer, int key, Fn2 block) {
        // composer is not used; the block is identified only by key and wraps block.
        return new ComposableBlock(key, block);
    }

    public static void provideLocals(LocalBinding[] values, ComposableBlock content, ComposerState composer, int changed) {
        composer.provide(values, content, changed);
    }

    // Pushes the heads of the node's child layouts.
    public static void addChildren(ArrayVector vector, ModifierNode node) {
        // Heads are appended in the order of node.children.
        for (ModifierNode head : node.children) {
            vector.add(head);
        }
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }
}
