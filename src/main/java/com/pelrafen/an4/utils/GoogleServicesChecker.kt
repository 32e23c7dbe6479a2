/*
 * Reports whether Google Play services can be used on this device, from the GoogleApiAvailability
 * status for the held context.
 */
package com.pelrafen.an4.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GoogleServicesChecker (
    val context: Context
) {
    fun isAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS, such as an update being required, counts as unavailable.
        return status == ConnectionResult.SUCCESS
    }
}
