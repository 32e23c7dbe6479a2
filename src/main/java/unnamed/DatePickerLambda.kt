/*
 * A composable block that calls DatePickerKt.MonthsNavigation with the modifier, flags, text,
 * callbacks and colors captured at construction, together with the given composer.
 */
package unnamed

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class DatePickerLambda(
    val modifier: Modifier,
    val onClick: Boolean,
    val onLongClick: Boolean,
    val content: Boolean,
    val value: String?,
    val label: () -> Unit,
    val colors: () -> Unit,
    val shape: () -> Unit,
    val tonalElevation: DatePickerColors,
    val changedBits: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // p2 is not used; the call receives changedBits with its lowest bit set, run through
        // updateChangedFlags.
        DatePickerKt.MonthsNavigation(
            modifier,
            onClick,
            onLongClick,
            content,
            value,
            label,
            colors,
            shape,
            tonalElevation,
            p1,
            RecomposeScopeImplKt.updateChangedFlags(changedBits or 1),
        )
    }
}
