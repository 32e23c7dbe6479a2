/*
 * Arity picks which library accessor receives widthState and an integer: cases 0 and 1 convert a
 * plain number, while any other arity reads an IntSize and passes only its width, dropping the
 * height.
 */
package unnamed

import androidx.compose.material.ExposedDropdownMenu_androidKt
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationItemKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/** Stores a measured width in the given state. */
class IntSizeCallbackLambda(
	val widthState: MutableIntState,
	val arity: Int,
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (arity) {
			0 -> {
				val intValue = (p1 as Number).toInt()
				ExposedDropdownMenu_androidKt.`_access$ExposedDropdownMenuBox$lambda$5`(this.widthState, intValue)
			}

			1 -> {
				// Case 1 repeats case 0 exactly.
				val intValue = (p1 as Number).toInt()
				ExposedDropdownMenu_androidKt.`_access$ExposedDropdownMenuBox$lambda$5`(this.widthState, intValue)
			}

			2 -> {
				val size = p1 as IntSize
				val width = size.width
				// Case 2 goes to the navigation bar item accessor; the default goes to the
				// navigation item one.
				NavigationBarKt.`_access$NavigationBarItem$lambda$4`(
					this.widthState, width
				)
			}

			else -> {
				val size = p1 as IntSize
				val width = size.width
				NavigationItemKt.`_access$NavigationItem_SHbi2eg$lambda$3`(
					this.widthState, width
				)
			}
		}
	}
}
