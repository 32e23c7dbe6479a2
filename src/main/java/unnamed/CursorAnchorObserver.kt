/*
 * Suspend function object that turns reads made by ControllerSnapshotLambda into a snapshot flow
 * and passes each later non-null value to ControllerUpdateCollector, with both helpers sharing the
 * same controller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects cursor anchor updates of [controller], skipping the initial value.
 */
class CursorAnchorObserver : suspend (CoroutineScope) -> Unit {

    val controller: CursorAnchorInfoController

    constructor(controller: CursorAnchorInfoController) {
        this.controller = controller
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The flow emits its current value as soon as collection starts and drop(1) discards it,
        // so only later changes reach the collector; collect keeps suspending while the flow keeps
        // running.
        snapshotFlow(ControllerSnapshotLambda(controller, 1))
            .drop(1)
            .filterNotNull()
            .collect(ControllerUpdateCollector(controller, 4))
    }
}
