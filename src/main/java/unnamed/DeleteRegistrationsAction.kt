/*
 * Suspends while the holder's measurement manager deletes the registrations described by the given
 * deletion request.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest

internal class DeleteRegistrationsAction(
    private val holder: MeasurementHolder,
    private val request: DeletionRequest
) {
    suspend operator fun invoke() {
        holder.manager.deleteRegistrations(request)
    }
}
