package unnamed

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.Ref

/**
 * Creates the outline of the node's shape for the current draw size and stores it in [outline].
 */
internal fun outlineComputation(
    outline: Ref.ObjectRef<Outline>,
    node: ShapedDrawNode,
    scope: ContentDrawScope,
): () -> Unit =
    {
        outline.element = node.shape.createOutline(scope.size, scope.layoutDirection, scope)
    }
