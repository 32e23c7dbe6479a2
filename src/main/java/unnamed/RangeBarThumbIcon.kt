/*
 * Draws a left or right chevron, chosen by the flag, centred in a box that fills its parent. It
 * has no content description, so accessibility services treat it as decorative.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
fun RangeBarThumbIcon(leftChevron: Boolean) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The icon size comes from the theme's Size.t, whatever the size of the box.
        Icon(
            imageVector = if (leftChevron) iconz.ChevronLeft else iconz.ChevronRight,
            modifier = Modifier.size(Size.t),
            contentDescription = null
        )
    }
}
