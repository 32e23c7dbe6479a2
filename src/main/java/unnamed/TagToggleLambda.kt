package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

// Written from its caller (DashboardTagChip): a tap on a tag chip takes a chosen tag out of the
// chosen ones, else adds it.
class TagToggleLambda(
    private val selected: Boolean,
    private val selectedTags: SnapshotStateList<String>,
    private val tag: String,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (selected) {
            selectedTags.remove(tag)
        } else {
            selectedTags.add(tag)
        }
    }
}
