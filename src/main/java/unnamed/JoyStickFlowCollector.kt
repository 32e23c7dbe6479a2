/*
 * Launches a collector in the receiver scope that samples joystick positions at most once per
 * moveSampleTime milliseconds, skips any equal to prevPos and passes the rest to rotateBy.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample

fun CoroutineScope.collectJoyStick(
    moveSampleTime: Long,
    positionFlow: MutableState<MutableSharedFlow<Offset>>,
    prevPos: MutableState<Offset>,
    rotateBy: suspend (Offset) -> Unit,
) {
    // The flow is read from positionFlow once here; prevPos is only read.
    positionFlow.value.asSharedFlow()
        .sample(moveSampleTime)
        .filter { it != prevPos.value }
        .onEach { rotateBy(it) }
        .launchIn(this)
}
