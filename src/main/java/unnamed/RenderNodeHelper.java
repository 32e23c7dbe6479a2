package unnamed;

import android.view.RenderNode;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

// Drops the display list held by a RenderNode.
public final class RenderNodeHelper {
    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    @DoNotInline
    public final void discard(@NotNull RenderNode node) {
        node.discardDisplayList();
    }
}
