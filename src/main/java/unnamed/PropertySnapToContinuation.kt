/*
 * Calls the property's suspending snapTo with null and returns when it completes.
 */
package unnamed

import com.fendetor.appyx.interactions.ui.property.MotionProperty

suspend fun PropertySnapToContinuation(property: MotionProperty) {

    property.snapTo(null)
}
