/*
 * Logs an info message via Timber naming the object being refreshed.
 */
package unnamed

import timber.log.Timber

inline fun refreshObjectState(objectName: String) = Timber.i("refresh object state: $objectName..")
