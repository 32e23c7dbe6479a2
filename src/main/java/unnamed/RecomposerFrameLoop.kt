/*
 * Drives a Compose Recomposer frame by frame. A suspend loop waits for work and, when recording
 * modifications reports any, runs one frame through the frame clock. Each frame is handled by a
 * RecomposerFrameLambda that shares working collections allocated once per call. The loop returns
 * as soon as the recomposer no longer needs to keep recomposing. Two static helpers, both
 * synchronized on the same recomposer object, either discard the frame's pending compositions or
 * move the values awaiting insert into a caller's list.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.wrapIntoSet
import kotlinx.coroutines.CoroutineScope

class RecomposerFrameLoop(
    private val recomposer: Recomposer
) : suspend (CoroutineScope, MonotonicFrameClock) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope, monotonicFrameClock: MonotonicFrameClock) {
        // These collections are created once per invoke and passed to every frame lambda, so the
        // same instances are reused on every frame.
        val changeList = ArrayList<ControlledComposition>()
        val concurrentCompositionsOutstanding = ArrayList<ControlledComposition>()
        val resultCompositions = ArrayList<ControlledComposition>()
        val forgetSet = mutableScatterSetOf<ControlledComposition>()
        val tempList = mutableScatterSetOf<ControlledComposition>()
        val invalidatedSetVector = MutableScatterSet<ControlledComposition>()
        val inactives = wrapIntoSet(invalidatedSetVector)
        val nextFrameApplyList = mutableScatterSetOf<ControlledComposition>()

        // Returns before any waiting, so a recomposer that is already done never suspends here.
        if (!recomposer.shouldKeepRecomposing) {
            return
        }

        // The loop repeats this wait at its end, so each iteration starts with work pending.
        recomposer.awaitWorkAvailable()
        while (true) {
            // A frame is requested only when this returns true; otherwise the loop just rechecks
            // shouldKeepRecomposing and waits again.
            if (recomposer.recordComposerModifications()) {
                // withFrameNanos suspends until the next frame and then runs the lambda with that
                // frame's time.
                monotonicFrameClock.withFrameNanos(
                    RecomposerFrameLambda(
                        recomposer,
                        invalidatedSetVector,
                        nextFrameApplyList,
                        changeList,
                        concurrentCompositionsOutstanding,
                        forgetSet,
                        resultCompositions,
                        tempList,
                        inactives
                    )
                )
                // Runs once per frame, after the frame lambda has returned.
                recomposer.discardUnusedValues()
            }
            if (!recomposer.shouldKeepRecomposing) return
            recomposer.awaitWorkAvailable()
        }    }

    companion object {

        /**
         * Entries in resultCompositions, inactives and concurrentCompositionsOutstanding get
         * abandonChanges and then recomposer.l. changeList entries get changesApplied instead, and
         * forgetSet is only emptied.
         */
        @JvmStatic
        fun applyAndAbandonChanges(
            recomposer: Recomposer,
            fallbackValues: MutableList<MovableContentStateReference>,
            tempList2: MutableList<MovableContentStateReference>,
            resultCompositions: MutableList<ControlledComposition>,
            inactives: MutableScatterSet<ControlledComposition>,
            changeList: MutableScatterSet<ControlledComposition>,
            forgetSet: MutableScatterSet<ControlledComposition>,
            concurrentCompositionsOutstanding: MutableScatterSet<ControlledComposition>
        ) {
            // Every callback and clear below runs inside one synchronized block, so other code
            // locking the same object sees the collections only before or after the whole reset.
            synchronized(recomposer.c) {
                fallbackValues.clear()
                tempList2.clear()

                resultCompositions.forEach {
                    it.abandonChanges()
                    recomposer.l(it)
                }
                resultCompositions.clear()

                inactives.forEach {
                    it.abandonChanges()
                    recomposer.l(it)
                }
                inactives.clear()

                changeList.forEach {
                    it.changesApplied()
                }
                changeList.clear()

                forgetSet.clear()

                concurrentCompositionsOutstanding.forEach {
                    it.abandonChanges()
                    recomposer.l(it)
                }
                concurrentCompositionsOutstanding.clear()
            }
        }

        /**
         * Moves values rather than copying them: the source is emptied in the same locked section
         * that fills the caller's list, so no value stays in both.
         */
        @JvmStatic
        fun copyAwaitingInsert(
            changeList: MutableList<MovableContentStateReference>,
            recomposer: Recomposer
        ) {
            // This clear runs before taking the lock, since it touches only the caller's list.
            changeList.clear()
            synchronized(recomposer.c) {
                recomposer.compositionValuesAwaitingInsert.let {
                    changeList.addAll(it)
                    it.clear()
                }
            }
        }
    }
}
