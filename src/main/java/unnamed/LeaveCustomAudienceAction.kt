/*
 * Suspends while it asks the holder's custom audience manager to leave the audience that the
 * request describes.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest
import kotlinx.coroutines.CoroutineScope

class LeaveCustomAudienceAction(
@JvmField val holder: CustomAudienceHolder,
@JvmField val request: LeaveCustomAudienceRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws NullPointerException when the holder has no manager.
        holder.customAudienceManager!!.leaveCustomAudience(request)
    }
}
