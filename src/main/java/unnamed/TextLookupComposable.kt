package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.ui.multicam.ContainerType

// Holds either container titles by type or string resource ids by preference id
class TextLookupComposable(
    private val targetTitle: Map<Any, Any>
) {

    @Composable
    fun prefsLabel(id: Int): String {
        // A missing id falls back to resource id 0; a non-Int value under the key throws
        // ClassCastException.
        return stringResource(targetTitle[id] as Int? ?: 0)
    }

    @Composable
    fun toolbarTitle(type: ContainerType) {
        // A missing title shows empty text, limited to one line.
        Text(targetTitle[type] as String? ?: "", maxLines = 1)
    }
}
