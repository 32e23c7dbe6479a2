/*
 * Lays out an optional icon and a text slot in one vertically centred row; an icon changes the
 * start padding and adds a spacer between it and the text.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.c
import androidx.compose.material.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun ExtendedFabContent(
    icon: (@Composable () -> Unit)?,
    text: @Composable () -> Unit
) {
    // Start padding is d without an icon and c with one, while the end padding is d either way.
    val startPadding = when (icon) {
        null -> d
        else -> c
    }
    Row(
        modifier = Modifier.padding(start = startPadding, end = d),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (icon != null) {
            icon()
            Spacer(Modifier.width(c))
        }
        text()
    }
}
