/*
 * A reflection Type wrapping a type array, with content-based equality, a hash computed at
 * construction, and a bracketed, comma-separated type name.
 */
package unnamed

import java.lang.reflect.Type

class TypeArrayType(val types: Array<Type>) : Type {
  override fun getTypeName(): String = types.joinToString(", ", "[", "]")

  val hash = types.contentHashCode()

  override fun equals(other: Any?): Boolean =
    (other is TypeArrayType) && types contentEquals other.types

  override fun hashCode(): Int = hash

  override fun toString(): String = typeName
}
