/*
 * Draws a right-aligned strip with a previous button, the name of the selected time interval and a
 * next button, forwarding taps to the two callbacks. The label comes from a string resource whose
 * id FilterInterval.nameOf picks for the selected interval, so switching intervals is done by the
 * caller, which passes a new selectedFilterTimeInterval. Being a ColumnScope extension, it can
 * only be placed inside a Column, where it claims a weighted share of the leftover height.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.FilterInterval

@Composable
internal fun ColumnScope.FilterTimeIntervalContent(
    onClickPrevious: () -> Unit,
    onClickNext: () -> Unit,
    selectedFilterTimeInterval: FilterInterval
) {
    // weight(1f) makes this row share the column's free height with other weighted children, and
    // align(Alignment.End) pushes it to the trailing edge; with Top alignment the buttons sit at
    // the top of that space.
    Row(
        modifier = Modifier
            .align(Alignment.End)
            .weight(1f),
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.Top
    ) {
        IconButton(
            onClick = onClickPrevious,
            modifier = Modifier.size(Size.s)
        ) {
            // Compose rotation is clockwise, so 270 degrees turns the left-pointing back arrow to
            // point down.
            Icon(
                modifier = Modifier.rotate(270f),
                imageVector = Icons.Outlined.ArrowBack,
                contentDescription = null,
            )
        }

        // This child overrides the row's Top alignment and centers vertically. With maxLines = 1
        // and Ellipsis, a long interval name is cut with an ellipsis instead of growing the row.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(id = FilterInterval.nameOf(selectedFilterTimeInterval)),
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1
        )

        IconButton(
            onClick = onClickNext,
            modifier = Modifier.size(Size.s)
        ) {
            // The same 270-degree turn makes the right-pointing forward arrow point up, mirroring
            // the previous button.
            Icon(
                modifier = Modifier.rotate(270f),
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null
            )
        }
    }
}
