/*
 * Implements ParameterizedType from a raw class, an optional owner type and a list of type
 * arguments. It compares equal to any ParameterizedType with matching parts, and it prints its
 * name as Owner$Raw<Args> or Raw<Args>.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: ArrayList<Type>
) : ParameterizedType {
    /**
     * The list is converted once into the array that getActualTypeArguments returns.
     */
    private val typeArguments = typeArguments.toTypedArray()

    override fun getActualTypeArguments() = typeArguments

    override fun getRawType() = rawType

    override fun getOwnerType() = ownerType

    /**
     * Any ParameterizedType counts, not only this class; the arguments are compared element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        return other is ParameterizedType && (
                rawType == other.rawType
                        && ownerType == other.ownerType
                        && typeArguments.contentEquals(other.actualTypeArguments))
    }

    override fun hashCode(): Int {
        // A null owner hashes to 0 through Kotlin's nullable hashCode, so top-level types hash by
        // raw type and arguments alone.
        return rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()
    }

    override fun getTypeName(): String {
        return buildString {
            // With an owner, the name is the owner's name, then $, then the simple name, e.g.
            // java.util.Map$Entry<K, V>.
            if (ownerType != null) {
                append(ownerType.typeName)
                append("$")
                append(rawType.simpleName)
            } else {
                append(rawType.typeName)
            }
            // An empty argument list prints no angle brackets; otherwise the names are joined with
            // ", ".
            if (typeArguments.isNotEmpty()) {
                typeArguments.joinTo(this, prefix = "<", postfix = ">", transform = Type::getTypeName)
            }
        }
    }

    override fun toString(): String {
        return typeName
    }
}
