/*
 * One shared function object that accepts a TextLayoutResult and ignores it.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

object NoOpTextLayoutResultLambda : (TextLayoutResult) -> Unit {

    override fun invoke(p1: TextLayoutResult) {
    }
}
