package unnamed

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.parameterizedTypeArguments

// Mode 0 computes from the type's own data; any other mode lists the Java type's parameterized arguments.
internal class KTypeArgumentsProvider(
    private val type: KTypeImpl,
    private val mode: Int
) : () -> Any? {
    /**
     * Any mode but 0 needs a Java type; a null javaType throws NullPointerException.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> type.a(type.a)
        else -> type.javaType!!.parameterizedTypeArguments
    }
}
