/*
 * Packs many single-argument callbacks into one Fn1 class. kind picks the behaviour, and receiver
 * and argument are the two captured values, cast to whatever that kind needs. invoke sends kinds
 * 0–1 to drawWithContent, 6–7 to layoutContent, and 2–4 plus any unlisted kind to onCancel. It
 * handles state-read recording, touch forwarding, typeface resolution, typeface cache updates,
 * modifier application and view detachment inline. The cancellation paths take a lock held by
 * their receiver before changing its shared lists or state.
 */
package ui.wrappers;

import android.graphics.Typeface;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ViewHolderRemoval;

import base.UnitValue;

import collections.IdentitySet;

import core.Resumable;
import core.Utilities;

import defaults.DefaultTypefaceFactory;

import dispatch.HandlerDispatcher;

import draw.DrawCalls;
import draw.DrawReceiver;

import fonts.AsyncTypefaceCache;
import fonts.DefaultFamily;
import fonts.FamilySpec;
import fonts.FontLoader;
import fonts.FontResolver;
import fonts.LoadedTypeface;
import fonts.NamedFamily;
import fonts.PlatformTypefaceAdapter;
import fonts.StyleMapper;
import fonts.TypefaceCache;
import fonts.TypefaceOutcome;
import fonts.TypefaceProvider;
import fonts.TypefaceQuery;
import fonts.Weight;

import functions.Fn1;

import graphics.DrawTarget;
import graphics.InsetNode;
import graphics.PlacedNode;

import input.TouchFilter;
import input.TouchInterceptor;

import interop.ViewHolder;

import java.util.List;
import java.util.concurrent.CancellationException;

import lambdas.Holder;
import lambdas.LambdaBase;

import layout.MeasuredItem;
import layout.PlaceScope;

import modifiers.ModifierChain;

import nodes.LayoutDrawScope;
import nodes.NodeOwner;
import nodes.TreeNode;

import platform.Registry;
import platform.TypefaceFactory;

import runtime.AwaitLatch;
import runtime.FrameAwaiter;
import runtime.FrameClockSource;
import runtime.ObservedStateImpl;
import runtime.RecomposeScheduler;
import runtime.SchedulerState;

import support.Guards;
import support.RuntimeChecks;

public final class DispatchLambda extends LambdaBase implements Fn1 {
    /**
     * Values 0–7, 9 and 11–14 have their own paths. Any other value reaches onCancel's default
     * branch, which treats receiver as a HandlerDispatcher.
     */
    public final int kind;
    /**
     * Its type depends on kind; for example, it is a FrameClockSource for kind 2 and a
     * FontResolver for kind 11.
     */
    public final Object receiver;
    /**
     * Some kinds accept null here, such as the read set of kind 5 and the original failure of kind
     * 4.
     */
    public final Object argument;

    /**
     * Used by kinds 0 and 1, which both draw the layout's own content first, so anything drawn
     * afterwards lands over it.
     */
    public final void drawWithContent(DrawReceiver scope) {
        switch (kind) {
            case 0:
                RuntimeChecks.checkParameter(scope, "$this$onDrawWithContent");
                ((LayoutDrawScope) scope).drawContent();
                // Kind 0 verifies the receiver and then ends in a throw, so this path does not
                // return normally.
                Guards.verify(receiver);
                throw null;
            default: {
                RuntimeChecks.checkParameter(scope, "$this$onDrawWithContent");
                ((LayoutDrawScope) scope).drawContent();
                DrawTarget target = (DrawTarget) receiver;
                // Only argument goes through verify here; receiver is cast to DrawTarget and drawn
                // after the content.
                Guards.verify(argument);
                DrawCalls.draw(scope, target);
                return;
            }
        }
    }

    /**
     * cause is the completion value passed to invoke, and only kind 4 reads it.
     */
    public final void onCancel(Throwable cause) {
        Throwable result = null;
        switch (kind) {
            case 2: {
                FrameClockSource source = (FrameClockSource) this.receiver;
                Object lock = source.lock;
                Holder awaiterRef = (Holder) this.argument;
                // Holding source.lock orders this removal against any other code that synchronizes
                // on the same object.
                synchronized (lock) {
                    List awaiters = source.awaiters;
                    Object awaiter = awaiterRef.value;
                    // The holder must be filled before cancellation runs; an empty holder raises
                    // the uninitialized error and nothing is removed.
                    if (awaiter == null) {
                        RuntimeChecks.throwUninitialized("awaiter");
                        throw null;
                    }
                    awaiters.remove((FrameAwaiter) awaiter);
                }
                return;
            }
            case 3: {
                AwaitLatch latch = (AwaitLatch) this.receiver;
                Object lock = latch.lock;
                Resumable continuation = (Resumable) this.argument;
                // Same pattern as kind 2, except the continuation itself is removed, with no
                // holder to check.
                synchronized (lock) {
                    latch.awaiters.remove(continuation);
                }
                return;
            }
            case 4: {
                RecomposeScheduler scheduler = (RecomposeScheduler) this.receiver;
                Object lock = scheduler.stateLock;
                Throwable original = (Throwable) this.argument;
                synchronized (lock) {
                    // Worked cases: an IOException original with a CancellationException cause
                    // stores the IOException alone. With an IllegalStateException cause, that
                    // cause is attached as suppressed. A null original stores null whatever the
                    // cause.
                    if (original != null) {
                        if (cause != null) {
                            // Cancellation is not reported as a suppressed cause
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                Utilities.addSuppressed(original, cause);
                            }
                        }
                        result = original;
                    }
                    // Both writes happen under stateLock, with closeCause set before the state
                    // becomes ShutDown.
                    scheduler.closeCause = result;
                    scheduler.stateFlow.setValue(SchedulerState.ShutDown);
                }
                return;
            }
            // Reached for every kind other than 2–4. removeCallbacks drops any still-pending posts
            // of the captured Runnable from the dispatcher's handler.
            default:
                ((HandlerDispatcher) this.receiver).handler.removeCallbacks((Runnable) this.argument);
                return;
        }
    }

    /**
     * Places receiver at the offset stored in argument: kind 6 reads it from a PlacedNode, and
     * every other kind from an InsetNode.
     */
    public final void layoutContent(PlaceScope scope) {
        switch (kind) {
            case 6:
                RuntimeChecks.checkParameter(scope, "$this$layout");
                PlaceScope.place(scope, (MeasuredItem) receiver, ((PlacedNode) argument).placeOffset);
                return;
            default:
                RuntimeChecks.checkParameter(scope, "$this$layout");
                PlaceScope.place(scope, (MeasuredItem) receiver, ((InsetNode) argument).placeOffset);
                return;
        }
    }

    @Override
    public final Object invoke(Object p02) {
        // This is the value stored in dispatchMode when kind 9's callback handles a down event.
        int handledMode = 2;
        // Stays null unless kind 11 accepts a weight-suffixed candidate or finishes resolving a
        // typeface.
        Object result = null;
        switch (kind) {
            case 0:
                drawWithContent((DrawReceiver) p02);
                break;
            case 1:
                drawWithContent((DrawReceiver) p02);
                break;
            case 2:
                onCancel((Throwable) p02);
                break;
            case 3:
                onCancel((Throwable) p02);
                break;
            case 4:
                onCancel((Throwable) p02);
                break;
            case 5: {
                // The read is recorded on the state object first, then the value is also added to
                // the optional read set; a null set skips that step.
                RuntimeChecks.checkParameter(p02, "value");
                ((ObservedStateImpl) this.receiver).recordRead(p02);
                IdentitySet readSet = (IdentitySet) this.argument;
                if (readSet != null) {
                    readSet.add(p02);
                }
                return UnitValue.INSTANCE;
            }
            case 6:
                layoutContent((PlaceScope) p02);
                break;
            case 7:
                layoutContent((PlaceScope) p02);
                break;
            // Every motion event is forwarded to the interceptor's callback, and an unset callback
            // raises the uninitialized error before any dispatch.
            case 9: {
                MotionEvent event = (MotionEvent) p02;
                RuntimeChecks.checkParameter(event, "motionEvent");
                int actionMasked = event.getActionMasked();
                Object interceptor = this.argument;
                // Only the first event of a gesture sets the filter mode; later events are
                // forwarded and their result is ignored.
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    TouchFilter filter = (TouchFilter) this.receiver;
                    Fn1 onTouchEvent = ((TouchInterceptor) interceptor).onTouchEvent;
                    if (onTouchEvent == null) {
                        RuntimeChecks.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    // A handled down event switches the filter to mode 2, otherwise to 3
                    filter.dispatchMode = !((Boolean) onTouchEvent.invoke(event)).booleanValue() ? 3 : handledMode;
                } else {
                    Fn1 onTouchEvent = ((TouchInterceptor) interceptor).onTouchEvent;
                    if (onTouchEvent == null) {
                        RuntimeChecks.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    // The result is discarded, so this call leaves dispatchMode as it was.
                    onTouchEvent.invoke(event);
                }
                return UnitValue.INSTANCE;
            }
            // Resolves a typeface synchronously and returns it wrapped in a LoadedTypeface instead
            // of the unit value. The completion callback is only null-checked.
            case 11: {
                RuntimeChecks.checkParameter((Fn1) p02, "onAsyncCompletion");
                FontResolver resolver = (FontResolver) this.receiver;
                TypefaceCache cache = resolver.requestCache;
                TypefaceQuery request = (TypefaceQuery) this.argument;
                FontLoader loader = resolver.platformFontLoader;
                DefaultTypefaceFactory createDefault = resolver.createDefaultTypeface;
                // Calling getClass makes a null requestCache fail with a NullPointerException
                // before the parameter checks.
                cache.getClass();
                RuntimeChecks.checkParameter(request, "typefaceRequest");
                RuntimeChecks.checkParameter(loader, "platformFontLoader");
                RuntimeChecks.checkParameter(createDefault, "createDefaultTypeface");
                PlatformTypefaceAdapter adapter = resolver.fontAdapter;
                FontLoader adapterLoader = resolver.platformFontLoader;
                DefaultTypefaceFactory adapterCreateDefault = resolver.createDefaultTypeface;
                // The same dereference check applies to the adapter before its typeface provider
                // is read.
                adapter.getClass();
                RuntimeChecks.checkParameter(adapterLoader, "platformFontLoader");
                RuntimeChecks.checkParameter(adapterCreateDefault, "createDefaultTypeface");
                FamilySpec family = request.fontFamily;
                // A null family is treated like DefaultFamily; both build the typeface from a null
                // family name.
                boolean isDefaultFamily = family == null || family instanceof DefaultFamily;
                Object providerObject = adapter.typefaceProvider;
                int style = request.fontStyle;
                Weight weight = request.fontWeight;
                resolve: {
                    Object typeface;
                    if (isDefaultFamily) {
                        // variant chooses the factory call: 0 uses createCompat, and any other
                        // value uses createModern.
                        switch (((TypefaceFactory) providerObject).variant) {
                            case 0:
                                RuntimeChecks.checkParameter(weight, "fontWeight");
                                typeface = TypefaceFactory.createCompat(null, weight, style);
                                break;
                            default:
                                RuntimeChecks.checkParameter(weight, "fontWeight");
                                typeface = TypefaceFactory.createModern(null, weight, style);
                                break;
                        }
                    } else {
                        // A family that is neither default nor NamedFamily leaves result null,
                        // which ends in the "Could not load font" error below.
                        if (!(family instanceof NamedFamily)) {
                            break resolve;
                        }
                        TypefaceProvider provider = (TypefaceProvider) providerObject;
                        NamedFamily named = (NamedFamily) family;
                        switch (((TypefaceFactory) provider).variant) {
                            case 0:
                                RuntimeChecks.checkParameter(named, "name");
                                RuntimeChecks.checkParameter(weight, "fontWeight");
                                typeface = TypefaceFactory.createCompat(named.name, weight, style);
                                break;
                            default: {
                                RuntimeChecks.checkParameter(named, "name");
                                RuntimeChecks.checkParameter(weight, "fontWeight");
                                String familyName = named.name;
                                RuntimeChecks.checkParameter(familyName, "name");
                                // Weight-specific family names carry a suffix such as "-thin" or "-black"
                                int weightBucket = weight.weight / 100;
                                String fullName;
                                String suffix;
                                if (weightBucket >= 0 && weightBucket < 2) {
                                    suffix = "-thin";
                                    fullName = familyName.concat(suffix);
                                } else if (!(2 <= weightBucket && weightBucket < 4)) {
                                    if (weightBucket != 4) {
                                        if (weightBucket == 5) {
                                            suffix = "-medium";
                                            fullName = familyName.concat(suffix);
                                        } else if (!(6 <= weightBucket && weightBucket < 8)
                                                && 8 <= weightBucket && weightBucket < 11) {
                                            suffix = "-black";
                                            fullName = familyName.concat(suffix);
                                        } else {
                                            fullName = familyName;
                                        }
                                    } else {
                                        fullName = familyName;
                                    }
                                } else {
                                    suffix = "-light";
                                    fullName = familyName.concat(suffix);
                                }
                                // An empty name with no suffix skips the candidate step, so the
                                // plain family name is used directly.
                                if (fullName.length() != 0) {
                                    Typeface candidate = TypefaceFactory.createModern(fullName, weight, style);
                                    // Only accept the candidate if it differs from the platform fallbacks
                                    if (!RuntimeChecks.areEqual(candidate, Typeface.create(Typeface.DEFAULT, StyleMapper.toTypefaceStyle(weight, style)))
                                            && !RuntimeChecks.areEqual(candidate, TypefaceFactory.createModern(null, weight, style))) {
                                        // Keeping the accepted candidate in result lets the next
                                        // statement choose between it and the plain-name fallback.
                                        result = candidate;
                                    }
                                }
                                // Worked case: family "x" at weight 900 tries "x-black". If that
                                // equals either platform default, "x" at weight 900 is created
                                // instead.
                                typeface = result == null ? TypefaceFactory.createModern(familyName, weight, style) : result;
                                break;
                            }
                        }
                    }
                    // Both the default-family and named-family paths reach here; only an
                    // unsupported family type skips this step.
                    result = new LoadedTypeface(typeface, true);
                }
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return result;
            }
            // Under cacheLock, a cacheable outcome is stored for its request, and any other
            // outcome removes that request's earlier entry.
            case 12: {
                TypefaceOutcome outcome = (TypefaceOutcome) p02;
                RuntimeChecks.checkParameter(outcome, "finalResult");
                AsyncTypefaceCache cacheHolder = (AsyncTypefaceCache) this.receiver;
                Registry lock = cacheHolder.cacheLock;
                TypefaceQuery request = (TypefaceQuery) this.argument;
                synchronized (lock) {
                    if (((LoadedTypeface) outcome).cacheable) {
                        cacheHolder.resultCache.put(request, outcome);
                    } else {
                        cacheHolder.resultCache.remove(request);
                    }
                }
                break;
            }
            // The incoming modifier is combined with the captured one, incoming first, and the
            // combined chain is applied to the captured node.
            case 13: {
                ModifierChain modifier = (ModifierChain) p02;
                RuntimeChecks.checkParameter(modifier, "it");
                ((TreeNode) this.receiver).applyModifier(modifier.combine((ModifierChain) this.argument));
                break;
            }
            // When the owner is an AndroidComposeView, a removal of the holder is registered to
            // run after that view ends applying changes. For any owner, the holder's current view
            // is then moved into viewRef.
            case 14: {
                NodeOwner owner = (NodeOwner) p02;
                RuntimeChecks.checkParameter(owner, "owner");
                AndroidComposeView view;
                if (owner instanceof AndroidComposeView) {
                    view = (AndroidComposeView) owner;
                } else {
                    view = null;
                }
                Object holderObject = this.receiver;
                if (view != null) {
                    ViewHolder attachedHolder = (ViewHolder) holderObject;
                    RuntimeChecks.checkParameter(attachedHolder, "view");
                    view.registerOnEndApplyChangesListener(new ViewHolderRemoval(0, view, attachedHolder));
                }
                Holder viewRef = (Holder) this.argument;
                ViewHolder holder = (ViewHolder) holderObject;
                // The view must be read before it is cleared; swapping these two lines would leave
                // viewRef holding null.
                viewRef.value = holder.getView();
                holder.setView$ui_release(null);
                break;
            }
            // Covers kinds 8, 10 and any other unlisted value, all of which treat receiver as a
            // HandlerDispatcher.
            default:
                onCancel((Throwable) p02);
                break;
        }
        // Returned by every kind that breaks out of the switch; kinds 5 and 9 return the same
        // value earlier, and kind 11 returns its typeface.
        return UnitValue.INSTANCE;
    }

    /**
     * The 1 passed up equals the number of arguments invoke accepts.
     */
    public DispatchLambda(int kind, Object receiver, Object argument) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
