/*
 * Renders a close icon in an icon button that runs the given click handler, as an extension on the
 * receiver that AnimatedVisibility content gets.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Size

// SearchView's trailing icon button, shown inside an AnimatedVisibility.
class SearchClearButton(private val onClick: () -> Unit) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        IconButton(onClick, Modifier.size(Size.T)) {
            // "Clear" is the content description that accessibility services read.
            Icon(Icons.Default.Close, "Clear")
        }
    }
}
