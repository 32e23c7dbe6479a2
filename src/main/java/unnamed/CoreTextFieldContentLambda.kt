/*
 * Outer content lambda for a core text field. It builds the inner field composable from the
 * captured state, style, line limits, scroll position, modifiers, selection manager and callbacks.
 * It then hands that composable to caller-supplied decoration content, which decides where the
 * inner field is placed. The decoration content receives the inner lambda together with the
 * current composer on each invocation.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class CoreTextFieldContentLambda(
    private val content: Function3<Function2<Composer, Int, Any?>, Composer, Int, Unit>,
    private val state: LegacyTextFieldState,
    private val textStyle: TextStyle,
    private val minLines: Int,
    private val maxLines: Int,
    private val scrollerPosition: TextFieldScrollerPosition,
    private val value: TextFieldValue,
    private val visualTransformation: VisualTransformation,
    private val modifier: Modifier,
    private val decorationModifier: Modifier,
    private val innerModifier: Modifier,
    private val trailingModifier: Modifier,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val selectionManager: TextFieldSelectionManager,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val onValueChange: Function1<TextFieldValue, Unit>,
    private val offsetMapping: OffsetMapping,
    private val density: Density,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Every captured value except content is forwarded unchanged to CoreTextFieldInnerLambda.
        // The fixed key identifies this remembered lambda across recompositions.
        val innerContent = rememberComposableLambda(
            2032502107, true,
            CoreTextFieldInnerLambda(
                state, textStyle, minLines, maxLines,
                scrollerPosition, value, visualTransformation,
                modifier, decorationModifier, innerModifier,
                trailingModifier, bringIntoViewRequester,
                selectionManager, enabled, readOnly,
                onValueChange, offsetMapping, density,
            ),
        )
        // 6 is passed as the changed bitmask. The inner field is composed only if content calls
        // the lambda it receives.
        content(innerContent, composer, 6)
    }
}
