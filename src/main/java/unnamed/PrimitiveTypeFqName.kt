/*
 * Builds the fully qualified name of a primitive type in the built-ins package: caseIndex 0 gives
 * the type itself, and any other value gives its array type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

class PrimitiveTypeFqName(val type: PrimitiveType, val caseIndex: Int) : () -> FqName {
    override fun invoke(): FqName {
        return when (caseIndex) {
            0 -> StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(type.typeName)
            else -> StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(type.arrayTypeName)
        }
    }
}
