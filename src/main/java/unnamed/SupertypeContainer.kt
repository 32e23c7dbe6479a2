/*
 * Holds a type's full supertype collection next to a mutable supertype list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class SupertypeContainer(
    val allSupertypes: Collection<KotlinType>,
) {
    /**
     * Starts as a single error type for a loop in supertypes until it is replaced.
     */
    var supertypesOrError: List<KotlinType> = listOf(ErrorUtils.errorTypeForLoopInSupertypes)
}
