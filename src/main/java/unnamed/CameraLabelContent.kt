/*
 * Composable label that draws the given text over a half-transparent, surface-coloured background
 * with medium shape.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.theme.Margin

class CameraLabelContent(
    private val text: String,
) {
    /**
     * Padding comes before background in the chain, so the background fills only the area inside
     * the M and L margins, not the padded outer band.
     */
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope): Unit = Text(
        text = text,
        modifier = Modifier
            .padding(
                vertical = Margin.M,
                horizontal = Margin.L
            )
            .background(
                color = MaterialTheme.colorScheme.surface.copy(alpha = .5f),
                shape = MaterialTheme.shapes.medium,
            ),
    )
}
