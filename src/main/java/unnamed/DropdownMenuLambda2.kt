/*
 * Captures every argument of one dropdown menu call and replays it later as a composable function
 * object. The saved mode chooses which menu implementation runs. Both implementations receive the
 * same expanded flag, dismiss callback, modifier, offset, scroll state, popup properties, content
 * and default flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties
import kotlin.jvm.internal.Lambda

// mode 0 draws the material3 menu, any other mode the material one
class DropdownMenuLambda(
    val expanded: Boolean,
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val offset: DpOffset,
    val scrollState: ScrollState,
    val properties: PopupProperties,
    val content: Function3<ColumnScope, Composer, Int, Unit>,
    val changed: Int,
    val defaultFlags: Int,
    val mode: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            // The saved changed word gets its low bit set before updateChangedFlags, the same for
            // both implementations. The default flags pass through unchanged, so both menus see
            // the same arguments.
            0 -> androidx.compose.material3.DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content, composer, updateChangedFlags(changed or 1), defaultFlags)
            else -> androidx.compose.material.DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content, composer, updateChangedFlags(changed or 1), defaultFlags)
        }
    }
}
