/*
 * Composable that draws a date picker title for the given display mode, choosing the call by kind:
 * 0 uses DatePickerDefaults.DatePickerTitle, and any other value uses
 * DateRangePickerDefaults.DateRangePickerTitle.
 */
package unnamed

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PickerTitleContent(
    private val receiver: Any,
    private val title: DisplayMode,
    private val modifier: Modifier,
    private val kind: Int,
) {
    @Composable
    public operator fun invoke() {
        // receiver must match kind, or the cast throws ClassCastException during composition.
        when (kind) {
            0 -> (receiver as DatePickerDefaults).DatePickerTitle(
                title,
                modifier,
            )

            else -> (receiver as DateRangePickerDefaults).DateRangePickerTitle(
                title,
                modifier,
            )
        }
    }
}
