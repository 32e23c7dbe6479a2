/*
 * Builds the body of an autorefresh dialog in a full-width column: a capitalized title, one
 * full-width text button for each entry of autorefreshIntervals.values, and a close button at the
 * trailing edge. Picking an interval calls onIntervalSelected with that descriptor and true. It
 * does not call onDismiss, so closing the dialog after a choice is left to the caller. Only the
 * close button calls onDismiss.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.dashboard_screen.ARIntervalDescryptor
import com.pelrafen.an4.ui.dashboards.dashboard_screen.autorefreshIntervals
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun AutorefreshDialogContent(
    onIntervalSelected: (ARIntervalDescryptor, Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Margin.spacing)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first character of the resource string is uppercased, and the rest stays as
        // written.
        Text(
            modifier = Modifier
                .padding(vertical = Margin.m)
                .padding(bottom = Margin.spacing),
            text = stringResource(R.string.autorefresh).replaceFirstChar { it.uppercase() },
            style = MaterialTheme.typography.headlineSmall
        )
        // Buttons appear in the iteration order of autorefreshIntervals.values, and each is
        // labeled by its nameStrResId.
        autorefreshIntervals.values.forEach {
            // remember is keyed on the callback and the descriptor, so each button keeps the same
            // click lambda across recompositions until either of them changes.
            TextButton(
                onClick = remember(onIntervalSelected, it) {
                    { onIntervalSelected(it, true) }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(id = it.nameStrResId)
                )
            }
        }

        // The End arrangement pushes the close button to the trailing edge of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically)
        {
            TextButton(
                onClick = remember(onDismiss) { { onDismiss() } },
            ) {
                Text(stringResource(R.string.close))
            }
        }
    }
}
