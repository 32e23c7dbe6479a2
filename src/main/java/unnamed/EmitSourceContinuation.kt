/*
 * Suspending wrapper that makes a coroutine LiveData emit from another LiveData source, using its
 * internal emitSource.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData

internal suspend fun EmitSourceContinuation(coroutineLiveData: CoroutineLiveData<Any?>, liveData: LiveData<Any?>) {
    coroutineLiveData.emitSource(liveData)
}
