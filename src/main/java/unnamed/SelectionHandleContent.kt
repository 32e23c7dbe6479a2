/*
 * Draws a text selection handle icon, either inside a Row that reserves at least the given handle
 * size or, when that size is unspecified, directly with the caller's modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

@Composable
internal fun SelectionHandleContent(
    handleSize: DpSize,
    isRightAligned: Boolean,
    modifier: Modifier,
    offsetProvider: OffsetProvider
) {
    // Absolute arrangements pin the icon to the right or left edge by isRightAligned, whatever the
    // layout direction.
    if (handleSize != DpSize.Unspecified) {
        Row(
            modifier = modifier
                .requiredSizeIn(
                    minWidth = handleSize.width,
                    minHeight = handleSize.height
                ),
            horizontalArrangement = if (isRightAligned) Arrangement.Absolute.Right else Arrangement.Absolute.Left,
            verticalAlignment = Alignment.Top
        ) {
			// The caller's modifier already sits on the Row, so the icon gets a bare Modifier;
			// remember keyed on offsetProvider rebuilds the value only when the provider changes.
			SelectionHandleIcon(Modifier, remember(offsetProvider) { NEW_LINK_LINE_HEIGHT(offsetProvider, 0) }, isRightAligned)
        }
    } else {
        SelectionHandleIcon(
            modifier, remember(offsetProvider) { NEW_LINK_LINE_HEIGHT(offsetProvider, 1) }, isRightAligned
        )
    }
}
