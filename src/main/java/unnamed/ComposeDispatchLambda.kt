/*
 * Returns a composable lambda that casts an untyped block and passes it to ReportDrawnAfter,
 * TestModifierUpdaterLayout or WindowFocusObserver, chosen by kind; the file-level suppressions
 * permit references that would otherwise not be visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.compose.ReportDrawnAfter
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.layout.TestModifierUpdaterLayout
import androidx.compose.ui.platform.WindowFocusObserver

// Shared body for several composables; kind selects which one is called with the block
@Suppress("FunctionName", "UNCHECKED_CAST", "DEPRECATION")
fun ComposeDispatchLambda(
    kind: Int,
    block: Function1<*, *>,
): @Composable () -> Unit = {
    when (kind) {
        // Kinds 0 and 1 behave alike, and each needs the block to be a suspend function with no
        // parameters.
        0 -> ReportDrawnAfter(block as suspend () -> Unit)
        1 -> ReportDrawnAfter(block as suspend () -> Unit)
        // Any kind below 0 or above 2 reaches WindowFocusObserver.
        2 -> TestModifierUpdaterLayout(block as (TestModifierUpdater) -> Unit)
        else -> WindowFocusObserver(block as (Boolean) -> Unit)
    }
}
