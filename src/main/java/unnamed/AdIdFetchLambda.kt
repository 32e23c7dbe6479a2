/*
 * Suspend function object that ignores its scope and returns the ad ID read from the holder's
 * manager.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.adid.AdId
import kotlinx.coroutines.CoroutineScope

class AdIdFetchLambda(val source: AdIdManagerHolder) : suspend (CoroutineScope) -> AdId {

    override suspend fun invoke(scope: CoroutineScope): AdId = source.adIdManager.getAdId()
}
