/*
 * Restart body for a lifecycle effect composable: on each invocation it calls
 * LifecycleResumeEffect when switchKind is 0 and LifecycleStartEffect otherwise, forwarding the
 * captured state, owner, content and flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import kotlin.jvm.internal.Lambda

class LifecycleEffectLambda(
    val state: Any?,
    val lifecycleOwner: LifecycleOwner,
    val content: Function1<Any?, Unit>,
    val changedFlags: Int,
    val groupFlags: Int,
    val switchKind: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Sets the low bit of the captured changedFlags before updateChangedFlags; the flags
        // argument of invoke is not used.
        val changedFlags: Int = updateChangedFlags(changedFlags or 0x1)
        when (switchKind) {
            0 ->
                LifecycleEffectKt.LifecycleResumeEffect(state, lifecycleOwner, content, composer, changedFlags, groupFlags)
            else -> LifecycleEffectKt.LifecycleStartEffect(state, lifecycleOwner, content, composer, changedFlags, groupFlags)
        }
    }
}
