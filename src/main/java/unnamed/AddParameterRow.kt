/*
 * Draws a full-size clickable row with a primary-tinted add icon beside a label. Tapping anywhere
 * in the row sets the caller's againstReport state to true, so whatever composable reads that
 * state can react. The row never resets the flag itself.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun AddParameterRow(againstReport: MutableState<Boolean>) {
    Row(
        Modifier
            .fillMaxSize()
            .clickable {
                // This only ever writes true; setting it back to false is up to the owner of the
                // state.
                againstReport.value = true
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon, and the Text
        // beside it carries the spoken label.
        Icon(
            imageVector = Iconz.Add,
            contentDescription = null,
            modifier = Modifier.size(Margin.lx),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.size(Margin.s))
        Text(
            text = stringResource(id = R.string.vmda_add_paramter),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
