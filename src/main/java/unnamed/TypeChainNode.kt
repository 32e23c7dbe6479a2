/*
 * Link in a chain of Kotlin types, each pointing back to the node before it; previous is null at
 * the start.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class TypeChainNode(
    val type: KotlinType,
    val previous: TypeChainNode?
)
