// Replaces outside code: the surface, a container in the surface colour holding its content. Shapes
// and elevations are not drawn here.
package material;

import android.widget.FrameLayout;

import base.UnitValue;

import composable.ComposableBlock;

import functions.Fn2;

import graphics.OutlineShape;

import layout.LayoutModifier;

import runtime.ComposerState;

public final class SurfaceBody implements Fn2 {
    public final LayoutModifier modifier;
    public final long color;
    public final ComposableBlock content;

    public SurfaceBody(LayoutModifier modifier, OutlineShape shape, long color, float absoluteElevation,
            float elevation, ComposableBlock content) {
        this.modifier = modifier;
        this.color = color;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerState state = (ComposerState) composer;
        FrameLayout container = new FrameLayout(state.context);
        container.setBackgroundColor((int) color);
        // Content is composed without a provided content colour or tonal elevation, unlike the
        // real surface, which provides both to it.
        state.emit(container, modifier, content, 0);
        return UnitValue.INSTANCE;
    }
}
