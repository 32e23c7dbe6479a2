/*
 * Restart block that calls CursorHandle again with the captured offset provider, modifier, color
 * and defaults mask.
 */
package unnamed

import androidx.compose.foundation.text.CursorHandle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Runs [CursorHandle] again with the same arguments when its scope recomposes. */
internal class CursorHandleLambda(
	private val offsetProvider: OffsetProvider,
	private val modifier: Modifier,
	private val color: Color,
	private val changed: Int,
	private val defaults: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, ignored: Int) {
		// Sets the lowest changed bit, which restart blocks use to force the call to run rather
		// than be skipped; the Int argument is not used.
		CursorHandle(offsetProvider, modifier, color, composer, updateChangedFlags(changed or 1), defaults)
	}
}
