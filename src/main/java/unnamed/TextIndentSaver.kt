/*
 * Saves a TextIndent as a two-item list: the first-line indent, then the rest-line indent, each
 * saved with the TextUnit saver. Restoring must read them in that order.
 */
package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

val TextIndentSaver: (SaverScope, TextIndent) -> Any = { scope, original ->
    arrayListOf<Any>().apply {
        val firstLine = original.firstLine
        val textUnit = TextUnit.Companion
        add(save(firstLine, textUnit.Saver, scope))
        val restLine = original.restLine
        add(save(restLine, textUnit.Saver, scope))
    }
}
