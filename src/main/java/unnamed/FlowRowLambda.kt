/*
 * Restart function kept for a Flow layout composable: when Compose re-runs the group, it calls the
 * layout again with the arguments captured at the first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowKt
import com.google.accompanist.flowlayout.LayoutOrientation
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import kotlin.jvm.internal.Lambda

// Restarts the Flow layout with the captured arguments.
class FlowRowLambda(
    val modifier: Modifier,
    val orientation: LayoutOrientation,
    val sizeMode: SizeMode,
    val mainAxisAlignment: MainAxisAlignment,
    val mainAxisSpacing: Float,
    val crossAxisAlignment: FlowCrossAxisAlignment,
    val crossAxisSpacing: Float,
    val lastLineMainAxisAlignment: MainAxisAlignment,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed argument passed at restart is ignored, and the flags captured from the original
     * call are reused instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set to mark the call as forced, and updateChangedFlags adjusts the captured
        // per-parameter bits for a restart rather than a call from the parent.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        FlowKt.`_access$Flow_F4y8cZ0`(
            modifier,
            orientation,
            sizeMode,
            mainAxisAlignment,
            mainAxisSpacing,
            crossAxisAlignment,
            crossAxisSpacing,
            lastLineMainAxisAlignment,
            content,
            composer,
            updatedFlags,
        )
    }
}
