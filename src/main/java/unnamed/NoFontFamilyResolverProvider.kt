/*
 * Default factory for LocalFontFamilyResolver that always throws, reporting that no value was
 * provided for that local.
 */
package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

object NoFontFamilyResolverProvider : () -> Nothing {
    override fun invoke(): Nothing {
        noLocalProvidedFor("LocalFontFamilyResolver")
    }
}
