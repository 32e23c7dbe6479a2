/*
 * Packs many one-argument functions into one class. Each instance carries an id, and invoke runs
 * the branch for that id: it casts the argument to the type the branch expects, then either
 * returns a value or changes the argument in place. The companion object holds one shared instance
 * per id, for callers that need a (Any?) -> Any?. The branches cover KClass, package and KType
 * creation, checks on callable descriptors, a map-entry formatter, a ConstraintLayout centring
 * step and presets for DescriptorRendererOptions.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.getOrCreateKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmSignature
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.isCaptured
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

// Several small function objects sharing one class; the id selects the behaviour.
class ReflectionRendererFunction(val id: Int) : (Any?) -> Any? {
    /**
     * Instances hold only the id, so one instance can be shared and called from any thread;
     * behaviour depends on nothing but id and p1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch except 0 casts p1 first, so a wrongly typed argument throws
        // ClassCastException before any work. Id 0 ignores p1 and returns false.
        when (id) {
            0 -> {
                return false
            }
            5 -> {
                val it = (p1 as Class<*>)
                return KClassImpl(it)
            }
            6 -> {
                val it = (p1 as Class<*>)
                return KPackageImpl(it)
            }
            7 -> {
                val it = (p1 as Class<*>)
                // Builds the non-nullable KType with no type arguments and no annotations; for a
                // class that has type parameters, createType rejects the empty argument list with
                // IllegalArgumentException.
                return getOrCreateKotlinClass(it).createType(emptyList(), false, emptyList())
            }
            8 -> {
                val it = (p1 as Class<*>)
                // Same as id 7 but with nullable set to true, so a String class yields the type
                // String?.
                return getOrCreateKotlinClass(it).createType(emptyList(), true, emptyList())
            }
            9 -> {
                // The class is only cast, never read; each call returns a new empty map, so no two
                // callers share one.
                p1 as Class<*>
                return ConcurrentHashMap<Any, Any>()
            }
            2 -> {
                // Formats an entry as key=value, printing the contents of primitive and object
                // arrays instead of their identity strings. For example, key ids with IntArray of
                // 1 and 2 gives ids=[1, 2]. Object arrays are printed one level deep, so a nested
                // array still shows its identity string.
                val (key, value) = (p1 as Map.Entry<String, Any>)
                return "$key=${value.let { return@let when(it) {
                    is BooleanArray -> it.contentToString()
                    is CharArray -> it.contentToString()
                    is ByteArray -> it.contentToString()
                    is ShortArray -> it.contentToString()
                    is IntArray -> it.contentToString()
                    is FloatArray -> it.contentToString()
                    is LongArray -> it.contentToString()
                    is DoubleArray -> it.contentToString()
                    is Array<*> -> it.contentToString()
                    else -> it.toString()
                } }}"
            }
            // Ids 16, 17 and 18 behave the same: each checks that the argument is a
            // FunctionDescriptor and returns null.
            16 -> {
                p1 as FunctionDescriptor
                return null
            }
            17 -> {
                p1 as FunctionDescriptor
                return null
            }
            18 -> {
                p1 as FunctionDescriptor
                return null
            }
            1 -> {
                // The Boolean is cast but not otherwise used; the result is always a
                // SupertypeContainer holding only the error type for loops in supertypes.
                p1 as Boolean
                return SupertypeContainer(listOf(ErrorUtils.errorTypeForLoopInSupertypes))
            }
            15 -> {
                // Returns whether the unwrapped type is a captured type, as decided by the
                // isCaptured check from type inference.
                return (p1 as UnwrappedType).isCaptured()
            }
            // Centres the constrained element on its parent. Ids 13 and 14 behave identically.
            13 -> {
                val it = (p1 as ConstrainScope)
                it.centerTo(it.parent)
                return Unit
            }
            14 -> {
                val it = (p1 as ConstrainScope)
                it.centerTo(it.parent)
                return Unit
            }
            3 -> {
                // Computes the member's JVM signature and tests whether it is in the set of
                // signatures whose value parameters are erased.
                val it = (p1 as CallableMemberDescriptor)
                return SpecialGenericSignatures.ERASED_VALUE_PARAMETERS_SIGNATURES.contains(it.computeJvmSignature())
            }
            4 -> {
                val it = (p1 as CallableMemberDescriptor)
                // Same test as id 3 but only for function descriptors; a property or other
                // callable returns false without computing a signature.
                return if (it is FunctionDescriptor) {
                    SpecialGenericSignatures.ERASED_VALUE_PARAMETERS_SIGNATURES.contains(it.computeJvmSignature())
                } else { false }
            }
            19 -> {
                val it = (p1 as CallableMemberDescriptor)
                // Returns the result of the builtin special-property check, which works from the
                // member's fully qualified name.
                return ClassicBuiltinSpecialProperties.hasBuiltinSpecialPropertyFqName(it)
            }
            20 -> {
                val it = (p1 as Annotations)
                // Turns the Annotations, which are iterable, into a Sequence.
                return it.asSequence()
            }
            21 -> {
                // Ids 21 to 29 change the given options in place and return Unit; any option a
                // branch does not assign keeps the value it already had. This branch renders no
                // modifiers at all.
                val it = (p1 as DescriptorRendererOptions)
                it.modifiers = emptySet()
                return Unit
            }
            22 -> {
                val it = (p1 as DescriptorRendererOptions)
                // Switches output to HTML and renders every modifier.
                it.textFormat = RenderingFormat.HTML
                it.modifiers = DescriptorRendererModifier.ALL
                return Unit
            }
            23 -> {
                val it = (p1 as DescriptorRendererOptions)
                // Leaves out where the declaration is defined.
                it.withDefinedIn = false
                return Unit
            }
            24 -> {
                val it = (p1 as DescriptorRendererOptions)
                // Id 23 plus no modifiers.
                it.withDefinedIn = false
                it.modifiers = emptySet()
                return Unit
            }
            25 -> {
                val it = (p1 as DescriptorRendererOptions)
                // Id 24 plus no supertypes, so a class renders without its supertype list.
                it.withDefinedIn = false
                it.modifiers = emptySet()
                it.withoutSuperTypes = true
                return Unit
            }
            26 -> {
                // Uses short classifier names and only parameter names that were not synthesized;
                // defined-in info is not changed here.
                val it = (p1 as DescriptorRendererOptions)
                it.modifiers = emptySet()
                it.classifierNamePolicy = ClassifierNamePolicy.SHORT
                it.parameterNameRenderingPolicy = ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED
                return Unit
            }
            27 -> {
                // The most compact preset: short names, no type parameters, no parameter names,
                // receiver after the name, companion object name shown, and rendering starts at
                // the name.
                val it = (p1 as DescriptorRendererOptions)
                it.withDefinedIn = false
                it.modifiers = emptySet()
                it.classifierNamePolicy = ClassifierNamePolicy.SHORT
                it.withoutTypeParameters = true
                it.parameterNameRenderingPolicy = ParameterNameRenderingPolicy.NONE
                it.receiverAfterName = true
                it.renderCompanionObjectName = true
                it.withoutSuperTypes = true
                it.startFromName = true
                return Unit
            }
            28 -> {
                val it = (p1 as DescriptorRendererOptions)
                // Renders every modifier except annotations.
                it.modifiers = DescriptorRendererModifier.ALL_EXCEPT_ANNOTATIONS
                return Unit
            }
            else -> {
                // Reached by id 29 and by any id with no branch of its own, such as 10; it turns
                // on every modifier.
                val it = (p1 as DescriptorRendererOptions)
                it.modifiers = DescriptorRendererModifier.ALL
                return Unit
            }
        }
    }

    /**
     * One shared instance per id, 27 in all. The id passed to each constructor, not the field
     * name, decides which branch runs.
     */
    companion object {
        @JvmField val NullabilityFalse = ReflectionRendererFunction(0)
        @JvmField val ErrorSupertypeList = ReflectionRendererFunction(1)
        @JvmField val MapEntryToString = ReflectionRendererFunction(2)
        @JvmField val ErasedSignatureCheck = ReflectionRendererFunction(3)
        @JvmField val ErasedSignatureFunctionCheck = ReflectionRendererFunction(4)
        @JvmField val KClassOf = ReflectionRendererFunction(5)
        @JvmField val KPackageOf = ReflectionRendererFunction(6)
        @JvmField val NonNullTypeOf = ReflectionRendererFunction(7)
        @JvmField val NullableTypeOf = ReflectionRendererFunction(8)
        @JvmField val ConcurrentMapFactory = ReflectionRendererFunction(9)
        @JvmField val CenterConstraint = ReflectionRendererFunction(13)
        @JvmField val CenterConstraintCopy = ReflectionRendererFunction(14)
        @JvmField val CapturedTypeCheck = ReflectionRendererFunction(15)
        @JvmField val NullSupertypeSelector = ReflectionRendererFunction(16)
        @JvmField val NullFunctionSelector = ReflectionRendererFunction(17)
        @JvmField val NullDescriptorSelector = ReflectionRendererFunction(18)
        @JvmField val BuiltinSpecialPropertyCheck = ReflectionRendererFunction(19)
        @JvmField val AnnotationsSequence = ReflectionRendererFunction(20)
        @JvmField val EmptyModifiersRenderer = ReflectionRendererFunction(21)
        @JvmField val HtmlAllModifiersRenderer = ReflectionRendererFunction(22)
        @JvmField val NoDefinedInRenderer = ReflectionRendererFunction(23)
        @JvmField val NoDefinedInNoModifiersRenderer = ReflectionRendererFunction(24)
        @JvmField val NoSuperTypesRenderer = ReflectionRendererFunction(25)
        @JvmField val ShortNameRenderer = ReflectionRendererFunction(26)
        @JvmField val FullyShortRenderer = ReflectionRendererFunction(27)
        @JvmField val AllExceptAnnotationsRenderer = ReflectionRendererFunction(28)
        @JvmField val AllModifiersRenderer = ReflectionRendererFunction(29)
    }
}
