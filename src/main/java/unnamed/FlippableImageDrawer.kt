/*
 * Acts as a draw block or as a semantics block, depending on kind. Kind 0 draws the content first.
 * Then, if the payload predicate returns true, it draws a bitmap over it, mirrored horizontally
 * about the center when mirrored is set. Any other kind sets the content description, an optional
 * state description, and a click action built from a focus requester.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.stateDescription

class FlippableImageDrawer(
    private val kind: Int,
    private val payload: Any?,
    private val first: Any?,
    private val second: Any?,
    private val mirrored: Boolean,
) : (Any?) -> Any {
    override fun invoke(receiver: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = receiver as ContentDrawScope
                scope.drawContent()
                // The predicate is called on every draw, so the overlay follows its current result
                // each time the content is redrawn.
                if ((payload as () -> Boolean)()) {
                    if (mirrored) {
                        val bitmap = first as ImageBitmap
                        val filterOrTint = second as ColorFilter?
                        val offset = scope.center
                        val drawContext = scope.drawContext
                        val size = drawContext.size
                        // The canvas is saved before the mirror scale is applied, and the finally
                        // block calls CoroutineScopeHelper.n with the captured size even if
                        // drawing throws.
                        drawContext.canvas.save()
                        try {
                            // Mirror horizontally around the center
                            drawContext.transform.scale(-1.0f, 1.0f, offset)
                            CanvasDrawHelper.C(scope, bitmap, 0L, 0.0f, null, filterOrTint, 0, 46, null)
                        } finally {
                            CoroutineScopeHelper.n(drawContext, size)
                        }
                    } else {
                        CanvasDrawHelper.C(scope, first as ImageBitmap, 0L, 0.0f, null, second as ColorFilter?, 0, 46, null)
                    }
                }
                Unit
            }
            else -> {
                val semantics = receiver as SemanticsPropertyReceiver
                semantics.contentDescription = payload as String
                // In the semantics kind, mirrored decides whether a state description is set, and
                // first holds its text.
                if (mirrored) {
                    semantics.stateDescription = first as String
                }
                semantics.onClick(action = FocusRequestLambda(second as FocusRequester, 18))
                Unit
            }
        }
    }
}
