/*
 * Exercises DispatchLambda, whose first constructor argument picks which behaviour invoke runs,
 * using the two captured values and the one argument passed to invoke. Each test covers one area:
 * drawing and placement (cases 1, 6, 7), cancellation clean-up (2, 3, 4, 8), touch filtering (9),
 * typeface resolution and caching (11, 12), and modifier update and view detach (13, 14). The
 * tests run under Robolectric, so Canvas, Handler, Looper and Typeface come from its shadows.
 * Main-looper work that a case posts runs only when a test idles that looper, which lets tests
 * check state both before and after the posted work.
 */
package ui.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import core.Resumable;

import defaults.DefaultTypefaceFactory;

import dispatch.HandlerDispatcher;

import fonts.AsyncTypefaceCache;
import fonts.DefaultFamily;
import fonts.FamilySpec;
import fonts.FontLoader;
import fonts.FontResolver;
import fonts.LoadedTypeface;
import fonts.NamedFamily;
import fonts.PlatformTypefaceAdapter;
import fonts.TypefaceCache;
import fonts.TypefaceQuery;
import fonts.Weight;

import graphics.DrawTarget;
import graphics.InsetNode;
import graphics.PlacedNode;

import input.TouchFilter;
import input.TouchInterceptor;

import interop.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import lambdas.Holder;

import layout.LayoutModifier;
import layout.MeasuredItem;
import layout.PlaceScope;

import modifiers.ModifierChain;

import nodes.LayoutDrawScope;
import nodes.NodeOwner;
import nodes.TreeNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTypeface.FontDesc;

import platform.TypefaceFactory;

import runtime.AwaitLatch;
import runtime.FrameAwaiter;
import runtime.FrameClockSource;
import runtime.RecomposeScheduler;
import runtime.SchedulerState;

@RunWith(RobolectricTestRunner.class)
public class DispatchLambdaTest {
    /**
     * The application context from Robolectric; the last test builds its views with it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns a drawable whose draw only appends the name to the log, so a test can check the
     * order of draws without reading pixels.
     */
    private static ColorDrawable logging(List<String> log, String name) {
        return new ColorDrawable() {
            @Override
            public void draw(Canvas canvas) {
                log.add(name);
            }
        };
    }

    @Test
    public void drawsContentThenTargetAndPlacesAtTheOffset() {
        List<String> log = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        DrawTarget target = new DrawTarget(logging(log, "target"));
        // The expected log shows that case 1 draws the scope's own content first and the captured
        // target after it.
        new DispatchLambda(1, target, "captured").invoke(new LayoutDrawScope(canvas, logging(log, "content")));
        assertEquals(List.of("content", "target"), log);

        MeasuredItem item = new MeasuredItem();
        PlacedNode placed = new PlacedNode();
        // Packs x = 7 into the high 32 bits and y = 9 into the low 32 bits; case 6 must unpack
        // both into the item.
        placed.placeOffset = (7L << 32) | 9L;
        new DispatchLambda(6, item, placed).invoke(new PlaceScope());
        assertEquals(7, item.x);
        assertEquals(9, item.y);
        InsetNode inset = new InsetNode();
        // Packs x = 3 and y = 0. Case 7 reuses the same item, so y changing from 9 to 0 shows that
        // both coordinates are written, not only the non-zero one.
        inset.placeOffset = 3L << 32;
        new DispatchLambda(7, item, inset).invoke(new PlaceScope());
        assertEquals(3, item.x);
        assertEquals(0, item.y);
    }

    @Test
    public void cancellationCleansUp() {
        FrameClockSource clock = new FrameClockSource();
        FrameAwaiter awaiter = new FrameAwaiter();
        clock.awaiters.add(awaiter);
        Holder ref = new Holder();
        // With an empty holder, case 2 throws IllegalStateException. Once the holder points at the
        // registered awaiter, the same call removes it from the clock's list.
        assertThrows(IllegalStateException.class, () -> new DispatchLambda(2, clock, ref).invoke(null));
        ref.value = awaiter;
        new DispatchLambda(2, clock, ref).invoke(null);
        assertTrue(clock.awaiters.isEmpty());

        AwaitLatch latch = new AwaitLatch();
        Resumable continuation = new Resumable();
        latch.awaiters.add(continuation);
        // Case 3 takes the captured continuation out of the latch's awaiters.
        new DispatchLambda(3, latch, continuation).invoke(null);
        assertTrue(latch.awaiters.isEmpty());

        RecomposeScheduler scheduler = new RecomposeScheduler();
        Exception original = new Exception("original");
        Exception later = new Exception("later");
        // The first call records the captured exception as the close cause and adds "later" as
        // suppressed. The second call, with a CancellationException, adds nothing, so the
        // suppressed list stays [later] and the state ends as ShutDown.
        new DispatchLambda(4, scheduler, original).invoke(later);
        new DispatchLambda(4, scheduler, original).invoke(new CancellationException());
        assertSame(original, scheduler.closeCause);
        assertEquals(List.of(later), List.of(original.getSuppressed()));
        assertEquals(SchedulerState.ShutDown, scheduler.stateFlow.value);

        boolean[] ran = new boolean[1];
        Runnable work = () -> ran[0] = true;
        HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
        dispatcher.handler.post(work);
        // Case 8 takes the already posted runnable off the handler before the looper idles, so the
        // work never runs.
        new DispatchLambda(8, dispatcher, work).invoke(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ran[0]);
    }

    @Test
    public void touchFilterModeIsSetByTheDownEventOnly() {
        TouchFilter filter = new TouchFilter();
        TouchInterceptor interceptor = new TouchInterceptor();
        List<Integer> forwarded = new ArrayList<>();
        boolean[] handled = {true};
        // Records each forwarded action (0 for down, 2 for move) and answers with the current
        // value of handled[0].
        interceptor.onTouchEvent = event -> forwarded.add(((MotionEvent) event).getActionMasked()) && handled[0];
        DispatchLambda dispatch = new DispatchLambda(9, filter, interceptor);
        // A handled down event sets the mode to 2.
        dispatch.invoke(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(2, filter.dispatchMode);
        handled[0] = false;
        // A move that is not handled leaves the mode at 2, because only a down event changes the
        // mode.
        dispatch.invoke(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        assertEquals(2, filter.dispatchMode);
        // A down event that is not handled sets the mode to 3. All three events still reach the
        // interceptor, as the final assertion shows.
        dispatch.invoke(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(3, filter.dispatchMode);
        assertEquals(List.of(0, 2, 0), forwarded);
    }

    /**
     * Builds a resolver whose platform adapter wraps a TypefaceFactory of the given variant. It
     * runs case 11 with an identity function and unwraps the typeface from the LoadedTypeface
     * result.
     */
    private Typeface resolve(int variant, FamilySpec family, int weight, int style) {
        FontResolver resolver = new FontResolver(new TypefaceCache(), new FontLoader(), new DefaultTypefaceFactory(),
                new PlatformTypefaceAdapter(new TypefaceFactory(variant)));
        TypefaceQuery query = new TypefaceQuery(family, new Weight(weight), style);
        return (Typeface) ((LoadedTypeface) new DispatchLambda(11, resolver, query).invoke((functions.Fn1) x -> x)).value;
    }

    @Test
    public void fontsResolveToTypefacesAndAreCached() {
        // Robolectric's typefaces describe themselves as family and style (the weight, for modern ones).
        assertEquals(new FontDesc(null, 300), shadowOf(resolve(1, new DefaultFamily(), 300, 1)).getFontDescription());
        // With variant 0, the result is described by its style: weight 700 is at least 600, so it
        // counts as bold, and style 1 is italic, giving BOLD_ITALIC.
        assertEquals(new FontDesc(null, Typeface.BOLD_ITALIC), shadowOf(resolve(0, new DefaultFamily(), 700, 1)).getFontDescription());
        // A named family at weight 900 resolves to "serif-black", while the same family at 400
        // keeps the plain name.
        assertEquals(new FontDesc("serif-black", 900), shadowOf(resolve(1, new NamedFamily("serif"), 900, 0)).getFontDescription());
        assertEquals(new FontDesc("serif", 400), shadowOf(resolve(1, new NamedFamily("serif"), 400, 0)).getFontDescription());
        // A family that is neither the default nor a named one fails with this exact message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> resolve(1, new FamilySpec() { }, 400, 0));
        assertEquals("Could not load font", e.getMessage());

        AsyncTypefaceCache cache = new AsyncTypefaceCache();
        TypefaceQuery query = new TypefaceQuery(new DefaultFamily(), new Weight(400), 0);
        LoadedTypeface loaded = new LoadedTypeface(Typeface.DEFAULT, true);
        // Case 12 stores a cacheable result under its query. A later result that is not cacheable
        // removes the entry again.
        new DispatchLambda(12, cache, query).invoke(loaded);
        assertSame(loaded, cache.resultCache.get(query));
        new DispatchLambda(12, cache, query).invoke(new LoadedTypeface(Typeface.DEFAULT, false));
        assertFalse(cache.resultCache.containsKey(query));
    }

    @Test
    public void modifierUpdateAndViewDetach() {
        TreeNode node = new TreeNode(false, 3);
        LayoutModifier size = new LayoutModifier(10, 20);
        ModifierChain stored = new LayoutModifier(-1, -1);
        // Case 13 gives the node a chain that holds the new size modifier first and the stored one
        // after it.
        new DispatchLambda(13, node, stored).invoke(size);
        assertEquals(List.of(size, stored), node.modifier.elements);

        AndroidComposeView owner = new AndroidComposeView(context);
        ViewHolder holder = new ViewHolder(context);
        View view = new View(context);
        holder.setView$ui_release(view);
        owner.addView(holder);
        Holder ref = new Holder();
        // With a compose view as owner, case 14 records the holder's view in ref and clears it at
        // once. The holder stays attached to the owner until the main looper idles, because its
        // removal is posted.
        new DispatchLambda(14, holder, ref).invoke(owner);
        assertSame(view, ref.value);
        assertNull(holder.getView());
        assertSame(owner, holder.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(holder.getParent());

        ViewHolder other = new ViewHolder(context);
        other.setView$ui_release(view);
        // For an owner that is not a compose view, the view is still recorded and cleared, and no
        // removal is scheduled.
        new DispatchLambda(14, other, ref).invoke(new NodeOwner() { });
        assertSame(view, ref.value);
        assertNull(other.getView());
    }
}
