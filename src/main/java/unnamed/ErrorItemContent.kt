/*
 * Draws a full-width lazy-list row with a warning icon beside an error message, both centred in a
 * padded box that animates when the item moves.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.ErrorItemContent(
    loading: Loading
) {
    // animateItemPlacement comes from LazyItemScope, which is why this is an extension on that
    // scope; it animates the item's position when the list changes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Margin.s)
            .animateItemPlacement()
    ) {
        // The message below comes from casting loading to Loading.Error, so any other Loading
        // state throws ClassCastException; callers must pass only the error state.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(Margin.m)
        ) {
            // Icon and Text are each centred vertically in the row, and spacedBy puts Margin.m
            // between them.
            Icon(
                modifier = Modifier.align(Alignment.CenterVertically),
                imageVector = Iconz.Warning,
                contentDescription = "error"
            )

            // An empty error message falls back to the generic network error text
            val text = (loading as Loading.Error).message.ifEmpty {
                stringResource(id = R.string.network_error)
            }
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}
