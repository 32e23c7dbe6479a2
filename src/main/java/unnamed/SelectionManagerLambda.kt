/*
 * No-argument callback on a text SelectionManager whose case index picks the work. Index 0 shows
 * the toolbar and clears the dragging handle and drag position. Any other index calls onRelease.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import androidx.compose.foundation.text.selection.SelectionManager

class SelectionManagerLambda(
    private val selectionManager: SelectionManager,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                selectionManager.showToolbar = true
                selectionManager.draggingHandle = null
                selectionManager.currentDragPosition = null
            }

            else -> selectionManager.onRelease()
        }
    }
}
