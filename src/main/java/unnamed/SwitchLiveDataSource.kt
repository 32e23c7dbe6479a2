/*
 * Switching step for a mediator LiveData. Each new value is mapped to a source, and the mediator
 * is moved from the current source to the new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class SwitchLiveDataSource<T, U>(
    private val mapper: (T) -> LiveData<U>?,
    private val currentSource: Ref.ObjectRef<LiveData<U>?>,
    private val mediator: MediatorLiveData<U>,
) : (T) -> Unit {

    override fun invoke(value: T) {
        val data = mapper.invoke(value)
        val element = currentSource.element
        // The check compares identity, so mapping to the same LiveData instance keeps the existing
        // subscription. A null mapping only removes the old source.
        if (element !== data) {
            if (element != null) {
                mediator.removeSource(element)
            }
            currentSource.element = data
            if (data != null) {
                mediator.addSource(
                    data, FunctionObserverAdapter(SourceChangedObserver(mediator, 1))
                )
            }
        }
    }
}
