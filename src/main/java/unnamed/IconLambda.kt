/*
 * Acts as the restart function for an Icon call. Compose invokes it with a Composer, and it
 * forwards the captured painter, description, modifier, tint and flags unchanged.
 */
package unnamed

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

// Re-runs Icon with the captured arguments; variant 0 uses material, any other material3.
class IconLambda(
    val painter: Painter,
    val contentDescription: String?,
    val modifier: Modifier,
    val tint: Long,
    val changed: Int,
    val flags: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored. The stored changed value with bit 0 set goes
        // through updateChangedFlags instead, so the replayed call gets a mask derived from the
        // original call rather than from the caller.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        if (variant == 0)
        IconKt.Icon_ww6aTOc_3(
            painter,
            contentDescription,
            modifier,
            tint,
            composer,
            updateChangedFlags,
            flags
        ) else androidx.compose.material3.IconKt.Icon_ww6aTOc_3(
            painter,
            contentDescription,
            modifier,
            tint,
            composer,
            updateChangedFlags,
            flags
        )
    }
}
