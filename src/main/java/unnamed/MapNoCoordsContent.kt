/*
 * Shows a message for a map without coordinates, with a large title above body text, placed
 * top-left inside large margin padding.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
private fun MapNoCoordsContent() {
    // Top arrangement and start alignment keep both texts in the top-left corner of the padded
    // column.
    Column(
        Modifier
            .padding(Margin.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.message_no_coords_title),
            style = MaterialTheme.typography.titleLarge,
        )
        // A gap of the same large margin separates the title from the body, matching the outer
        // padding.
        Spacer(Modifier.size(Margin.l))
        Text(
            text = stringResource(R.string.message_no_coords),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
