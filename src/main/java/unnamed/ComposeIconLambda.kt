/*
 * Draws one of three composables chosen by classId, casting the untyped groups and modifier fields
 * to the types that branch needs. The same fields change meaning per branch: trailingIcon is the
 * expanded flag in branches 0 and 1 and ClockText's last argument otherwise.
 */
package unnamed

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ClockText
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposeIconLambda(
    private val classId: Int,
    private val trailingIcon: Boolean,
    private val hour: Int,
    private val groups: Any?,
    private val modifier: Any?,
) {

    @Composable
    fun Content() {
        when (classId) {
            0 -> {
                (groups as ExposedDropdownMenuDefaults).TrailingIcon(
                    expanded = trailingIcon,
                    modifier = modifier as Modifier
                )
            }

            // Here modifier must be a () -> Unit click handler, and a Modifier would fail the cast
            // with ClassCastException.
            1 -> {
                (groups as androidx.compose.material.ExposedDropdownMenuDefaults).TrailingIcon(
                    expanded = trailingIcon,
                    onIconClick = modifier as () -> Unit
                )
            }

            else -> {
                // Any id besides 0 and 1 lands here, and hour is read only in this branch.
                ClockText(
                    modifier as Modifier,
                    groups as AnalogTimePickerState,
                    hour,
                    trailingIcon
                )
            }
        }
    }
}
