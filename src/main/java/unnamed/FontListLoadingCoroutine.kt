/*
 * Awaits the platform font loader's load of font; loader must be non-null.
 */
package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.Font

suspend fun loadFont(loader: AsyncFontListLoader?, font: Font): Any? =
    loader!!.platformFontLoader.awaitLoad(font)
