/*
 * Preloads a font list by loading each distinct font once, concurrently, and suspending until all
 * loads finish. Jobs run in the caller's scope, so their lifetime and failure handling follow that
 * scope.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

class PreloadFontsAction(
    private val fonts: List<Font>,
    private val typefaceAdapter: FontListFontFamilyTypefaceAdapter,
    private val fontLoader: PlatformFontLoader,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Deduplicates by equality while keeping first-seen order; [A, B, A] becomes [A, B], so
        // two jobs are started.
        val seen = HashSet<Font>(fonts.size)
        val uniqueFonts = ArrayList<Font>(fonts.size)
        for (item in fonts) {
            if (seen.add(item)) {
                uniqueFonts.add(item)
            }
        }
        val distinctFonts = uniqueFonts
        val jobs = ArrayList<Deferred<*>>(distinctFonts.size)
        for (font in distinctFonts) {
            val job = scope.async(
                block = FontTypefaceLoader(typefaceAdapter, font, fontLoader)
            )
            jobs.add(job)
        }
        // Waits for completion only; results are not read here.
        jobs.joinAll()
    }
}
