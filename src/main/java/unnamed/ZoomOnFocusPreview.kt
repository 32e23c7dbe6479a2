/*
 * Previews zoomOnFocus with a factor of 2 on five numbered circles stacked at the top left of a
 * full-screen background. Each circle has an empty clickable, so it can be focused and clicked but
 * does nothing on click. This lets each item's zoom be seen as focus moves from one circle to the
 * next.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.zoomOnFocus

@Composable
fun ZoomOnFocusPreview() {
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // spacedBy puts Margin.L between the circles, the same as the outer padding.
        Column(
            Modifier.padding(Margin.L),
            verticalArrangement = Arrangement.spacedBy(Margin.L),
            horizontalAlignment = Alignment.Start
        ) {
            // repeat passes indices 0 to 4, so the labels read 0 through 4.
            repeat(5) {
                // zoomOnFocus comes first in the chain, so it wraps the sized circular background
                // and the click area.
                Box(
                    Modifier
                        .zoomOnFocus(2f)
                        .size(Size.L)
                        .background(MaterialTheme.colorScheme.surface, CircleShape)
                        .clickable {
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "$it")
                }
            }
        }
    }
}
