package unnamed

import androidx.compose.runtime.MutableState

import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Plan
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.multicam.CameraItem
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.utils.pickers.date.DatePickerState

import `j$`.time.LocalDate

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.findNonGenericClassAcrossDependencies
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.computeNewDefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.refineTypes
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/**
 * Runs one of several small actions, chosen by [kind], on the two captured values.
 */
class TimelineResetAction(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function0<Any?> {
    constructor(arg1: KotlinBuiltIns, arg2: ModuleDescriptorImpl) : this(16, arg2, arg1)

    override fun invoke(): Any? {
        val arg1 = arg1
        val arg2 = arg2
        when (kind) {
            0 -> {
                arg1 as TypeRefinerHolder
                arg2 as AbstractTypeConstructor
                return arg1.kotlinTypeRefiner.refineTypes(arg2.supertypes)
            }
            1 -> {
                arg1 as Class<*>
                arg2 as Map<*, *>
                return StringBuilder().apply {
                    append('@')
                    append(arg1.canonicalName)
                    arg2.entries.joinTo(this, ", ", "(", ")") { (name, value) -> "$name=$value" }
                }.toString()
            }
            2 -> {
                arg1 as CameraModel
                arg2 as MutableState<Boolean>
                arg1.stopPlayback()
                arg2.value = true
                return Unit
            }
            5 -> {
                arg1 as LazyJavaResolverContext
                arg2 as ClassOrPackageFragmentDescriptor
                return arg1.computeNewDefaultTypeQualifiers(arg2.annotations)
            }
            6 -> {
                arg1 as LazyJavaResolverContext
                arg2 as Annotations
                return arg1.computeNewDefaultTypeQualifiers(arg2)
            }
            7 -> {
                arg1 as DatePickerState
                arg2 as LocalDate
                arg1.selected = arg2
                return Unit
            }
            8 -> {
                arg1 as DeserializedClassDescriptor
                arg2 as ProtoBuf.EnumEntry
                return arg1.c.components.annotationAndConstantLoader.loadEnumEntryAnnotations(
                    arg1.thisAsProtoContainer,
                    arg2
                )
                    .toList()
            }
            9 -> {
                arg1 as LazyJavaResolverContext
                arg2 as JavaAnnotationDescriptor
                return arg1.module.builtIns
                    .getBuiltInClassByFqName(arg2.fqName)
                    .defaultType
            }
            10 -> {
                arg1 as JvmBuiltInClassDescriptorFactory
                arg2 as StorageManager

                val containingDeclaration = arg1.b.invoke(arg1.a) as DeclarationDescriptor
                val modality = Modality.ABSTRACT

                val kind = ClassKind.INTERFACE
                val supertypes =
                    listOf(arg1.a.builtIns.anyType)
                val sourceElement = SourceElement.NO_SOURCE
                val className = JvmBuiltInClassDescriptorFactory.f

                val result = ClassDescriptorImpl(
                    containingDeclaration,
                    className,
                    modality,
                    kind,
                    supertypes,
                    sourceElement,
                    false,
                    arg2
                )

                result.initialize(CloneableClassScope(arg2, result), setOf(), null)
                return result
            }
            11 -> {
                arg1 as JvmBuiltIns
                arg2 as StorageManager
                return JvmBuiltInsCustomizer(
                    arg1.builtInsModule,
                    arg2,
                    CustomizerLambda(arg1, 17)
                )
            }
            12 -> {
                arg1 as JvmBuiltInsCustomizer
                arg2 as StorageManager
                return arg1.b().getOwnerModuleDescriptor().findNonGenericClassAcrossDependencies(
                    JvmBuiltInClassDescriptorFactory.CLONEABLE_CLASS_ID,
                    NotFoundClasses(arg2, arg1.b().getOwnerModuleDescriptor())
                )
                    .defaultType
            }
            13 -> {
                arg1 as LazyJavaClassDescriptor
                arg2 as ClassDescriptor
                return arg1.copy(JavaResolverCache.EMPTY, arg2)
            }
            14 -> {
                arg1 as KFunctionImpl
                arg2 as String
                return arg1.container.findFunctionDescriptor(arg2, arg1.q)
            }
            15 -> {
                arg1 as KTypeImpl
                val arguments = arg1.a.arguments
                if (arguments.isEmpty()) {
                    return emptyList<KTypeProjection>()
                } else {
                    val lazyType = lazy(LazyThreadSafetyMode.PUBLICATION, LazyTypeLambda(arg1, 1))

                    return arguments.mapIndexed { index, typeProjection ->
                        if (typeProjection.isStarProjection) {
                            KTypeProjection.STAR
                        } else {
                            val kType = KTypeImpl(
                                typeProjection.type,
                                if ((arg2 as Function0<*>?) == null) null
                                else ArgumentTypeLambda(arg1, index, lazyType, 1)
                            )
                            when (typeProjection.projectionKind) {
                                Variance.INVARIANT -> KTypeProjection.invariant(kType)
                                Variance.IN_VARIANCE -> KTypeProjection.contravariant(kType)
                                Variance.OUT_VARIANCE -> KTypeProjection.covariant(kType)
                            }
                        }
                    }
                }
            }
            16 -> {
                arg1 as ModuleDescriptorImpl
                arg2 as KotlinBuiltIns

                val currentValue = arg2.a
                if (currentValue != null) {
                    throw AssertionError("Built-ins module is already set: $currentValue (attempting to reset to $arg1)")
                }

                arg2.a = arg1

                return null
            }
            17 -> {
                arg1 as LazyJavaPackageFragmentProvider
                arg2 as JavaPackage
                return LazyJavaPackageFragment(arg1.a, arg2)
            }
            18 -> {
                arg1 as LazyJavaResolverContext
                arg2 as LazyJavaPackageScope
                return arg1
                    .components
                    .finder
                    .knownClassNamesInPackage(
                        arg2.ownerDescriptor.fqName
                    )
            }
            19 -> {
                arg1 as KotlinTypeRefiner
                arg2 as LazyWrappedType
                return arg1.refineType(arg2.c.invoke() as KotlinTypeMarker)
            }
            20 -> {
                arg1 as MapsModel
                arg2 as Camera
                arg1.onMapItemClick(arg2.id)
                return Unit
            }
            21 -> {
                arg1 as MulticamModel
                arg2 as CameraItem
                arg1.onClick(arg2.cameraId)
                return Unit
            }
            22 -> {
                arg1 as NewCapturedTypeConstructor
                arg2 as KotlinTypeRefiner
                return arg1.supertypes.map { it.refine(arg2) }
            }
            23 -> {
                arg1 as (Plan) -> Unit
                arg2 as Plan
                arg1(arg2)
                return Unit
            }
            24 -> {
                arg1 as (Floor) -> Unit
                arg2 as Floor
                arg1(arg2)
                return Unit
            }
            25 -> {
                val arg1 = arg1 as ScopesHolderForClass<*>
                arg2 as KotlinTypeRefiner
                return arg1.b(arg2) as MemberScope?
            }
            26 -> {
                val arg1 = arg1 as TypeAliasConstructorDescriptorImpl
                arg2 as ClassConstructorDescriptor

                val substitutedConstructor =
                    TypeAliasConstructorDescriptorImpl(
                        arg1.M,
                        arg1.typeAliasDescriptor,
                        arg2,
                        arg1,
                        arg2.annotations,
                        arg2.kind,
                        arg1.typeAliasDescriptor.source
                    )

                val substitutor =
                    TypeAliasConstructorDescriptorImpl
                        .getTypeSubstitutorForUnderlyingClass(arg1.typeAliasDescriptor)
                        ?: return null

                val substitutedDispatcher =
                    arg2.dispatchReceiverParameter
                        ?.substitute(substitutor)

                substitutedConstructor.initialize(
                    null,
                    substitutedDispatcher,
                    arg2.contextReceiverParameters.map { it.substitute(substitutor) },
                    arg1.typeAliasDescriptor.declaredTypeParameters,
                    arg1.valueParameters,
                    arg1.returnType,
                    Modality.FINAL,
                    arg1.typeAliasDescriptor.visibility
                )

                return substitutedConstructor
            }
            else -> {
                arg1 as TypeDeserializer
                arg2 as ProtoBuf.Type
                return arg1.a.components.annotationAndConstantLoader
                    .loadTypeAnnotations(arg2, arg1.a.nameResolver)
            }
        }
    }
}
