/*
 * Composable body for a resolution chooser dialog placed in a column: a lazy column of resolution
 * items spaced by Margin.M, followed by dialog buttons wired to the dismiss callback.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

class ResolutionChooserContent(
    private val resolutions: List<Video.ResolutionClass>,
    private val options: List<Int>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val arrangement = Arrangement.spacedBy(Margin.M)
        // The items builder is rebuilt only when one of these five inputs changes, so
        // recompositions with equal inputs reuse the same content lambda.
        val itemsContent = remember(resolutions, options, selectedIndex, onSelect, onDismiss) {
            ResolutionItemsContent(
                resolutions,
                options,
                selectedIndex,
                onSelect,
                onDismiss
            )
        }
        LazyColumn(verticalArrangement = arrangement, content = itemsContent)
        DialogButtons(onDismiss = onDismiss)
    }
}
