/*
 * Each call is routed by the variant fixed at construction, and every untyped argument is cast to
 * the type its branch expects, so a wrong type or order throws ClassCastException. In the
 * selection branch, both handle positions are converted from the given layout's coordinates into
 * the manager's container coordinates before the selection is updated, and the value of
 * updateSelection becomes the result.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor

// Variant 0 handles a selection change on a SelectionManager;
// any other variant returns the held schedulers as a list.
class SelectionHandler(
    private val target: Any,
    private val variant: Int,
) : (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
    ): Any? {
        return when (variant) {
            0 -> {
                val isStartHandle = arg0 as Boolean
                val layoutCoordinates = arg1 as LayoutCoordinates
                val startPosition = arg2 as Offset
                val endPosition = arg3 as Offset
                val isStartOfSelection = arg4 as Boolean
                val adjustment = arg5 as SelectionAdjustment
                // In this branch target must be a SelectionManager; for other variants it must be
                // an array of schedulers.
                val manager = target as SelectionManager
                val start = manager.convertToContainerCoordinates(
                    layoutCoordinates,
                    startPosition
                )
                val end = manager.convertToContainerCoordinates(
                    layoutCoordinates,
                    endPosition
                )
                // Touch mode takes the first argument's value before the selection update runs.
                manager.inTouchMode = isStartHandle
                manager.updateSelection(
                    start,
                    end,
                    isStartOfSelection,
                    adjustment
                )
            }
            else -> {
                // Each argument is still cast, so a mismatched type throws before the scheduler
                // list is built.
                val context = arg0 as Context
                val configuration = arg1 as Configuration
                val executor = arg2 as TaskExecutor
                val database = arg3 as WorkDatabase
                val trackers = arg4 as Trackers
                val processor = arg5 as Processor
                (target as Array<Scheduler>).toList()
            }
        }
    }
}
