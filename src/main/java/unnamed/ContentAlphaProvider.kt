/*
 * Provides a content color, and a content alpha, to everything composed in content. The alpha is
 * the one given, or the color's own alpha when none is given.
 */
package unnamed

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

@Composable
private fun ContentAlphaProvider(
    contentColor: Color,
    contentAlpha: Float?,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalContentColor provides contentColor, content = {
            if (contentAlpha != null) {
                CompositionLocalProvider(
                    LocalContentAlpha provides contentAlpha,
                    content = content
                )
            } else {
                // With a null contentAlpha the color's alpha is used, so a color at 0.6 alpha
                // gives a LocalContentAlpha of 0.6.
                CompositionLocalProvider(
                    LocalContentAlpha provides contentColor.alpha,
                    content = content
                )
            }
        }
    )
}
