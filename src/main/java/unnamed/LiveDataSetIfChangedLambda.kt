package unnamed

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Sets the value on the first emission or whenever it differs from the current one. */
class LiveDataSetIfChangedLambda(
    private val liveData: MediatorLiveData<Any?>,
    private val firstEmission: Ref.BooleanRef,
) : (Any?) -> Unit, Lambda<Unit>(1) {

    override fun invoke(newValue: Any?) {
        val previous = liveData.value
        // The first emission is always set, even when equal or null; afterwards equal values, and
        // null following null, are skipped.
        if (firstEmission.element || previous == null && newValue != null || previous != null && previous != newValue) {
            firstEmission.element = false
            liveData.value = newValue
        }
    }
}
