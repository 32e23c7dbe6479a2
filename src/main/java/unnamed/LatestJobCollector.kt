/*
 * Collects a flow so that only the action for the latest value keeps running. Each new value
 * cancels the previous job and waits for it, then launches the action in the given scope and
 * stores the new job in the shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LatestJobCollector(
  val jobRef: Ref.ObjectRef<Job?>,
  val scope: CoroutineScope,
  val action: suspend (Any?) -> Unit,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // 1. 取消并等待当前正在运行的任务结束
    val job = jobRef.element
    if (job != null) {
      job.cancel(LatestValueCancellationException())
      // The join makes emit wait until the cancelled job has completed before the next action is
      // launched.
      job.join()
    }

    // 2. 启动新的任务，并将其保存到引用中
    jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
      action(value)
    }
  }
}
