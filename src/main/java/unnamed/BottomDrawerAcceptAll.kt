/*
 * Confirm-state-change callback that lets the bottom drawer move to every target value.
 */
package unnamed

import androidx.compose.material.BottomDrawerValue

object BottomDrawerAcceptAll : (BottomDrawerValue) -> Boolean {
    override fun invoke(value: BottomDrawerValue): Boolean = true
}
