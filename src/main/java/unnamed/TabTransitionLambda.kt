// TabTransition is not public in either Tab file, so visibility checks are suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Wraps content in a tab color transition, choosing the Material 3 or the Material version by
 * mode.
 */
internal class TabTransitionLambda(
    private val activeColor: Long,
    private val inactiveColor: Long,
    private val selected: Boolean,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val mode: Int,
) {

    @Composable
    operator fun invoke() = when (mode) {
        // Color(ULong) reads the Long's bits as a packed Color value, not as an ARGB int. Mode 0
        // picks Material 3, and any other value picks Material.
        0 -> androidx.compose.material3.TabTransition(
            activeColor = Color(activeColor.toULong()),
            inactiveColor = Color(inactiveColor.toULong()),
            selected = selected,
            content = content,
        )

        else -> androidx.compose.material.TabTransition(
            activeColor = Color(activeColor.toULong()),
            inactiveColor = Color(inactiveColor.toULong()),
            selected = selected,
            content = content,
        )
    }
}
