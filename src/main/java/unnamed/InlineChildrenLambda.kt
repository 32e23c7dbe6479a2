/*
 * Composable wrapper that renders the inline children of an annotated text from its ranges of
 * inline content. The file-level suppressions allow it to reach internal foundation API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.InlineChildren
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal class InlineChildrenLambda(
	private val text : AnnotatedString,
	private val inlineContents: List<AnnotatedString.Range<@Composable (String) -> Unit>>,
) {

	@Composable
	operator fun invoke() = InlineChildren(text, inlineContents)
}
