/*
 * Restart-callback object that redraws the default cursor handle with its stored modifier and
 * flags whenever Compose invokes it.
 */
package unnamed

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class CursorHandleContent(
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0x1 is set in the stored changed flags before updateChangedFlags. The changed
        // argument passed in is not used.
        AndroidCursorHandle_androidKt.`_access$DefaultCursorHandle`(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 0x1), defaultFlags)
    }
}
