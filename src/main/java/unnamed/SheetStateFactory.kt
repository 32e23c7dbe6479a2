/*
 * Builds a new Material 3 sheet state from the captured settings on each call. The settings are
 * passed by position, so the field order must match the SheetState constructor parameters.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density

@OptIn(ExperimentalMaterial3Api::class)
class SheetStateFactory(
    private val skipPartiallyExpanded: Boolean,
    private val density: Density,
    private val initialValue: SheetValue,
    private val confirmValueChange: (SheetValue) -> Boolean,
    private val skipHiddenState: Boolean,
) : () -> SheetState {

    override fun invoke(): SheetState =
        SheetState(skipPartiallyExpanded, density, initialValue, confirmValueChange, skipHiddenState)
}
