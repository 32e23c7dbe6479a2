/*
 * A Compose modifier node that emits focus interactions to a `MutableInteractionSource`. While the
 * node is attached, the emit is launched in the node's coroutine scope, with a completion handler
 * built from the source and interaction registered on that scope's Job. When the node is detached,
 * the interaction is emitted without suspending.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FocusInteractionNode : Modifier.Node() {
    var interactionSource: MutableInteractionSource? = null
    var focus: FocusInteraction.Focus? = null

    // Emits from the node's coroutine scope while attached, otherwise right away.
    fun emitInteraction(source: MutableInteractionSource, interaction: FocusInteraction) {
        if (isAttached) {
            val coroutineContext = coroutineScope.coroutineContext
            // The handler is registered only if the scope has a Job. It is disposed in the
            // `finally` block, so it is removed whether the emit succeeds or throws.
            val completion = coroutineContext[Job.Key]?.invokeOnCompletion(
                ScrollScopeAdapter(
                    4,
                    source,
                    interaction
                )
            )
            coroutineScope.launch {
                try {
                    source.emit(interaction)
                } finally {
                    completion?.dispose()
                }
            }
        } else {
            // The Boolean result of `tryEmit` is ignored.
            source.tryEmit(interaction)
        }
    }

    /**
     * False stops Compose from invalidating this node automatically when its element updates.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false
}
