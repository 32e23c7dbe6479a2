/*
 * Shows a nullable string as Material text inside an animated visibility scope, with the style
 * picked by mode.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AnimatedTextContent(
    private val text: String?,
    private val mode: Int,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke()  = when (mode) {
        // Mode 0 throws on null text; any other mode uses an empty string, one line and small body
        // style.
        0 -> Text(text = text!!)
        else -> Text(
            text = text.orEmpty(),
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
