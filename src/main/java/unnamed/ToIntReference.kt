package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Function reference to [String.toInt]. */
object ToIntReference : FunctionReference(1), (String) -> Any? {

    override val name: String
        get() = "toInt"

    // the file facade of kotlin.text is not reachable as a class literal from Kotlin
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlin.text.StringsKt"), "http4k-core")

    /**
     * JVM descriptor: takes a String and returns a primitive int.
     */
    override fun getSignature(): String = "toInt(Ljava/lang/String;)I"

    /**
     * toInt throws NumberFormatException when the string is not a valid integer.
     */
    override fun invoke(p1: String): Any? = p1.toInt()
}
