/*
 * Turns a FocusOrderToProperties into a function on FocusProperties, so it can be passed where a
 * properties lambda is expected and applied to them.
 */
package unnamed

import androidx.compose.ui.focus.FocusOrderToProperties
import androidx.compose.ui.focus.FocusProperties

internal class FocusPropertiesApplier(
    private val properties: FocusOrderToProperties,
    private val mode: Int
) :
    (FocusProperties) -> Unit {
    override fun invoke(focusOrder: FocusProperties) {
        when (mode) {
            0 -> properties.apply(focusOrder)
            else -> properties.apply(focusOrder)
        }
    }
}
