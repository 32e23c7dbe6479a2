/*
 * Implements the Jetpack ad ID manager on the platform AdServices manager, suspending on its
 * callback and converting the result.
 */
package unnamed

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import android.adservices.adid.AdId as AdServicesAdId
import android.adservices.adid.AdIdManager as AdServicesAdIdManager
import androidx.privacysandbox.ads.adservices.adid.AdId as KotlinAdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager as KotlinAdIdManager

class PlatformAdIdManager(
    context: Context,
) : KotlinAdIdManager() {
    private val adServicesManager: AdServicesAdIdManager =
        context.getSystemService(AdServicesAdIdManager::class.java)

    /**
     * Runnable::run runs the platform callback inline on whatever thread delivers it. The outcome
     * receiver resumes the coroutine with the platform AdId or its error, and the id and
     * limit-tracking flag are then copied into the Kotlin AdId.
     */
    @DoNotInline
    @RequiresPermission(value = "android.permission.ACCESS_ADSERVICES_AD_ID")
    override suspend fun getAdId(): KotlinAdId =
        suspendCancellableCoroutine<AdServicesAdId> { cancellableContinuation ->
            adServicesManager.getAdId(Runnable::run, cancellableContinuation.asOutcomeReceiver())
        }
            .let { KotlinAdId(it.adId, it.isLimitAdTrackingEnabled) }
}
