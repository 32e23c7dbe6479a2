package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * A placement block that places nothing.
 */
internal class EmptyPlacementBlock : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // do nothing
    }

    companion object {
        /**
         * The block holds no state, so one shared instance serves every caller.
         */
        val EMPTY = EmptyPlacementBlock()
    }
}
