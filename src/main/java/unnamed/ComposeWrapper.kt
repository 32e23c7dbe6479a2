/*
 * Runs a stored lambda inside one of several Compose wrappers chosen by an integer mode, casting
 * the untyped block to the shape that wrapper expects.
 */
package unnamed

import androidx.compose.foundation.text.a
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.material.PlatformMaterialTheme
import androidx.compose.material.TextOnlySnackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.InInspectionModeOnly
import kotlinx.coroutines.CoroutineScope

class ComposeWrapper(
    private val extra: Int,
    private val mode: Int,
    private val block: Function2<*, *, *>,
) {
    // The block is a suspend effect in mode 1 and composable content otherwise.
    @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
    @Composable
    operator fun invoke() {
        // The cast is checked only when the block is called, so a block that does not fit its mode
        // fails at that point. Mode 1 needs a suspend lambda with a CoroutineScope receiver. Any
        // mode outside 0 to 5 calls the block directly as plain composable content.
        when (mode) {
            0 -> a(block as @Composable () -> Unit)
            1 -> LaunchedEffect(block as suspend CoroutineScope.() -> Unit)
            2 -> InInspectionModeOnly(block as @Composable () -> Unit)
            3 -> PlatformMaterialTheme(block as @Composable () -> Unit)
            4 -> DisableSelection(block as @Composable () -> Unit)
            5 -> TextOnlySnackbar(block as @Composable () -> Unit)
            else -> (block as @Composable () -> Unit)()
        }
    }
}
