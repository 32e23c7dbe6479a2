/*
 * Holds every argument of one OutlinedTextFieldLayout call, so that when it is invoked with a
 * Composer it makes that call again with the same values. It ignores the second invoke argument.
 * Only the two changed masks are adjusted on the way through.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Recomposition entry that calls OutlinedTextFieldLayout again with the captured arguments.
class OutlinedTextFieldLambda(
    val modifier: Modifier,
    val content: Function2<Any?, Any?, Any?>,
    val decorationBox: Function3<Any?, Any?, Any?, Any?>,
    val label: Function2<Any?, Any?, Any?>,
    val leading: Function2<Any?, Any?, Any?>,
    val trailing: Function2<Any?, Any?, Any?>,
    val enabled: Boolean,
    val lineWidth: Float,
    val onValueChange: Function1<Any?, Any?>,
    val suffix: Function2<Any?, Any?, Any?>,
    val contentPadding: PaddingValues,
    val changed: Int,
    val changed1: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The first mask has its lowest bit set by `or 1` before updateChangedFlags; changed1
        // skips that OR. For example, changed 4 becomes 5 and changed 5 stays 5.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1)
        OutlinedTextFieldKt.OutlinedTextFieldLayout(
            modifier,
            content,
            decorationBox,
            label,
            leading,
            trailing,
            enabled,
            lineWidth,
            onValueChange,
            suffix,
            contentPadding,
            composer,
            updateChangedFlags,
            updateChangedFlags1,
        )
        // Returns Unit, so the caller gets no value from the layout call.
        return kotlin.Unit
    }
}
