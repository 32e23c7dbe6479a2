/*
 * Holds three loosely typed values and a mode, and on invoke casts them to whatever that mode
 * needs. Mode 0 calls target with index and then sets the Boolean state in extra to false. Mode 1
 * resolves the Java type of the type argument at index of a KTypeImpl target. Any other mode calls
 * target with index and then the function in extra. Modes 0 and the default return Unit, and a
 * value of the wrong type fails at its cast.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * Zero-argument callback shared by several call sites; [mode] selects what is done
 * with [target], [index] and [extra].
 */
@Suppress("UNCHECKED_CAST")
class IndexedAction(
    val target: Any?,
    val index: Int,
    val extra: Any?,
    val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Pass the index on and clear the FilterDialogList flag.
                (target as (Int) -> Any?).invoke(index)
                (extra as MutableState<Boolean>).value = false
                return Unit
            }
            1 -> {
                // Java type of the type argument at [index].
                val type = target as KTypeImpl
                val javaType = type.javaType
                // A plain class gives its component type only when it is an array; any other class
                // gives Object.
                return when (javaType) {
                    is Class<*> -> if (javaType.isArray) javaType.componentType else Any::class.java
                    is GenericArrayType -> {
                        // A generic array has a single argument, its component, so only index 0 is
                        // accepted.
                        if (index != 0) {
                            throw KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $type")
                        }
                        javaType.genericComponentType
                    }
                    is ParameterizedType -> {
                        // extra supplies the arguments of the parameterized type lazily; an index
                        // past their end throws.
                        val argument: Type = (extra as Lazy<List<Type>>).value[index]
                        // A lower bound (? super X) wins; otherwise the first upper bound is used,
                        // which is Object for a bare ?.
                        if (argument is WildcardType) {
                            argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
                        } else {
                            argument
                        }
                    }
                    else -> throw KotlinReflectionInternalError("Non-generic type has been queried for arguments: $type")
                }
            }
            else -> {
                (target as (Int) -> Any?).invoke(index)
                (extra as () -> Any?).invoke()
                return Unit
            }
        }
    }
}
