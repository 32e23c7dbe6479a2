// The selection helpers used here are not public in Compose Foundation
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.adjustToBoundaries
import androidx.compose.foundation.text.selection.ensureAtLeastOneChar
import androidx.compose.foundation.text.selection.updateSelectionBoundary

/**
 * Implements SelectionAdjustment with five strategies chosen by mode; any mode outside 0 to 3
 * takes the last branch.
 */
class SelectionAdjustmentByMode(private val mode: Int) : SelectionAdjustment {

    /**
     * Modes 0 and 1 anchor each end at its raw handle offset and mark the selection reversed only
     * when the layout reports crossed handles; mode 1 then widens an empty range to at least one
     * character.
     */
    override fun adjust(layout: SelectionLayout): Selection = when (mode) {
        // Raw handle offsets
        0 -> Selection(
            layout.startInfo.anchorForOffset(layout.startInfo.rawStartHandleOffset),
            layout.endInfo.anchorForOffset(layout.endInfo.rawEndHandleOffset),
            layout.crossStatus == CrossStatus.CROSSED
        )

        // Raw handle offsets, at least one character
        1 -> ensureAtLeastOneChar(
            Selection(
                layout.startInfo.anchorForOffset(layout.startInfo.rawStartHandleOffset),
                layout.endInfo.anchorForOffset(layout.endInfo.rawEndHandleOffset),
                layout.crossStatus == CrossStatus.CROSSED
            ),
            layout
        )

        // Modes 2 and 3 differ only in the boundary object handed to adjustToBoundaries.
        2 -> adjustToBoundaries(layout, androidx.compose.foundation.text.selection.c.a)

        3 -> adjustToBoundaries(layout, androidx.compose.foundation.text.selection.b.a)

        // Moves only the dragged handle, starting from the previous selection
        else -> {
            val previousSelection = layout.previousSelection
            // With no earlier selection there is no end to hold fixed, so this falls back to the
            // same adjustment as mode 2.
            if (previousSelection == null) {
                adjustToBoundaries(layout, androidx.compose.foundation.text.selection.c.a)
            } else {
                val previousAnchor: Selection.AnchorInfo
                val updatedAnchor: Selection.AnchorInfo
                val startAnchor: Selection.AnchorInfo
                val endAnchor: Selection.AnchorInfo

                // Only the dragged handle gets a new anchor from updateSelectionBoundary; the
                // other end is copied from the previous selection so that it stays put.
                if (layout.isStartHandle) {
                    previousAnchor = previousSelection.start
                    updatedAnchor = layout.updateSelectionBoundary(layout.startInfo, previousAnchor)
                    endAnchor = previousSelection.end
                    startAnchor = updatedAnchor
                } else {
                    previousAnchor = previousSelection.end
                    updatedAnchor = layout.updateSelectionBoundary(layout.endInfo, previousAnchor)
                    startAnchor = previousSelection.start
                    endAnchor = updatedAnchor
                }

                // If the anchor did not move, the previous Selection object is returned as is,
                // skipping the rebuild and the one-character check.
                if (updatedAnchor == previousAnchor) {
                    previousSelection
                } else {
                    // Handles count as crossed if the layout says so, or if they are collapsed and
                    // start lies past end: collapsed with start 8 and end 5 gives true.
                    val handlesCrossed = layout.crossStatus == CrossStatus.CROSSED
                            || (layout.crossStatus == CrossStatus.COLLAPSED && startAnchor.offset > endAnchor.offset)
                    ensureAtLeastOneChar(
                        Selection(startAnchor, endAnchor, handlesCrossed),
                        layout
                    )
                }
            }
        }
    }
}
