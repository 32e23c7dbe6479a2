/*
 * Exposes a mutable property reference to InterestSuspensionsMap's writeHandlerReference, usable
 * on any map instance.
 */
package unnamed

import io.ktor.network.selector.InterestSuspensionsMap
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.CancellableContinuation

internal object WriteHandlerReferenceProperty {
    public val property: KMutableProperty1<InterestSuspensionsMap, CancellableContinuation<Unit>?>
        get() = InterestSuspensionsMap::writeHandlerReference
}
