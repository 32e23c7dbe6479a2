/*
 * A zero-argument lambda whose body is chosen by kind, with first, second and third cast to
 * different types in each branch. Kind 0 builds a LoopCheckedTypeParameter, kinds 1, 2 and the
 * fallback update Compose flags around a call, and kind 3 looks up a Java generic supertype
 * through reflection.
 */
package unnamed

import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.utils.FilterInterval
import androidx.compose.runtime.MutableState
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.toJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Zero-argument lambda whose body is selected by [kind]; the captured
 * values [first], [second] and [third] are interpreted per kind.
 */
class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Stores storage as first, checker as second and descriptor as third, with kind 0. This is the
     * order that branch 0 casts back, so reordering the arguments would make those casts fail.
     */
    constructor(descriptor: AbstractTypeParameterDescriptor, storage: StorageManager, checker: SupertypeLoopChecker) :
        this(storage, checker, descriptor, 0)

    override fun invoke(): Any? =
        when (kind) {
            0 -> LoopCheckedTypeParameter(
                third as AbstractTypeParameterDescriptor,
                first as StorageManager,
                second as SupertypeLoopChecker,
            )
            1 -> {
                (second as MutableState<Boolean>).value = true
                (third as MutableState<Boolean>).value = false
                (first as CameraEventsModel).refresh()
                // Makes this branch yield Unit as invoke's Any? result.
                Unit
            }
            // The callback runs before third is cleared, so if it throws, the flag stays true.
            2 -> {
                (first as Function1<FilterInterval, Unit>).invoke(second as FilterInterval)
                (third as MutableState<Boolean>).value = false
            }
            3 -> {
                // Resolves the Java generic supertype matching the Kotlin supertype
                val desc = (first as KotlinType).constructor.declarationDescriptor
                if (desc !is ClassDescriptor) throw KotlinReflectionInternalError("Supertype not a class: $desc")
                // The check above has already ruled out non-class descriptors, so this elvis
                // throws only when toJavaClass returns null.
                val superClass = (desc as? ClassDescriptor)?.toJavaClass()
                    ?: throw KotlinReflectionInternalError("Unsupported superclass of ${second as KClassImpl.Data}: $desc")
                val impl = third as KClassImpl
                if (impl.jClass.superclass == superClass) {
                    impl.jClass.genericSuperclass!!
                } else {
                    // interfaces and genericInterfaces share declaration order. If superClass is
                    // the second interface, index 1 selects its generic form; a result of -1 means
                    // no match.
                    val index = impl.jClass.interfaces.indexOf(superClass)
                    if (index < 0) throw KotlinReflectionInternalError("No superclass of ${second} in Java reflection for $desc")
                    impl.jClass.genericInterfaces[index]!!
                }
            }
            else -> {
                (first as Function1<CamerasContainer, Unit>).invoke(second as CamerasContainer)
                (third as MutableState<Boolean>).value = false
            }
        }
}
