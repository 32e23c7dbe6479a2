/*
 * Composes a column aligned to the top and start that holds a divider in the colors' divider
 * color, followed by the caller's content. The whole column is faded by the animatable's current
 * value.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SearchBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

class SearchBarContentLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val colors: SearchBarColors,
    val content: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.graphicsLayer { alpha = animatable.value },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(color = colors.dividerColor)
            content()
        }
    }
}
