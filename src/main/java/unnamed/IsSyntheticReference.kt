/*
 * Holds one shared function that tells whether a reflected member is synthetic.
 */
package unnamed

import java.lang.reflect.Member

object IsSyntheticReference {
    @JvmField
    val INSTANCE: (Member) -> Boolean = Member::isSynthetic
}
