/*
 * Tests the composition runtime without an activity: a ComposerState over a plain FrameLayout
 * composes content, and each check reads values back through the shared seen slot. The first test
 * covers what DefaultProviders returns for each kind, and what consume gives for locals with and
 * without a default. The second covers ComposeLambda's modes: providing values, merging a text
 * style over a type scale, composing under an owner view, composing saved content by key, and
 * drawing through a modifier.
 */
package ui.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Choreographer;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals;
import androidx.compose.ui.platform.AndroidUiDispatcher;

import draw.DrawReceiver;

import functions.Fn1;
import functions.Fn2;

import graphics.ColorValue;

import holders.SaveableHolder;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import layout.SizeModifiers;

import material.ColorPalette;
import material.TextStyles;
import material.TypeScale;

import nodes.TreeNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.Registry;

import runtime.ComposerState;
import runtime.LooperClock;
import runtime.ProvidedEntry;
import runtime.ProvidableLocal;

import values.TextAppearance;

@RunWith(RobolectricTestRunner.class)
public class ComposeRuntimeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout root = new FrameLayout(context);
    private final ComposerState composer = new ComposerState(context, root);
    /**
     * One slot that each reading lambda writes, so a test can see what its content consumed.
     */
    private final Object[] seen = new Object[1];

    private Fn2 reading(ProvidableLocal local) {
        // Returns a composable body that stores whatever the local holds at the point where the
        // body runs.
        return (c, changed) -> seen[0] = ((ComposerState) c).consume(local);
    }

    @Test
    public void defaultsByKind() {
        ColorPalette palette = (ColorPalette) DefaultProviders.COLOR_SCHEME.invoke();
        // All 24 colours of the default scheme differ from each other.
        assertEquals(24, Arrays.stream(palette.colors).distinct().count());
        assertEquals(ColorValue.DEFAULT_VALUE, ((ColorValue) DefaultProviders.COLOR.invoke()).value);
        assertEquals(16f, ((TypeScale) DefaultProviders.TYPE_SCALE.invoke()).defaultStyle.fontSize, 0f);
        // Kind 9 gives the shared looper clock; kinds 10 to 19 give null.
        assertSame(LooperClock.INSTANCE, new DefaultProviders(9).invoke());
        for (int kind = 10; kind < 20; kind++) {
            assertNull(new DefaultProviders(kind).invoke());
        }
        assertTrue(((TreeNode) new DefaultProviders(20).invoke()).virtual);
        assertEquals(3, ((TreeNode) DefaultProviders.NODE.invoke()).id);
        LinkedHashMap map = (LinkedHashMap) DefaultProviders.LINKED_MAP.invoke();
        assertTrue(map.isEmpty());
        // LINKED_MAP builds a new empty map on every call.
        assertNotSame(map, DefaultProviders.LINKED_MAP.invoke());

        // LocalContext has no default, so reading it with no owner fails with a message naming it.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> composer.consume(AndroidCompositionLocals.context));
        assertTrue(e.getMessage().contains("LocalContext"));
        // A local with a default returns that default when nothing provides it.
        assertSame(Registry.firstDefault, composer.consume(ProviderHolder.defaultProvider));

        List mainContext = (List) DefaultProviders.MAIN_CONTEXT.invoke();
        assertSame(Choreographer.getInstance(), ((AndroidUiDispatcher) mainContext.get(0)).choreographer);
    }

    @Test
    public void modesComposeTheirContent() {
        ProvidedEntry[] entries = {ProviderHolder.defaultProvider.provides("mine")};
        new ComposeLambda(0, 3, entries, reading(ProviderHolder.defaultProvider)).invoke(composer, 0);
        assertEquals("mine", seen[0]);
        // The provided value is seen only inside mode 3's content; outside it, the default is read
        // again.
        assertSame(Registry.firstDefault, composer.consume(ProviderHolder.defaultProvider));
        // Providing leaves the entry's own value unchanged.
        assertEquals("mine", entries[0].value);

        // Mode 2 inside mode 1: the given colour merges over the type scale's default size.
        TextAppearance red = new TextAppearance(0f, 0xFFFF0000L);
        new ComposeLambda(0, 1, new TypeScale(null, 1), new ComposeLambda(0, 2, red, reading(TextStyles.local)))
                .invoke(composer, 0);
        // The given size of 0 leaves the scale's 16 in place, while the given colour replaces the
        // default.
        assertEquals(16f, ((TextAppearance) seen[0]).fontSize, 0f);
        assertEquals(0xFFFF0000L, ((TextAppearance) seen[0]).color);

        AndroidComposeView owner = new AndroidComposeView(context);
        // Mode 5 with an owner makes LocalContext readable as the owner's context.
        new ComposeLambda(0, 5, owner, reading(AndroidCompositionLocals.context)).invoke(composer, 0);
        assertSame(context, seen[0]);

        SaveableHolder holder = new SaveableHolder();
        holder.contents.put("page", reading(AndroidCompositionLocals.context));
        seen[0] = null;
        // Mode 4 looks up "page" in the holder and composes the body stored there, still under the
        // owner.
        new ComposeLambda(0, 5, owner, (Fn2) (c, changed) -> new ComposeLambda(0, 4, holder, "page").invoke(c, changed))
                .invoke(composer, 0);
        assertSame(context, seen[0]);

        Fn1 onDraw = receiver -> seen[0] = ((DrawReceiver) receiver).canvas;
        // Mode 0 with the fill-max modifier adds a view whose draw passes its canvas to onDraw.
        new ComposeLambda(0, 0, SizeModifiers.fillMax, onDraw).invoke(composer, 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        root.getChildAt(0).draw(canvas);
        assertSame(canvas, seen[0]);
        // Fill-max sets the added view's height to MATCH_PARENT, which is -1.
        assertEquals(-1, root.getChildAt(0).getLayoutParams().height);
    }
}
