/*
 * Gives named parameters to a composable and forwards all ten arguments, in the same order, to the
 * imported function a.
 */
package unnamed

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.a
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DatePickerComposable(
    modifier: Modifier,
    enabled: Boolean,
    onClose: () -> Unit,
    showModeToggle: Boolean,
    showCancel: Boolean,
    showToday: Boolean,
    showOverlay: Boolean,
    title: String,
    colors: DatePickerColors,
    content: @Composable () -> Unit
) {
    // The arguments are positional, so reordering them would pair values with the wrong parameters
    // without a compile error wherever types match, such as the four Booleans.
    a(
        modifier,
        enabled,
        onClose,
        showModeToggle,
        showCancel,
        showToday,
        showOverlay,
        title,
        colors,
        content
    )
}
