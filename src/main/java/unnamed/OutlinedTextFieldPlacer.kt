/*
 * Placement block for an outlined text field. It forwards the measured placeables and offsets to
 * the shared place function. It also passes the label animation values from the state and the
 * measure scope's density and layout direction. Null placeables are slots left empty; textField
 * and container must always be present.
 */
package unnamed

import androidx.compose.material3.place
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class OutlinedTextFieldPlacer(
    private val offsetX: Int,
    private val offsetY: Int,
    private val label: Placeable?,
    private val textField: Placeable,
    private val placeholder: Placeable?,
    private val leadingIcon: Placeable?,
    private val trailingIcon: Placeable?,
    private val prefix: Placeable?,
    private val suffix: Placeable?,
    private val supportingText: Placeable?,
    private val container: Placeable,
    private val state: OutlinedTextFieldState,
    private val measureScope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // labelProgress, labelStartPadding and hasAnimation are read from state when placement
        // runs, not when the placer is built.
        place(
            scope,
            offsetX,
            offsetY,
            label,
            textField,
            placeholder,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            supportingText,
            container,
            state.labelProgress,
            state.labelStartPadding,
            measureScope.density,
            measureScope.layoutDirection,
            state.hasAnimation,
        )
    }
}
