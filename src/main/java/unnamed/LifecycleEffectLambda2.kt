/*
 * Holds the arguments of a lifecycle effect call so Compose can rerun it when its group restarts:
 * invoking it calls LifecycleResumeEffect or LifecycleStartEffect with the stored keys, owner,
 * block and second changed value.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect

// kind 0 restarts LifecycleResumeEffect, any other kind LifecycleStartEffect.
class LifecycleEffectLambda2(val key1: Any?, val key2: Any?, val owner: LifecycleOwner, val block: Function1<*, *>, val changed: Int, val changed2: Int, val kind: Int): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming flags are ignored; the stored changed value, with its lowest bit set, is
        // passed through updateChangedFlags instead.
        val updatedFlags = updateChangedFlags(changed or 1)
        if (kind == 0) {
            LifecycleResumeEffect(key1, key2, owner, block, composer, updatedFlags, changed2)
        } else {
            LifecycleStartEffect(key1, key2, owner, block, composer, updatedFlags, changed2)
        }
    }
}
