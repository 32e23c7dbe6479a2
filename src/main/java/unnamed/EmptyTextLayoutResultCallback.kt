/*
 * Text-layout callback that ignores its result; used where a callback is required.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

internal object EmptyTextLayoutResultCallback : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) { }
}
