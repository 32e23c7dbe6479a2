/*
 * Static helpers for Android view inspection and RenderNode handling: they register named
 * properties on a PropertyMapper, create a RenderNode, switch its compositing layer and offset its
 * position.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public abstract class RenderNodeMappers {
    public static int mapImeOptions(PropertyMapper mapper) {
        // Returns the property id the mapper assigns, tied to the platform imeOptions attribute.
        return mapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapIconifiedByDefault(PropertyMapper mapper, int entryId) {
        // The attribute id comes from the caller, unlike mapImeOptions and mapMaxWidth, which use
        // platform ids.
        return mapper.mapBoolean("iconifiedByDefault", entryId);
    }

    public static RenderNode newRenderNode() {
        // Each call creates a new node named "Compose".
        return new RenderNode("Compose");
    }

    public static void enableCompositingLayer(RenderNode node) {
        // A null paint is passed, so the layer uses no custom paint.
        node.setUseCompositingLayer(true, null);
    }

    public static void offsetNodeHorizontally(RenderNode node, int dx) {
        // Moves both left and right edges by dx; a negative dx shifts left.
        node.offsetLeftAndRight(dx);
    }

    public static int mapMaxWidth(PropertyMapper mapper) {
        return mapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static void disableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    public static void offsetNodeVertically(RenderNode node, int dy) {
        node.offsetTopAndBottom(dy);
    }
}
