/*
 * Runs telemetry move actions. In non-continuous modes, start just calls actionStart. In
 * continuous mode it launches a TelemetryActionRunner on the IO dispatcher, after first finishing
 * and cancelling any runner that is still active.
 */
package com.pelrafen.an3.api.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.logging.Logger
import unnamed.TelemetryActionRunner

class TelemetryActionWrapper(
    internal val mode: TelemetryMoveMode,
    val actionStart: suspend () -> Unit,
    val actionFinish: suspend () -> Unit,
) {
    /**
     * A new Job() is already active, so the first continuous start also calls actionFinish before
     * launching a runner.
     */
    private var job: Job = Job()
    internal val logger = Logger.getLogger(TelemetryActionWrapper::class.java.name)

    suspend fun start() {
        logger.info("TelemetryActionWrapper start")
        if (mode != TelemetryMoveMode.continuous) {
            actionStart()
        } else {
            if (job.isActive) {
                actionFinish()
                logger.info("final action completed with delay: ${mode.name}")
                job.cancel()
            }

            job = CoroutineScope(Dispatchers.IO).launch {
                TelemetryActionRunner(this@TelemetryActionWrapper).run()
            }
        }
    }
}
