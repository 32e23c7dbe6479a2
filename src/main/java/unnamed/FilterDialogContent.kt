/*
 * Builds the body of a filter dialog: a circular surface-colored layout holding the direction
 * choices, followed by the dialog's buttons.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.CircleLayout
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

private class FilterDialogContent(
    private val onSelect: (Int) -> Unit,
    private val itemContent: @Composable () -> Unit,
    private val dismissState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Modifier order matters: the background covers the full Size.h2 circle, and the padding
        // after it insets only the children by Margin.m.
        CircleLayout(
            modifier = Modifier
                .size(Size.h2)
                .background(MaterialTheme.colorScheme.surface, CircleShape)
                .padding(Margin.m)
        ) {
            FilterDirectionsContent(onSelect, itemContent)
        }
        // Only a cancel action is supplied, wrapping dismissState in UiActionLambda with the
        // argument 0.
        DialogButtons(onCancel = UiActionLambda(dismissState, 0))
    }
}
