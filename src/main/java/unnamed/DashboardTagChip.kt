/*
 * Draws one selectable chip for a tag and marks it selected when the shared SnapshotStateList
 * contains that tag.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrafen.an4.ui.utils.SelectableChip

class DashboardTagChip(
    val selectedTags: SnapshotStateList<String>,
) : @Composable (String) -> Unit {

    @Composable
    override fun invoke(tag: String) {
        // Reading the snapshot list here makes the chip recompose when tags are added or removed.
        // A duplicate tag still counts as simply selected.
        val selected = selectedTags.contains(tag)

        // Keying remember on tag and selected swaps in a new toggle callback whenever either
        // changes, so the callback always holds the current selection.
        @Suppress("UNCHECKED_CAST")
        SelectableChip(
            value = tag,
            color = MaterialTheme.colorScheme.primary,
            selected = selected,
            onCheckedChange = remember(tag, selected) { TagToggleLambda(selected, selectedTags, tag) },
            leadingIcon = remember { NavAction(26) as () -> ImageVector? },
        )
    }
}
