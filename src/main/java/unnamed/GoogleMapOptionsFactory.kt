/*
 * Creates a new default GoogleMapOptions each time it is invoked.
 */
package unnamed

import com.google.android.gms.maps.GoogleMapOptions

internal val GoogleMapOptionsFactory: () -> GoogleMapOptions = { GoogleMapOptions() }
