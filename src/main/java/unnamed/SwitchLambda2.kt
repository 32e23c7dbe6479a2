/*
 * One Function1 that runs one of five unrelated bodies, each casting target and arg to the types
 * it needs: grouping an index list, comparing a header map entry, stepping a Lottie frame
 * animation, inserting a collection into a list, or extracting a regex group. index has a
 * different role in each body: list slot, expected value, iteration limit, insertion position or
 * group number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.http.cio.HttpHeadersMap

/** Shared lambda body; [kind] selects which of the bodies runs. */
class SwitchLambda2(
    private val target: Any?,
    private val index: Int,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the insert body: kind 3 with the collection as target.
     */
    constructor(index: Int, collection: Collection<*>) : this(collection, index, 3)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val indices = arg as List<Int>
                // An empty index list makes minOf throw NoSuchElementException.
                val first = indices.minOf { it }
                val last = indices.maxOf { it }
                (target as List<MutableList<Any?>>)[index].add(IndexGroup(indices, IntRange(first, last)))
                return Unit
            }
            1 -> {
                return (target as HttpHeadersMap).c[arg as Int] == index
            }
            2 -> {
                val frameNanos = (arg as Number).toLong()
                val animatable = target as LottieFrameAnimatable
                // With no composition loaded, the frame is skipped and true is returned.
                val composition = animatable.composition ?: return true
                // The first frame, marked by Long.MIN_VALUE, gives a zero delta.
                val dNanos = if (animatable.lastFrameNanos == Long.MIN_VALUE) 0L else frameNanos - animatable.lastFrameNanos
                animatable.lastFrameNanosState.value = frameNanos
                val minProgress = animatable.clipSpec?.getMinProgress(composition) ?: 0f
                val maxProgress = animatable.clipSpec?.getMaxProgress(composition) ?: 1f
                // The nanoseconds are cut to whole milliseconds before dividing by the duration,
                // so 16,700,000 ns counts as 16 ms.
                val dProgress = dNanos / 1_000_000 / composition.duration
                val progressDelta = animatable.speed * dProgress
                // how far the new progress runs beyond the clip in the direction of playback
                val progressPastEnd = if (animatable.speed < 0f) {
                    minProgress - (animatable.progress + progressDelta)
                } else {
                    animatable.progress + progressDelta - maxProgress
                }
                // Still inside the clip: progress is clamped to the clip and the delta added.
                if (progressPastEnd < 0f) {
                    animatable.progressState.value = animatable.progress.coerceIn(minProgress, maxProgress) + progressDelta
                } else {
                    val durationProgress = maxProgress - minProgress
                    // Example: clip 0..1, progress 0.9, delta 0.35 gives past-end 0.25,
                    // dIterations 0, one iteration passed and new progress 0.25.
                    val dIterations = (progressPastEnd / durationProgress).toInt()
                    val iterationsPassed = dIterations + 1
                    // Going beyond the iteration limit in index pins progress to the end progress,
                    // sets the iteration to the limit and returns false.
                    if (animatable.iteration + iterationsPassed > index) {
                        animatable.progressState.value = animatable.endProgressState.value
                        animatable.iterationState.value = index
                        return false
                    }
                    animatable.iterationState.value = animatable.iteration + iterationsPassed
                    val progressPastEndRem = progressPastEnd - dIterations * durationProgress
                    // Negative speed wraps back from the clip's max, positive speed forward from
                    // its min.
                    animatable.progressState.value =
                        if (animatable.speed < 0f) maxProgress - progressPastEndRem else minProgress + progressPastEndRem
                }
                return true
            }
            3 -> {
                // An index outside 0..size makes addAll throw IndexOutOfBoundsException.
                return (arg as MutableList<Any?>).addAll(index, target as Collection<Any?>)
            }
            else -> {
                val s = arg as String
                // Throws NullPointerException when the whole string does not match the regex.
                return (target as Regex).matchEntire(s)?.groupValues?.get(index)!!
            }
        }
    }
}
