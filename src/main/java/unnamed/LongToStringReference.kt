/*
 * Function reference to Long.toString that can be called as a (Long) -> Any? lambda and reports
 * the name, owner class and JVM signature for reflection; instance is one shared copy with arity
 * 1.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LongToStringReference(arity: Int) : FunctionReference(arity), (Long) -> Any? {
    override val name: String get() = "toString"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Long::class.java)
    override fun getSignature(): String = "toString()Ljava/lang/String;"
    override fun invoke(l: Long): String  = l.toString()

    companion object {
        val instance = LongToStringReference(1)
    }
}
