/*
 * Suspending step that calls executeMain on Coil's RealImageLoader with null and 0 and returns its
 * result.
 */
package unnamed

import coil.RealImageLoader

class ExecuteMainContinuation(loader: RealImageLoader) {

    private val loader = loader

    suspend fun invokeSuspend(): Any {
        return loader.executeMain(null, 0)
    }
}
