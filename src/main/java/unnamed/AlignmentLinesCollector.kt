/*
 * Runs for each child and merges the alignment lines of a placed child into the parent's
 * AlignmentLines. If the child's lines are dirty, it lays the child out again first.
 */
package unnamed

import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner

internal class AlignmentLinesCollector(
    private val lines: AlignmentLines,
) : (AlignmentLinesOwner) -> Unit {
    override fun invoke(parent: AlignmentLinesOwner) {
        if (parent.isPlaced) {
            if (parent.alignmentLines.dirty) {
                parent.layoutChildren()
            }

            parent.alignmentLines.alignmentLineMap.entries.forEach {
                lines.addAlignmentLine(
                    it.key,
                    it.value,
                    parent.innerCoordinator,
                )
            }

            // Moves outward through wrappedBy until it reaches the owner's inner coordinator,
            // adding each coordinator's lines at their positions. A null wrapper found before that
            // point throws.
            var c = parent.innerCoordinator.wrappedBy!!
            while (c != lines.alignmentLinesOwner.innerCoordinator) {
                val set = lines.getAlignmentLinesMap(c).keys
                set.forEach {
                    lines.addAlignmentLine(it, lines.getPositionFor(c, it), c)
                }
                c = c.wrappedBy!!
            }
        }
    }
}
