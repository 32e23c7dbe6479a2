/*
 * Wraps a call to the Material 3 Year composable as a (Composer, Int) function that replays the
 * arguments captured at construction. Each invocation calls Year with the same modifier, flags,
 * colors and content.
 */
package unnamed

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.Year
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class YearPickerContentLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val onClick: () -> Unit,
    private val checked: Boolean,
    private val label: String,
    private val colors: DatePickerColors,
    private val content: @Composable () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The captured flags, with their lowest bit set and
        // passed through updateChangedFlags, are used on every invocation.
        val updateChangedFlags = updateChangedFlags(changedFlags or 1)
        Year(
            modifier,
            enabled,
            readOnly,
            onClick,
            checked,
            label,
            colors,
            content,
            composer,
            updateChangedFlags
        )
    }
}
