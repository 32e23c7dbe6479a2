/*
 * Registers source on the mediator through a SourceObserver that wraps a MediatorSourceCallback,
 * then returns an EmittedSource that pairs the source with the mediator so the registration can be
 * undone later.
 */
package unnamed

import androidx.lifecycle.EmittedSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope

class AddLiveDataSource(
    val mediator: MediatorLiveData<Any?>,
    val source: LiveData<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope): EmittedSource {
        val callback = MediatorSourceCallback(mediator, 0)
        val observer = SourceObserver(callback)
        mediator.addSource(source, observer)
        return EmittedSource(source, mediator)
    }
}
