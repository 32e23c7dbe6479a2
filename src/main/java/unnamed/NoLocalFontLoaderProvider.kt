/*
 * Never returns: each call hands the name LocalFontLoader to noLocalProvidedFor.
 */
package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

private object NoLocalFontLoaderProvider : () -> Nothing {
    override fun invoke(): Nothing = noLocalProvidedFor("LocalFontLoader")
}
