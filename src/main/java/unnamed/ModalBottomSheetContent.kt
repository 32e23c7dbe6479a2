/*
 * Runs the caller's content in the current column, then appends a Margin.spacing spacer, so the
 * gap always follows the content as the column's last child.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
internal inline fun ColumnScope.ModalBottomSheetContent(
    content: @Composable ColumnScope.() -> Unit,
) {
    content(
        this
    )
    Spacer(Modifier.size(Margin.spacing))
}
