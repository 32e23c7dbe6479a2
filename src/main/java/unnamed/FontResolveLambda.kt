/*
 * Resolves a TypefaceRequest against a FontFamilyResolverImpl in one of two ways picked by id.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult

class FontResolveLambda(
    private val resolver: FontFamilyResolverImpl,
    private val id: Int,
) : (TypefaceRequest) -> Any {
    override fun invoke(request: TypefaceRequest): Any {
        when (id) {
            0 -> {
                // Id 0 resolves a copy of the request with its first constructor property set to
                // null and returns the value of the resulting State.
                val cacheKey = request.copy(null)

                return resolver.resolve(cacheKey).value
            }
            else -> {
                // Other ids try resolver.d first and fall back to resolver.e, each given the
                // platform loader and the default typeface factory; if both return null,
                // IllegalStateException is thrown.
                val result: TypefaceResult = resolver.d.resolve(
                    request,
                    resolver.platformFontLoader,
                    androidx.compose.ui.text.font.c.a,
                    resolver.createDefaultTypeface,
                ) ?: resolver.e.resolve(
                    request,
                    resolver.platformFontLoader,
                    androidx.compose.ui.text.font.d.a,
                    resolver.createDefaultTypeface,
                ) ?: throw IllegalStateException("Could not load font")

                return result
            }
        }
    }
}
