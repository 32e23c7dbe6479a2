/*
 * Draws a display-only search prompt, a search icon next to a localized label, centered in a
 * full-width box of fixed height; it has no click handling or text input of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun SearchBarContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Size.ms), contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(Margin.m),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Iconz.Search,
                contentDescription = null,
                modifier = Modifier.size(Size.t)
            )
            Text(
                text = stringResource(id = R.string.events_search),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
