/*
 * Property reference whose get() reads either the owner's class simple name or a State owner's
 * value, depending on the variant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl
import kotlinx.coroutines.classSimpleName

/**
 * Bound property reference. Variant 4 reads the receiver's class simple name,
 * every other variant reads [State.value] of the receiver.
 */
class StateValueReference : PropertyReference0Impl {

    val variant: Int

    /**
     * Accepts any owner and fixes variant at 4, so get() returns the class simple name.
     */
    constructor(owner: Any?) : super(
        owner,
        Class.forName("kotlinx.coroutines.DebugStringsKt"),
        "classSimpleName",
        "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;",
        1
    ) {
        variant = 4
    }

    /**
     * With any variant other than 4, get() reads State.value from the owner.
     */
    constructor(variant: Int, owner: State<*>?) : super(owner, State::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
        this.variant = variant
    }

    override fun get(): Any? {
        return when (this.variant) {
            4 -> receiver.classSimpleName
            else -> (receiver as State<*>).value
        }
    }

}
