/*
 * One Function0 whose kind picks the action: 0 sets a back-press callback's enabled flag, 1 runs
 * target only when flag holds, and any other kind returns flag or pull-refresh position above 0.5.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.pullrefresh.PullRefreshState

class ActionLambda3(
    private val flag: Boolean,
    private val target: Any,
    private val kind: Int
) : Function0<Any> {
    /**
     * Back-press form, mapped to kind 0.
     */
    constructor(callback: OnBackPressedCallback, enabled: Boolean) : this(enabled, callback, 0)

    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as OnBackPressedCallback).isEnabled = flag
            Unit
        }
        1 -> {
            if (flag) (target as Function0<Any>).invoke()
            Unit
        }
        else -> flag || (target as PullRefreshState).position > 0.5f
    }
}
