/*
 * Discards every text layout result; the shared instance fills callbacks that need none.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

private class TextLayoutResultNoOpAction : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {}

    companion object {
        val NO_OP_INSTANCE = TextLayoutResultNoOpAction()
    }
}
