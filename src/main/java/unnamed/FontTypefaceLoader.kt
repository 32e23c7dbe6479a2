/*
 * Suspends while the adapter's async typeface cache resolves a typeface for one font and platform
 * loader. The cache is given a FontLoadBlock built from that same font and loader to carry out the
 * load.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import kotlinx.coroutines.CoroutineScope

public class FontTypefaceLoader(
    private val adapter: FontListFontFamilyTypefaceAdapter,
    private val font: Font,
    private val loader: PlatformFontLoader
) : suspend (CoroutineScope) -> Any? {
    public override suspend fun invoke(scope: CoroutineScope): Any? =
        adapter.asyncTypefaceCache.runCached(font, loader, true, FontLoadBlock(font, loader, null))
}
