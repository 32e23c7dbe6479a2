/*
 * Holds a loader and a font so that loadWithTimeoutOrNull on that font can run later as a suspend
 * call.
 */
package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.Font

internal class FontLoadWithTimeout(private val fontLoader: AsyncFontListLoader, private val font: Font) {
    suspend fun load(): Any? = fontLoader.loadWithTimeoutOrNull(font)
}
