/*
 * Holds every argument of a dropdown menu call so the call can be replayed later as a function
 * taking a Composer and flags. The incoming flags are ignored. The first stored changed word gets
 * bit 0 set and goes through updateChangedFlags, while changed1 is passed on as stored.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties

import kotlin.jvm.functions.Function2

class DropdownMenuWrapper(
    val expanded: Boolean,
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val offset: DpOffset,
    val properties: PopupProperties,
    val content: @Composable ColumnScope.() -> Unit,
    val changed: Int,
    val changed1: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {
    // Variant 0 shows the Material menu, any other the Material 3 menu
    override fun invoke(composer: Composer, flags: Int): Unit =
            when (variant) {
                // Both branches pass identical arguments in the same order, so a new field has to
                // be added to each call.
                0 -> androidx.compose.material.DropdownMenu(
                    expanded,
                    onDismissRequest,
                    modifier,
                    offset,
                    properties,
                    content,
                    composer,
                    updateChangedFlags(changed or 0b0001),
                    changed1)
                else -> androidx.compose.material3.DropdownMenu(
                    expanded,
                    onDismissRequest,
                    modifier,
                    offset,
                    properties,
                    content,
                    composer,
                    updateChangedFlags(changed or 0b0001),
                    changed1)
            }
}
