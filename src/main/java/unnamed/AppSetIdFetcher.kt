package unnamed

import androidx.privacysandbox.ads.adservices.appsetid.AppSetId
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the app set id from the holder's [androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManager].
 */
class AppSetIdFetcher(val holder: AppSetIdHolder) : suspend (CoroutineScope) -> AppSetId {
    /**
     * Suspends until holder.manager returns the app set id, which is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): AppSetId = holder.manager.getAppSetId()
}
