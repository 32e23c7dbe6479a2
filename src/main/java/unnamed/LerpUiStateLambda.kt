/*
 * Suspend step that updates five animated properties of a mutable UI state: position alignment,
 * position offset, scale, alpha and z-index. For each one it calls lerpTo with the matching values
 * from two target states and the captured progress.
 */
package unnamed

import com.fendetor.appyx.components.backstack.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.backstack.ui.stack3d.TargetUiState

import kotlinx.coroutines.CoroutineScope

class LerpUiStateLambda(
    private val mutableOld: MutableUiState,
    private val newOld: TargetUiState,
    private val goneOld: TargetUiState,
    private val progress: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val alignment = mutableOld.positionAlignment
        val alignmentStart = newOld.positionAlignment
        val alignmentEnd = goneOld.positionAlignment
        // Each property uses the same progress fraction, so all five stay in step. The newOld
        // value is always passed as the first bound and goneOld as the second.
        alignment.lerpTo(alignmentStart, alignmentEnd, progress)

        val offset = mutableOld.positionOffset
        val offsetStart = newOld.positionOffset
        val offsetEnd = goneOld.positionOffset
        offset.lerpTo(offsetStart, offsetEnd, progress)

        val scale = mutableOld.scale
        val scaleStart = newOld.scale
        val scaleEnd = goneOld.scale
        scale.lerpTo(scaleStart, scaleEnd, progress)

        val alpha = mutableOld.alpha
        val alphaStart = newOld.alpha
        val alphaEnd = goneOld.alpha
        alpha.lerpTo(alphaStart, alphaEnd, progress)

        val zIndex = mutableOld.zIndex
        val zIndexStart = newOld.zIndex
        val zIndexEnd = goneOld.zIndex
        zIndex.lerpTo(zIndexStart, zIndexEnd, progress)
    }
}
