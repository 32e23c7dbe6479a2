/*
 * Static helpers over WorkLauncher callable from Java: one starts work for a StartStopToken with
 * null as the second argument, and two stop it with a given or unknown reason.
 */
package unnamed

import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

object WorkLauncherHelper {

    @JvmStatic
    fun startWork(launcher: WorkLauncher, workSpecId: StartStopToken) {
        launcher.startWork(workSpecId, null)
    }

    @JvmStatic
    fun stopWorkWithDefaultReason(launcher: WorkLauncher, workSpecId: StartStopToken) {
        // STOP_REASON_UNKNOWN is used when the caller has no specific reason.
        launcher.stopWork(workSpecId, WorkInfo.STOP_REASON_UNKNOWN)
    }

    @JvmStatic
    fun stopWorkWithReason(launcher: WorkLauncher, workSpecId: StartStopToken, reason: Int) {
        launcher.stopWork(workSpecId, reason)
    }
}
