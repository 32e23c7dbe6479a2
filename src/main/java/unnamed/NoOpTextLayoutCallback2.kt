/*
 * A text layout callback that ignores every result; the companion holds one shared instance for
 * reuse.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

class NoOpTextLayoutCallback2 : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {
        // no op
    }

    companion object {
        val noOpInstance = NoOpTextLayoutCallback2()
    }
}
