/*
 * Zero-argument action that launches a tooltip coroutine in the given scope. The constructor used
 * decides its behavior, because both constructors take the same two types in swapped order.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipLaunchAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val state: BasicTooltipState,
) : Function0<Any> {
    constructor(
        state: BasicTooltipState,
        scope: CoroutineScope,
    ) : this(0, scope, state)

    constructor(
        scope: CoroutineScope,
        state: BasicTooltipState,
    ) : this(1, scope, state)

    override operator fun invoke(): Any =
        when (kind) {
            0 -> {
                if (state.isVisible) {
                    scope.launch(block = DismissTooltipCoroutine(state))
                }
                Unit
            }

            else -> {
                scope.launch(block = TooltipStateSuspendLambda(state))
                (true)
            }
        }
}
