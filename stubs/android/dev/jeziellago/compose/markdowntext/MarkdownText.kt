// Stand-in for the compose-markdown library's MarkdownText (no registry here serves it), written from the
// dashboard's call: shows markdown text with headings, bold, italics, list bullets and link texts.
package dev.jeziellago.compose.markdowntext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em

@Composable
fun MarkdownText(markdown: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = parseMarkdown(markdown), modifier = modifier, color = color)
}

/**
 * Only bold, italic and link markup are read. A link keeps just its text and loses its target,
 * whereas the library renders full Markdown, links included.
 */
private val inline = Regex("""\*\*(.+?)\*\*|\*(.+?)\*|\[(.+?)]\((.+?)\)""")

fun parseMarkdown(markdown: String): AnnotatedString = buildAnnotatedString {
    markdown.lines().forEachIndexed { index, raw ->
        if (index > 0) append('\n')
        val heading = raw.takeWhile { it == '#' }.length
        var line = raw.drop(heading).trimStart()
        if (heading == 0 && (line.startsWith("- ") || line.startsWith("* "))) line = "• " + line.drop(2)
        val start = length
        var at = 0
        inline.findAll(line).forEach { match ->
            append(line.substring(at, match.range.first))
            val (bold, italic, link) = match.groupValues.drop(1)
            when {
                bold.isNotEmpty() -> { pushStyle(SpanStyle(fontWeight = FontWeight.Bold)); append(bold); pop() }
                italic.isNotEmpty() -> { pushStyle(SpanStyle(fontStyle = FontStyle.Italic)); append(italic); pop() }
                else -> append(link)
            }
            at = match.range.last + 1
        }
        append(line.substring(at))
        if (heading > 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontSize = (1.6f - 0.15f * heading).coerceAtLeast(1f).em), start, length)
    }
}
