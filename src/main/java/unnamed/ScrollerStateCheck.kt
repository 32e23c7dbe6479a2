/*
 * A caseId of 0 checks whether the offset is above zero. Any other caseId checks whether the
 * offset is still below maximum.
 */
package unnamed

import androidx.compose.foundation.text.TextFieldScrollerPosition

class ScrollerStateCheck(
    val position: TextFieldScrollerPosition,
    val caseId: Int
) : () -> Boolean {
    override fun invoke() = when (caseId) {
        0 -> position.offset > 0f
        else -> position.offset < position.maximum
    }
}
