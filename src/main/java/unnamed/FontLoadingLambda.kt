/*
 * Suspends until the platform loader has loaded the font, returning the result.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformFontLoader

internal suspend fun PlatformFontLoader.loadFont(font: Font): Any? = awaitLoad(font)
