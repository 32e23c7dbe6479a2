/*
 * Composable factory that returns an insets modifier for the given insets. The modifier is
 * remembered, so it is rebuilt only when the insets change.
 */
package unnamed

import androidx.compose.foundation.layout.InsetsPaddingModifier
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class WindowInsetsModifierFactory(
    private val insets: WindowInsets,
    private val mode: Int
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier = when (mode) {
        // Mode 0 yields ConsumedInsetsModifier; any other mode yields InsetsPaddingModifier.
        0 -> remember(insets) { ConsumedInsetsModifier(insets) }
        else -> remember(insets) { InsetsPaddingModifier(insets) }
    }
}
