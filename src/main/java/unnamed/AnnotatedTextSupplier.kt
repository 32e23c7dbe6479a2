/*
 * Supplies display text on each call: the link scope's annotated result when a scope exists,
 * otherwise the fallback string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.text.AnnotatedString

class AnnotatedTextSupplier(
    private val scope: TextLinkScope?,
    private val fallbackText: AnnotatedString
) : () -> AnnotatedString {
    override fun invoke(): AnnotatedString {
        return scope?.applyAnnotators() ?: fallbackText
    }
}
