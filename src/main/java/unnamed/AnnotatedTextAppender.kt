package unnamed

import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Ref

// Appends the formatted range [start, end] of the text and records the resulting length for the end offset.
class AnnotatedTextAppender(
    val builder: Ref.ObjectRef<String>,
    val formatter: (String, Int, Int) -> String,
    val text: AnnotatedString,
    val offsets: MutableMap<Int, Int>,
) : (List<Number>) -> Int? {

    override fun invoke(range: List<Number>): Int? {
        val start = range[0].toInt()
        val end = range[1].toInt()
        // Appends the formatter's output for start..end, then maps end to the new total length;
        // returns the length previously stored for end, or null.
        builder.element += formatter(text.text, start, end)
        return offsets.put(end, builder.element.length)
    }
}
