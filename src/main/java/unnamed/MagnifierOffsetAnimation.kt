/*
 * Suspends while it animates the magnifier node's D value toward the given position with the
 * shared magnifier spring.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.selection.magnifierSpringSpec
import androidx.compose.ui.geometry.Offset

suspend fun MagnifierOffsetAnimation(node: TextFieldMagnifierNodeImpl28, position: Offset) {
            node.D.animateTo(
            targetValue = position,
            animationSpec = magnifierSpringSpec,
            )
        }
