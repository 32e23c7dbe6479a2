package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ToDoubleReference : FunctionReference(1), Function1<String, Double> {
    override fun getName(): String = "toDouble"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(Class.forName("kotlin.text.StringsKt"), "http4k-core")

    override fun getSignature(): String = "toDouble(Ljava/lang/String;)D"

    override fun invoke(p1: String): Double {
        // Throws NumberFormatException when the text is not a valid number.
        return p1.toDouble()
    }
}
