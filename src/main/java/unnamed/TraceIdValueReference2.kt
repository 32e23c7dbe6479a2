/*
 * A reflective property reference for TraceId's value. get casts the receiver and reads value,
 * while name, owner and the JVM getter signature describe the property. INSTANCE is the one shared
 * reference.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import org.http4k.filter.TraceId

class TraceIdValueReference2 : PropertyReference1() {

    companion object {
        val INSTANCE: TraceIdValueReference2 = TraceIdValueReference2()
    }

    /**
     * A receiver that is not a TraceId throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as TraceId).value

    override val name: String
        get() = "value"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TraceId::class.java)

    override fun getSignature(): String = "getValue()Ljava/lang/String;"

}
