/*
 * Registers the observer with no lifecycle owner, so it stays attached until removed.
 */
package unnamed

import androidx.lifecycle.LiveData

suspend fun LiveData<Boolean>.addObserver(observer: ObserverAdapter) = observeForever(observer)
