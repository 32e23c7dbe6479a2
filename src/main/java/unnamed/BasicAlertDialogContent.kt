/*
 * Wraps dialog content in a top-start aligned box that keeps its width between the dialog minimum
 * and maximum and names the pane for accessibility with a localized dialog title.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.DialogMaxWidth
import androidx.compose.material3.DialogMinWidth
import androidx.compose.material3.R
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics

@Composable
fun BasicAlertDialogContent2(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val dialogDescription = getString(Strings(R.string.m3c_dialog))
    Box(
        modifier =
            modifier
                .sizeIn(minWidth = DialogMinWidth, maxWidth = DialogMaxWidth)
                .semantics {
                    // paneTitle lets accessibility services announce the box as a dialog pane.
                    this.paneTitle = dialogDescription
                },
        propagateMinConstraints = true,
        contentAlignment = Alignment.TopStart,
        content = { content() }
    )
}
