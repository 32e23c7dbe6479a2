/*
 * Factory for a Compose view that builds a markdown-rendering TextView for the given Context. It
 * stores every styling option and hands them to createTextView on each call.
 */
package unnamed

import android.content.Context
import android.widget.TextView

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import dev.jeziellago.compose.markdowntext.createTextView

class MarkdownTextViewFactory(
    private val textColor: Long,
    private val linkColor: Long,
    private val codeColor: Long,
    private val textAlign: TextAlign,
    private val maxLines: Int,
    private val fontFamilyRes: Int?,
    private val textStyle: TextStyle,
    private val linkColorRes: Int?,
    private val onLinkClick: () -> Unit,
) :
    Function1<Context, TextView> {
    override fun invoke(ctx: Context): TextView {
        // Arguments go through in declaration order; colors travel as raw Long values, and both
        // resource ids may be null.
        return createTextView(
            ctx,
            textColor,
            linkColor,
            codeColor,
            textAlign,
            maxLines,
            fontFamilyRes,
            textStyle,
            linkColorRes,
            onLinkClick,
        )
    }

}
