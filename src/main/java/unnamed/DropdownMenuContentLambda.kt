/*
 * Keeps the arguments of Material 3's internal dropdown-menu content composable and calls it with
 * them on invoke; the file-level suppression is what lets this code reach that library-internal
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.ColumnScope

class DropdownMenuContentLambda(
    val modifier: Modifier,
    val expandedState: MutableTransitionState<Boolean>,
    val menuState: MutableState<TransformOrigin>,
    val scrollState: ScrollState,
    val shape: Shape,
    val containerColor: Color,
    val tonalElevation: Dp,
    val shadowElevation: Dp,
    val border: BorderStroke?,
    val content: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Positional call whose order must match DropdownMenuContent's parameters; tonalElevation
        // and shadowElevation share a type, so swapping them would compile and go unnoticed.
        DropdownMenuContent(modifier, expandedState, menuState, scrollState, shape, containerColor, tonalElevation, shadowElevation, border, content)
    }
}
