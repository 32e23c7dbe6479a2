/*
 * Builds an Offset callback that ignores the offset. Index 0 invokes R and index 1 invokes Q, each
 * only when it is set. Any other index calls onClick, but only while enabled is true.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

fun clickableOffsetLambda(combinedClickableNodearg: gp1, index: Int): (Offset) -> Unit {
    return { _ ->
                    when (index) {
                        0 -> combinedClickableNodearg.R?.invoke()
                        1 -> combinedClickableNodearg.Q?.invoke()
                        else -> {
                            if (combinedClickableNodearg.enabled) {
                                combinedClickableNodearg.onClick.invoke()
                            }
                        }
                    }
                }
}
