/*
 * Draws a floating action button with the FilterAlt icon. Its click action is a SheetCloseAction
 * built from the given coroutine scope and sheet state, and the variant only chooses the integer
 * passed to that action.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.Icon

import kotlinx.coroutines.CoroutineScope

// Floating action button, with the filter icon, that opens the bottom sheet; the variant selects
// the screen it belongs to.
class SheetFabContent(
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val variant: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Variant 0 passes 1 and variant 1 passes 3. Every other value, including negatives,
        // passes 6.
        when (variant) {
            0 -> {
                // The null content description marks the icon as decorative, so the button itself
                // carries no spoken label.
                FloatingActionButton(onClick = SheetCloseAction(coroutineScope, sheetState, 1), content = { Icon(Icons.Default.FilterAlt, null) })
            }
            1 -> {
                FloatingActionButton(onClick = SheetCloseAction(coroutineScope, sheetState, 3), content = { Icon(Icons.Default.FilterAlt, null) })
            }
            else -> {
                FloatingActionButton(onClick = SheetCloseAction(coroutineScope, sheetState, 6), content = { Icon(Icons.Default.FilterAlt, null) })
            }
        }
    }
}
