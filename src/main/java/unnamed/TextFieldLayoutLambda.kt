/*
 * Stores the arguments of one material3 TextFieldLayout call and replays that call as a composable
 * function object. The arguments are the text field, the optional label, placeholder, leading and
 * trailing, prefix and suffix slots, the single-line flag, an animation progress value, the
 * container and supporting slots, and the padding. The placeholder is the only slot typed to take
 * a Modifier as well.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TextFieldLayoutLambda(
    val modifier: Modifier,
    val textField: Function2<Composer, Int, Unit>,
    val label: Function2<Composer, Int, Unit>?,
    val placeholder: Function3<Modifier, Composer, Int, Unit>?,
    val leading: Function2<Composer, Int, Unit>?,
    val trailing: Function2<Composer, Int, Unit>?,
    val prefix: Function2<Composer, Int, Unit>?,
    val suffix: Function2<Composer, Int, Unit>?,
    val singleLine: Boolean,
    val animationProgress: Float,
    val container: Function2<Composer, Int, Unit>,
    val supporting: Function2<Composer, Int, Unit>,
    val paddingValues: PaddingValues,
    val changed: Int,
    val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The first changed word gets its low bit set before updateChangedFlags, while changed1 only
     * goes through updateChangedFlags. There is no default-flags word to pass along.
     */
    override fun invoke(composer: Composer, flags: Int) {
        TextFieldLayout(modifier, textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, animationProgress, container, supporting, paddingValues, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
    }
}
