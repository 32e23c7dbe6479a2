/*
 * Exposes a reference to InterestSuspensionsMap's internal readHandlerReference property.
 */
package unnamed

import io.ktor.network.selector.InterestSuspensionsMap

val readHandlerReferenceProperty = InterestSuspensionsMap::readHandlerReference
