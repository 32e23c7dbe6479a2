/*
 * A composable block that calls Material3's ChipContent accessor with the arguments captured at
 * construction, together with the composer it is given.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ChipKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.text.TextStyle

class ChipLambda2(
    val block: Function2<Composer, Int, Unit>,
    val label: TextStyle,
    val labelColor: Long,
    val leadingIcon: Function2<Composer, Int, Unit>?,
    val trailingIcon: Function2<Composer, Int, Unit>?,
    val avatar: Function2<Composer, Int, Unit>?,
    val labelTextStyle: Long,
    val elevation: Long,
    val containerColor: Float,
    val shadowElevation: PaddingValues,
    val changedBits: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // p2 is not used. Instead, the stored changedBits with the lowest bit set are run through
        // updateChangedFlags and passed on.
        ChipKt.`access$ChipContent-fe0OD_I`(
            block,
            label,
            labelColor,
            leadingIcon,
            trailingIcon,
            avatar,
            labelTextStyle,
            elevation,
            containerColor,
            shadowElevation,
            p1,
            RecomposeScopeImplKt.updateChangedFlags(changedBits or 1),
        )
    }
}
