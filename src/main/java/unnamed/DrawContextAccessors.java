/*
 * Accessors for a Compose DrawContext that ignore the context they are given. The getters return
 * fixed values: a new EmptyCanvas, the default density, no graphics layer and left-to-right
 * layout. The setters drop their argument, so a get after a set still returns the fixed value.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextKt;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class DrawContextAccessors {
    /**
     * Each call creates a new EmptyCanvas, so two calls never return the same instance.
     */
    public static Canvas getCanvas(DrawContext drawContext) {
        return new EmptyCanvas();
    }

    public static Density getDensity(DrawContext drawContext) {
        return DrawContextKt.getDefaultDensity();
    }

    /**
     * Always null, so callers must handle the missing layer.
     */
    public static GraphicsLayer getGraphicsLayer(DrawContext drawContext) {
        return null;
    }

    public static LayoutDirection getLayoutDirection(DrawContext drawContext) {
        return LayoutDirection.Ltr;
    }

    /**
     * Has no effect; getCanvas still returns an EmptyCanvas after this call.
     */
    public static void setCanvas(DrawContext drawContext, Canvas canvas) {
    }

    public static void setDensity(DrawContext drawContext, Density density) {
    }

    public static void setGraphicsLayer(DrawContext drawContext, GraphicsLayer graphicsLayer) {
    }

    public static void setLayoutDirection(DrawContext drawContext, LayoutDirection layoutDirection) {
    }
}
