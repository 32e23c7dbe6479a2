/*
 * Layout callback that stores each new layout result in the link scope, if one is set, before
 * forwarding it to the optional listener. Because of this order, the listener sees the scope
 * already updated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutCallback(
    private val linkScope: TextLinkScope?,
    private val onLayout: ((TextLayoutResult) -> Unit)?
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        linkScope?.textLayoutResult = result
        onLayout?.invoke(result)
    }
}
