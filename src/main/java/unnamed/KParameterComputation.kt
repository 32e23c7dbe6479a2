/*
 * Computes one property of a Kotlin reflection parameter when called: its annotations, or its Java
 * Type. For the type, the instance receiver of an inherited fake override resolves to its
 * containing class. Otherwise the type comes from the caller, where value-class-aware callers can
 * spread one Kotlin parameter over several JVM parameter types. Those types are returned as a
 * single Type, or wrapped in a TypeArrayType when there are several.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.jvm.internal.KParameterImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.computeAnnotations
import kotlin.reflect.jvm.internal.getInstanceReceiverParameter
import kotlin.reflect.jvm.internal.toJavaClass

// switchId 0 computes the parameter's annotations, any other value its Java type.
class KParameterComputation(private val parameter: KParameterImpl, private val switchId: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (switchId) {
            0 -> return parameter.a().computeAnnotations()
            else -> {
                val descriptor = parameter.a()
                // Only the instance receiver of a fake override takes this path; its type is the
                // containing class converted to a Java class, and a null conversion throws.
                if (descriptor is ReceiverParameterDescriptor &&
                    parameter.a.descriptor.getInstanceReceiverParameter() == descriptor &&
                    parameter.a.descriptor.kind == CallableMemberDescriptor.Kind.FAKE_OVERRIDE
                ) {
                    return (parameter.a.descriptor.containingDeclaration as ClassDescriptor).toJavaClass()
                        ?: throw KotlinReflectionInternalError(
                            "Cannot determine receiver Java type of inherited declaration: $descriptor"
                        )
                }
                val caller = parameter.a.caller
                if (caller is ValueClassAwareCaller<*>) {
                    // In the bound case, the slice for index + 1 is taken and shifted left by the
                    // size of slice 0 (its last index plus one). For example, slice 0 = 0..0 and
                    // slice 2..3 give i = 1 and select parameterTypes 1..2.
                    return if (parameter.a.isBound) {
                        val realSlicesOfParameters = caller.getRealSlicesOfParameters(parameter.index + 1)
                        val realSlicesOfParameters2 = caller.getRealSlicesOfParameters(0)
                        val i: Int = realSlicesOfParameters2.last + 1
                        val subList = caller.parameterTypes.slice(
                            IntRange((realSlicesOfParameters.first - i), (realSlicesOfParameters.last - i))
                        )
                        val typesArray: Array<Type> = subList.toTypedArray()
                        // A slice with no types throws; one type is returned as is, several are
                        // wrapped in a TypeArrayType, and the other two branches follow the same
                        // rule.
                        if (typesArray.isEmpty()) {
                            throw KotlinReflectionNotSupportedError("Expected at least 1 type for compound type")
                        }
                        if (typesArray.size != 1) {
                            TypeArrayType(typesArray)
                        } else {
                            typesArray.single()
                        }
                    } else {
                        // Unbound, the parameter's own slice indexes parameterTypes directly; for
                        // example, slice 1..2 yields two types and so a TypeArrayType.
                        val realSlicesOfParameters3 = caller.getRealSlicesOfParameters(parameter.index)
                        val subList2 = caller.parameterTypes.slice(realSlicesOfParameters3)
                        val typesArray2: Array<Type> = subList2.toTypedArray()
                        if (typesArray2.isEmpty()) {
                            throw KotlinReflectionNotSupportedError("Expected at least 1 type for compound type")
                        }
                        if (typesArray2.size != 1) {
                            TypeArrayType(typesArray2)
                        } else {
                            typesArray2.single()
                        }
                    }
                } else if (caller is ValueClassAwareCaller.MultiFieldValueClassPrimaryConstructorCaller<*>) {
                    // A multi-field value class primary constructor keeps a group of types per
                    // parameter, picked here by index.
                    val subList3 = (caller.originalParametersGroups[parameter.index])
                    val typesArray3: Array<Type> = subList3.toTypedArray()
                    if (typesArray3.isEmpty()) {
                        throw KotlinReflectionNotSupportedError("Expected at least 1 type for compound type")
                    }
                    return if (typesArray3.size != 1) {
                        TypeArrayType(typesArray3)
                    } else {
                        typesArray3.single()
                    }
                } else {
                    // Any other caller gives the single type found at the parameter's index.
                    return caller.parameterTypes[parameter.index]
                }
            }
        }
    }
}
