package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelrafen.an4.ui.utils.SelectableChip

class DashboardTagChip(
    val selectedTags: SnapshotStateList<String>,
) : @Composable (String) -> Unit {

    @Composable
    override fun invoke(tag: String) {
        val selected = selectedTags.contains(tag)

        SelectableChip(
            labelName = tag,
            selectedColor = MaterialTheme.colorScheme.primary,
            isActive = selected,
            onToggle = remember(tag, selected) { TagToggleLambda(selected, selectedTags, tag) },
            onLongClick = remember { IndexedLambda(26) },
        )
    }
}
