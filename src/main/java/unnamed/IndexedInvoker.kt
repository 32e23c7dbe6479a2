/*
 * Wraps a holder and an index as a no-argument function. Calling it either passes the index to a
 * callback or reads a parameter descriptor, as type decides.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

/*
 * Calls a callback with a fixed index, or otherwise returns the descriptor's
 * value parameter at that index.
 */
internal class IndexedInvoker(
    val holder: Any,
    val idx: Int,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
         // Types 0 to 3 all take the same path and return Unit. Any other type, negative included,
         // treats holder as a descriptor, and a holder of the wrong kind fails its cast.
         return when(type) {
             0 -> {
                 @Suppress("UNCHECKED_CAST")
                 (holder as (Int) -> Unit)(idx)
            }
             1 -> {
                 @Suppress("UNCHECKED_CAST")
                 (holder as (Int) -> Unit)(idx)
            }
             2 -> {
                 @Suppress("UNCHECKED_CAST")
                 (holder as (Int) -> Unit)(idx)
            }
             3 -> {
                 @Suppress("UNCHECKED_CAST")
                 (holder as (Int) -> Unit)(idx)
            }
             else -> {
                 val function = holder as CallableMemberDescriptor
                 function.valueParameters[idx]
            }
        }
    }
}
