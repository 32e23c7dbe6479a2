/*
 * Extends the Compose clickable node so that its semantics also report a toggleable state. The
 * caller sets that state through toggleState before the semantics are read.
 */
package unnamed

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setToggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleableClickableNode(
    interactionSource: MutableInteractionSource?,
    indicationNodeFactory: IndicationNodeFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : ClickableNode(interactionSource, indicationNodeFactory, enabled, onClickLabel, role, onClick) {

    /**
     * Must be assigned before semantics are applied. Reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toggleState: ToggleableState

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        toggleableState = toggleState
    }
}
