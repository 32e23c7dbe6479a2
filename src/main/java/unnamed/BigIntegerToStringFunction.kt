/*
 * Wraps BigInteger.toString as a one-argument function that also carries reflection data (owner
 * class, name and JVM signature), so it can be passed or inspected like a function reference.
 */
package unnamed

import java.math.BigInteger
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BigIntegerToStringFunction : FunctionReference(1), Function1<BigInteger, String> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BigInteger::class.java)
    }

    override val name: String
        get() = "toString"

    override fun getSignature(): String {
        return "toString()Ljava/lang/String;"
    }

    override fun invoke(value: BigInteger): String {
        return value.toString()
    }

    companion object {
        /**
         * Shared instance; the class holds no state, so one object serves every caller.
         */
        val TO_STRING_REFERENCE: BigIntegerToStringFunction = BigIntegerToStringFunction()
    }
}
