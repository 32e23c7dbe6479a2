/*
 * Renders a "new events" badge as a row with a label text and the event count beside it inside a
 * filled circle-shaped background. The count is fixed when the object is built. invoke reads theme
 * values and a string resource, so it must run inside composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.StringUtils

class NewEventsBadgeContent(
    private val count: Int,
){
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(Margin.s),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This horizontal padding adds to the row's own padding, so the label sits further
            // from the edge than the count.
            Text(
                text = stringResource(R.string.new_events),
                modifier = Modifier.padding(horizontal = Margin.s),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The minimum width keeps a short count from shrinking the background below a circle,
            // while a wider count stretches CircleShape into a pill.
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = Size.t)
                    .background(MaterialTheme.colorScheme.onTertiary, CircleShape)
                    .padding(horizontal = Margin.s, vertical = Margin.t),
                contentAlignment = Alignment.Center
            ) {
                // The colors are reversed from the usual pairing: tertiary text sits on an
                // onTertiary background.
                Text(
                    text = StringUtils.formatLargeCount(count),
                    color = MaterialTheme.colorScheme.tertiary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
