/*
 * Packs two Kotlin reflection callbacks into one function object. Four untyped slots are cast
 * differently depending on the mode. A slot or input of the wrong type fails with
 * ClassCastException when invoked.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

/**
 * Two lambdas sharing one class, selected by [delegate]:
 * 0 forks a subtype check for every captured subtype, anything else
 * refines a class descriptor across module dependencies.
 */
internal class TypeRefinerFunction(
    delegate: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?) -> Any? {
    /**
     * Fixed at construction, so every call to invoke on one instance takes the same branch.
     */
    private val delegate = delegate
    override fun invoke(input: Any?): Any? {
        return when (delegate) {
            0 -> {
                // In mode 0, first must be a collection of subtype markers. One SubtypeForkBranch
                // is forked per element, each sharing second, third and fourth. The result is
                // Unit, and an empty collection forks nothing.
                val batchNode = input as TypeCheckerState.ForkPointContext
                @Suppress("UNCHECKED_CAST")
                (first as Collection<SimpleTypeMarker>).forEach { subType ->
                    batchNode.fork(
                        SubtypeForkBranch(
                            0,
                            second as TypeCheckerState,
                            third as TypeSystemContext,
                            subType,
                            fourth as SimpleTypeMarker
                        )
                    )
                }
            }
            else -> {
                input as KotlinTypeRefiner
                val descriptor: ClassDescriptor = first as ClassDescriptor
                // Returns null when the descriptor has no class id.
                val classId: ClassId = descriptor.classId ?: return null
                // Also returns null when the refiner cannot find a class for that id.
                val refine: ClassDescriptor =
                    input.findClassAcrossModuleDependencies(
                        classId
                    ) ?: return null
                // Erasure runs only when the found descriptor differs from the original one, and
                // then the first element of the returned pair is the result. An equal descriptor
                // gives null.
                if (refine != first) {
                    (second as RawSubstitution).eraseInflexibleBasedOnClassDescriptor(
                        third as SimpleType,
                        refine,
                        fourth as JavaTypeAttributes
                    ).first
                } else null
            }
        }
    }
}
