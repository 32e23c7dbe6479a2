/*
 * Acts as one callback with two behaviors for the JVM built-ins customizer, chosen by mode. Mode 0
 * takes a pair of member names and returns annotations with a hidden deprecation of the first name
 * in favour of the second. Any other mode checks a callable descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.createDeprecatedAnnotation

// Mode 0 builds the deprecation annotations for a (member, replacement) pair;
// any other mode tells whether a declared member belongs to a mutable collection class.
internal class ListRedundancyAnnotator(
    private val customizer: JvmBuiltInsCustomizer,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val (jdkCollection, kotlinCollection) = p1 as Pair<String, String>

            // Both the message and the replaceWith expression add "()" to the names, so the pair
            // ("a", "b") gives the replacement "b()"; the level is passed as the name of
            // DeprecationLevel.HIDDEN.
            val annotation = customizer.a.builtIns.createDeprecatedAnnotation(
                "'$jdkCollection()' " +
                        "member of List is redundant in Kotlin and might be removed soon. " +
                        "Please use '$kotlinCollection()' stdlib extension instead",
                "$kotlinCollection()",
                DeprecationLevel.HIDDEN.toString(),
                false,
            )
            Annotations.create(listOf(annotation))
        }
        else -> {
            val descriptor = p1 as CallableMemberDescriptor
            // True only for members of kind DECLARATION whose containing declaration b.isMutable
            // accepts; the cast assumes that container is a class descriptor.
            descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION &&
                    customizer.b.isMutable(descriptor.containingDeclaration as ClassDescriptor)
        }
    }
}
