/*
 * Suspends to call the receiver's continueAlert with null for both arguments.
 */
package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextAlerts

// Extracted from: com.pelrafen.an3.api.axxonnext.AxxonNextAlerts
private suspend fun AxxonNextAlerts.continueAlertContinuation() {
    continueAlert(null, null)
}
