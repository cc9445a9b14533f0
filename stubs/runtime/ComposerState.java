// Replaces outside code: the composer. It composes once, top-down, emitting android views into the
// current parent; it holds the provided composition-local values and the open groups.
package runtime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import functions.Fn2;

import java.util.ArrayList;

import layout.LayoutModifier;

import modifiers.ModifierChain;

public final class ComposerState implements ComposeScope, ComposeContext {
    public final Context context;
    public ViewGroup parent;
    public final ArrayList<ProvidedEntry> provided = new ArrayList<>();
    public final ArrayList<Integer> groups = new ArrayList<>();

    public ComposerState(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    // Every composition here is an initial one, so nothing can be skipped.
    public boolean isSkipping() {
        // The real composer reports skipping when a recomposition finds its inputs unchanged.
        return false;
    }

    public boolean getSkipping() {
        return isSkipping();
    }

    // The views of the group stay as they were emitted; there is nothing more to read.
    public void skipToGroupEnd() {
    }

    public void startGroup(int key) {
        groups.add(key);
    }

    public void endGroup(boolean changed) {
        groups.remove(groups.size() - 1);
    }

    // The innermost provided value of the local, else its default.
    public Object consume(CompositionValue local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            if (provided.get(i).local == local) {
                return provided.get(i).value;
            }
        }
        return local.defaultFactory.invoke();
    }

    // Composes the content with the values provided; they are gone again after it.
    public void provide(ProvidedEntry[] values, Fn2 content, int changed) {
        int size = provided.size();
        for (ProvidedEntry value : values) {
            provided.add(value);
        }
        try {
            content.invoke(this, changed);
        } finally {
            provided.subList(size, provided.size()).clear();
        }
    }

    // Adds the view to the current parent, sized by the chain's layout modifiers, and composes the
    // content, when there is one, into it.
    public void emit(View view, ModifierChain modifier, Fn2 content, int changed) {
        for (Object element : modifier.elements) {
            if (element instanceof LayoutModifier) {
                LayoutModifier layout = (LayoutModifier) element;
                view.setLayoutParams(new ViewGroup.LayoutParams(layout.width, layout.height));
            }
        }
        parent.addView(view);
        if (content != null) {
            ViewGroup outer = parent;
            parent = (ViewGroup) view;
            content.invoke(this, changed);
            parent = outer;
        }
    }
}
