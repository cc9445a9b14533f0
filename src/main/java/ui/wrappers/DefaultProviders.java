/*
 * Supplies default values for composition-local keys. Each instance carries a kind, and invoke
 * maps that kind to a fresh object, a shared constant, null, or a thrown "no local provided"
 * error. The static instances cover kinds 0 to 8, 10 to 19 and 21 to 29; invoke also handles kinds
 * 9 and 20, which have no static instance here. The default branch builds a main-thread UI
 * dispatcher context, fetching the choreographer on the main thread when called from another
 * thread.
 */
package ui.wrappers;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidCompositionLocals;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ChoreographerBlock;

import functions.Fn0;

import graphics.ColorValue;

import java.util.LinkedHashMap;

import keys.KeyDefaults;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import lambdas.LambdaBase;

import material.ColorSchemes;
import material.StyleSet;
import material.TypeScale;

import nodes.AsyncHandlers;
import nodes.TreeNode;

import platform.Registry;

import runtime.FallbackClock;
import runtime.LooperClock;

import support.RuntimeChecks;

import values.TextAppearance;

import vectors.VectorCache;

public final class DefaultProviders extends LambdaBase implements Fn0 {
    /**
     * Kind 0 hands back the shared Registry.firstDefault rather than a new object.
     */
    public static final DefaultProviders PRIMARY_DEFAULT = new DefaultProviders(0);
    public static final DefaultProviders KEY_DEFAULT = new DefaultProviders(1);
    public static final DefaultProviders SECONDARY_DEFAULT = new DefaultProviders(2);
    public static final DefaultProviders COLOR_SCHEME = new DefaultProviders(3);
    public static final DefaultProviders COLOR = new DefaultProviders(4);
    public static final DefaultProviders STYLE_SET = new DefaultProviders(5);
    public static final DefaultProviders VECTOR_CACHE = new DefaultProviders(6);
    public static final DefaultProviders TEXT_APPEARANCE = new DefaultProviders(7);
    public static final DefaultProviders TYPE_SCALE = new DefaultProviders(8);
    public static final DefaultProviders NULL_KIND_10 = new DefaultProviders(10);
    public static final DefaultProviders NULL_KIND_11 = new DefaultProviders(11);
    public static final DefaultProviders NULL_KIND_12 = new DefaultProviders(12);
    public static final DefaultProviders NULL_KIND_13 = new DefaultProviders(13);
    public static final DefaultProviders NULL_KIND_14 = new DefaultProviders(14);
    public static final DefaultProviders NULL_KIND_15 = new DefaultProviders(15);
    public static final DefaultProviders NULL_KIND_16 = new DefaultProviders(16);
    public static final DefaultProviders NULL_KIND_17 = new DefaultProviders(17);
    public static final DefaultProviders NULL_KIND_18 = new DefaultProviders(18);
    public static final DefaultProviders NULL_KIND_19 = new DefaultProviders(19);
    public static final DefaultProviders LINKED_MAP = new DefaultProviders(21);
    public static final DefaultProviders NODE = new DefaultProviders(22);
    public static final DefaultProviders MISSING_CONFIGURATION = new DefaultProviders(23);
    public static final DefaultProviders MISSING_CONTEXT = new DefaultProviders(24);
    public static final DefaultProviders MISSING_IMAGE_VECTOR_CACHE = new DefaultProviders(25);
    public static final DefaultProviders MISSING_LIFECYCLE_OWNER = new DefaultProviders(26);
    public static final DefaultProviders MISSING_SAVED_STATE_REGISTRY_OWNER = new DefaultProviders(27);
    public static final DefaultProviders MISSING_VIEW = new DefaultProviders(28);
    public static final DefaultProviders MAIN_CONTEXT = new DefaultProviders(29);
    /**
     * Fixed at construction, it selects the branch in invoke and in createPolicy.
     */
    public final int kind;

    /**
     * Kind 20 gets TreeNode(true, 2), and every other kind gets TreeNode(false, 3). This includes
     * kind 22, so NODE's default differs from kind 20's.
     */
    public final TreeNode createPolicy() {
        switch (this.kind) {
            case 20:
                return new TreeNode(true, 2);
            default:
                return new TreeNode(false, 3);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Registry.firstDefault;
            case 1:
                return KeyDefaults.DEFAULT;
            case 2:
                return Registry.secondDefault;
            case 3:
                // Each call builds a new scheme, passing zero for every color together with a
                // fixed mask value.
                return ColorSchemes.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        536870911);
            case 4:
                // Returns a new ColorValue on each call, wrapping the class's DEFAULT_VALUE.
                return new ColorValue(ColorValue.DEFAULT_VALUE);
            case 5:
                return new StyleSet();
            case 6:
                return new VectorCache(0);
            case 7:
                return TextAppearance.DEFAULT;
            case 8:
                // Like kinds 3 to 6, this builds a new object on every call, so callers do not
                // share the instance.
                return new TypeScale(null, 32767);
            case 9:
                // Picks LooperClock when a main looper exists and FallbackClock when getMainLooper
                // returns null.
                return Looper.getMainLooper() != null ? LooperClock.INSTANCE : FallbackClock.INSTANCE;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // Kinds 10 to 19 default to null, so reading such a local with no provider yields
                // null rather than an error.
                return null;
            case 20:
                return createPolicy();
            case 21:
                // A new, empty insertion-ordered map on each call.
                return new LinkedHashMap<>();
            case 22:
                return createPolicy();
            // Kinds 23–28 have no usable default. Each passes the local's name to
            // AndroidCompositionLocals.noLocalProvidedFor, and no value is returned on these paths.
            case 23:
                AndroidCompositionLocals.noLocalProvidedFor("LocalConfiguration");
                throw null;
            case 24:
                AndroidCompositionLocals.noLocalProvidedFor("LocalContext");
                throw null;
            case 25:
                AndroidCompositionLocals.noLocalProvidedFor("LocalImageVectorCache");
                throw null;
            case 26:
                AndroidCompositionLocals.noLocalProvidedFor("LocalLifecycleOwner");
                throw null;
            case 27:
                AndroidCompositionLocals.noLocalProvidedFor("LocalSavedStateRegistryOwner");
                throw null;
            case 28:
                AndroidCompositionLocals.noLocalProvidedFor("LocalView");
                throw null;
            // Reached by MAIN_CONTEXT (kind 29) and by any kind not matched above, such as a
            // negative kind.
            default: {
                Choreographer instance;
                // Off the main thread the choreographer is fetched by blocking on the main dispatcher
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    instance = Choreographer.getInstance();
                } else {
                    // The calling thread blocks until the ChoreographerBlock has run on the main
                    // dispatcher and returned the choreographer.
                    instance = (Choreographer) RuntimeChecks.runBlockingOn(MainDispatcherLoader.dispatcher, new ChoreographerBlock(null));
                }
                RuntimeChecks.checkExpression(instance, "if (isMainThread()) Chor\u2026eographer.getInstance() }");
                // The handler is bound to the main looper whichever thread runs this, matching the
                // main-thread choreographer.
                Handler handler = AsyncHandlers.createAsync(Looper.getMainLooper());
                RuntimeChecks.checkExpression(handler, "createAsync(Looper.getMainLooper())");
                AndroidUiDispatcher dispatcher = new AndroidUiDispatcher(instance, handler);
                // Returns the dispatcher joined through plus with its own choreographer field, not
                // the bare dispatcher.
                return dispatcher.plus(dispatcher.choreographer);
            }
        }
    }

    /**
     * The 0 passed up equals the number of arguments invoke accepts.
     */
    public DefaultProviders(int kind) {
        super(0);
        this.kind = kind;
    }
}
