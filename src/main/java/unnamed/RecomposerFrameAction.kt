/*
 * Builds the per-frame callback for a Recomposer. For a frame time, it first sends the frame to
 * broadcast frame-clock awaiters. Then, in a synchronized block, it moves pending compositions
 * into the caller's toRecompose and toApply lists and clears the frame signal's pending
 * continuation. It recomposes each listed composition, applies the changes, and returns the result
 * of a final synchronized call. Both lists are caller-owned scratch buffers that are emptied
 * before the callback ends, even when it throws.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Trace
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.throwIllegalStateException

fun recomposerFrameAction(
    recomposer: Recomposer,
    toRecompose: MutableList<ControlledComposition>,
    toApply: MutableList<ControlledComposition>,
    frameSignal: FrameLoopDispatcher,
) = frameAction@{ frameTime: Long ->
    if (recomposer.hasBroadcastFrameClockAwaiters) {
        val token = Trace.beginSection("Recomposer:animation")
        try {
            recomposer.b.sendFrame(frameTime)
            Snapshot.sendApplyNotifications()
        } finally {
            Trace.endSection(token)
        }
    }
    val token = Trace.beginSection("Recomposer:recompose")
    try {
        recomposer.recordComposerModifications()
        // Each queue is copied and cleared inside one synchronized block, so every entry is taken
        // exactly once.
        synchronized(recomposer.c) {
            recomposer.compositionsAwaitingApply.let { toApply.addAll(it) }
            recomposer.compositionsAwaitingApply.clear()
            recomposer.i.let {
                val size = it.size
                for (i2 in 0..<size) toRecompose.add(it[i2])
            }
            recomposer.i.clear()
            val pendingFrameContinuation = frameSignal.pendingFrameContinuation
            if (pendingFrameContinuation != androidx.compose.runtime.b) {
                throwIllegalStateException(
                    "frame not pending"
                )
            }
            frameSignal.pendingFrameContinuation = null

        }
        val invalidScopes = MutableScatterSet<Any>()
        try {
            // A composition whose recompose returns non-null joins the apply list for this same
            // frame.
            toRecompose.forEach { composition ->
                recomposer.performRecompose(
                    composition,
                    invalidScopes
                )?.let { toApply.add(it) }
            }
        } finally {
            // Cleared in finally so a throwing recomposition leaves no stale entries for the next
            // frame.
            toRecompose.clear()
        }
        if (toApply.isNotEmpty()) recomposer.a = recomposer.changeCount + 1
        try {
            toApply.forEach { composition ->
                composition.applyChanges()
            }
        } finally {
            toApply.clear()
        }
        return@frameAction synchronized(recomposer.c) {
            recomposer.b()
        }
    } finally {
        Trace.endSection(token)
    }
}
