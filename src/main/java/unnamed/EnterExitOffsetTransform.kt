/*
 * Maps an enter/exit animation state to a size or an offset, chosen by kind, from the host's enter
 * and exit transition data and the container size. Kind 0 returns an IntSize, kind 1 an IntOffset
 * that corrects for an alignment change, and any other kind a slide IntOffset. Callers must cast
 * the Any result to match the kind they built.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class EnterExitOffsetTransform(
    private val transition: EnterExitHost,
    private val containerSize: IntSize,
    private val kind: Int
) : Function1<EnterExitState, Any> {
    override fun invoke(state: EnterExitState): Any {
        when (kind) {
            0 -> {
                // Visible keeps the container size; PreEnter and PostExit apply the enter or exit
                // changeSize function only when it is present.
                var size = containerSize
                if (state == EnterExitState.PreEnter) {
                    transition.enter.data.changeSize?.let {
                        size = it.size.invoke(size)
                    }
                }
                if (state == EnterExitState.PostExit) {
                    transition.exit.data.changeSize?.let {
                        size = it.size.invoke(size)
                    }
                }
                return size
            }

            1 -> {
                val animAlignment = transition.targetAlignment
                val bindingAlignment = transition.currentAlignment()
                // The offset is zero unless both alignments are known and differ. For example,
                // with a 100x100 container and an exit size of 50x50, current TopStart gives (0,0)
                // and target Center gives (25,25), so PostExit yields (-25,-25); layout direction
                // is always Ltr.
                if (animAlignment == null || bindingAlignment == null ||
                    animAlignment == bindingAlignment
                ) {
                    return IntOffset.Zero
                }
                return when (state) {
                    EnterExitState.PreEnter ->
                        IntOffset.Zero

                    EnterExitState.Visible ->
                        IntOffset.Zero

                    EnterExitState.PostExit ->
                        transition.exit.data.changeSize?.let {
                            val currentSize = it.size.invoke(containerSize)
                            val start = bindingAlignment.align(containerSize, currentSize, LayoutDirection.Ltr)
                            val end = animAlignment.align(containerSize, currentSize, LayoutDirection.Ltr)
                            start - end
                        } ?: IntOffset.Zero
                }
            }

            else -> {
                // Missing slide data on either side falls back to a zero offset.
                var enterVal = transition.enter.data.slide?.slideOffset?.invoke(containerSize) ?: IntOffset.Zero
                var exitVal = transition.exit.data.slide?.slideOffset?.invoke(containerSize) ?: IntOffset.Zero
                return when (state) {
                    EnterExitState.PreEnter ->
                        enterVal

                    EnterExitState.Visible ->
                        IntOffset.Zero

                    EnterExitState.PostExit ->
                        exitVal
                }
            }
        }
    }
}
