package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DisplaySeparator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Lambda wrapper that renders either an empty `Box(modifier)` (kind 0) or the time-picker
 * `DisplaySeparator(modifier)` (any other kind). */
class BoxContentLambda constructor(
    private val modifier: Modifier,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only kind 0 renders the empty Box; every other value, negatives included, renders
        // DisplaySeparator.
        when (kind) {
            0 -> Box(modifier)
            else -> DisplaySeparator(modifier)
        }
    }
}
