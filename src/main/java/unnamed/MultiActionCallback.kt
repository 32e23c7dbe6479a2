/*
 * One class serves as many small callbacks, choosing its behaviour by the integer kind fixed at
 * construction and casting primary, secondary and the argument to what that branch expects. As a
 * Function1 it handles Kotlin reflection internals: type-qualifier propagation, per-index
 * qualifier lookup, enum entry and nested class descriptor creation, member lookup by name,
 * package-level class lookup, call cancellation and override conflict reporting. As an OkHttp
 * Callback it resumes a coroutine continuation held in secondary. A kind that does not match the
 * stored objects fails with ClassCastException when called.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.`LazyJavaPackageScope$KotlinClassLookupResult$Found`
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.`LazyJavaPackageScope$KotlinClassLookupResult$NotFound`
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.`LazyJavaPackageScope$KotlinClassLookupResult$SyntheticClass`
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.findKotlinClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MultiActionCallback(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function1<Any?, Any?>, Callback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kind 3 has no branch, so it and any value above 8 reach the final else, which treats
        // primary as an OverridingStrategy.
        return when (kind) {
            0 -> {
                // Kind 0 passes the argument and the holder's type to forceWarning; secondary must
                // be a TypeQualifierHolder.
                val holder = secondary as TypeQualifierHolder
                (primary as AbstractSignatureParts<Any>).forceWarning(p1 as Any, holder.type)
            }
            1 -> {
                val index = (p1 as Number).toInt()
                // Kind 1 treats the argument as a position index. A map entry at that index wins;
                // otherwise the array in secondary is used, and an index past its end gives NONE,
                // e.g. index 2 with no map entry and a two-element array.
                val result = (primary as TypeEnhancementInfo?)?.map?.get(index)
                result ?: (secondary as Array<JavaTypeQualifiers>).getOrElse(index) { JavaTypeQualifiers.NONE }
            }
            2 -> {
                val holder = p1 as TypeQualifierHolder
                val parts = primary as AbstractSignatureParts<Any>
                val context = secondary as TypeSystemContext
                // Kind 2 expands one holder into a holder per type argument; a raw type gives
                // null, but only when skipRawTypeArguments is set.
                if (parts.skipRawTypeArguments && holder.type?.let { context.isRawType(it) } == true) {
                    null
                } else {
                    // A null holder type stops the safe-call chain before zip, so the later type!!
                    // is never reached with null; zip makes the list as long as the shorter of
                    // parameters and arguments.
                    holder.type?.let { context.typeConstructor(it) }?.let { context.getParameters(it) }
                        ?.zip(context.getArguments(holder.type!!)) { parameter, arg ->
                            if (context.isStarProjection(arg)) {
                                // A star projection has no type, so the child keeps the parent's
                                // qualifiers unchanged and a null type.
                                TypeQualifierHolder(null, holder.qualifiers, parameter)
                            } else {
                                val argumentType = context.getType(arg)
                                // Any other argument merges the parent's qualifiers with defaults
                                // taken from the argument type's own annotations.
                                TypeQualifierHolder(
                                    argumentType,
                                    parts.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(
                                        holder.qualifiers,
                                        parts.getAnnotations(argumentType),
                                    ),
                                    parameter,
                                )
                            }
                        }
                }
            }
            // Kind 4 cancels the call held in primary and returns Unit.
            4 -> {
                // Errors while cancelling the call are ignored
                try {
                    (primary as Call).cancel()
                } catch (ignored: Throwable) {
                }
                Unit
            }
            5 -> {
                val name = p1 as Name
                val table = primary as EnumEntryTable
                // Kind 5 looks up an enum entry by name; a name missing from the table gives null.
                val entryProto = table.protos[name] as ProtoBuf.EnumEntry?
                if (entryProto != null) {
                    val descriptor = secondary as DeserializedClassDescriptor
                    // The synthetic entry descriptor shares the owner's storage manager, and its
                    // annotations are read lazily from the entry proto.
                    EnumEntrySyntheticClassDescriptor.create(
                        descriptor.c.storageManager,
                        descriptor,
                        name,
                        table.memberNames,
                        DeserializedAnnotations(
                            descriptor.c.storageManager,
                            DeserializedEntryLambda(8, descriptor, entryProto),
                        ),
                        SourceElement.NO_SOURCE,
                    )
                } else {
                    null
                }
            }
            6 -> {
                val name = p1 as Name
                val scope = primary as LazyJavaClassMemberScope
                val context = secondary as LazyJavaResolverContext
                // Kind 6 resolves a nested classifier by name from three sources in order: names
                // in scope.q as real nested Java classes, then names in scope.r from the synthetic
                // parts provider, then Java fields in scope.s as enum entries.
                if ((scope.q.invoke() as Set<*>).contains(name)) {
                    val javaResolverComponents = context.components
                    // The owner must have a class id here, or this throws NullPointerException.
                    val classId = scope.ownerDescriptor.classId!!
                    val javaClass = javaResolverComponents.finder.findClass(
                        JavaClassFinder.Request(classId.createNestedClassId(name), null, scope.n)
                    )
                    if (javaClass != null) {
                        val klass = LazyJavaClassDescriptor(context, scope.ownerDescriptor, javaClass)
                        // A found class is reported to the tracker before it is returned.
                        context.components.javaClassesTracker.reportClass(klass)
                        klass
                    } else {
                        null
                    }
                } else {
                    if ((scope.r.invoke() as Set<*>).contains(name)) {
                        val build = buildList<ClassDescriptor> {
                            context.components.syntheticPartsProvider.generateNestedClass(scope.ownerDescriptor, name, this, context)
                        }
                        // The provider may append any number of classes: none gives null, one is
                        // returned, and more than one throws.
                        when (build.size) {
                            0 -> null
                            1 -> build.single()
                            else -> throw IllegalStateException(("Multiple classes with same name are generated: " + build).toString())
                        }
                    } else {
                        val javaField = (scope.s.invoke() as Map<*, *>)[name] as JavaField?
                        if (javaField != null) {
                            // The member names are wrapped in a lazy value from the storage
                            // manager, so MemberScopeLambda runs only when they are first read.
                            val memberNames = context.storageManager.createLazyValue(MemberScopeLambda(scope, 2))
                            EnumEntrySyntheticClassDescriptor.create(
                                context.storageManager,
                                scope.ownerDescriptor,
                                name,
                                memberNames,
                                context.resolveAnnotations(javaField),
                                context.components.sourceElementFactory.source(javaField),
                            )
                        } else {
                            null
                        }
                    }
                }
            }
            7 -> {
                val name = p1 as Name
                val function = primary as SimpleFunctionDescriptor
                // Kind 7 returns the function in primary alone when its name matches; otherwise it
                // joins the results of scope.q and scope.r for that name.
                val result = if (function.name == name) {
                    listOf(function)
                } else {
                    val scope = secondary as LazyJavaClassMemberScope
                    scope.q(name) + scope.r(name)
                }
                result
            }
            8 -> {
                val request = p1 as ClassLookupRequest
                val scope = primary as LazyJavaPackageScope
                // Kind 8 builds the class id from the package's fqName and the requested short
                // name.
                val classId = ClassId(scope.ownerDescriptor.fqName, request.name)
                val context = secondary as LazyJavaResolverContext
                var javaClass = request.javaClass
                // A request that carries a Java class is looked up by that class; otherwise it is
                // looked up by the class id.
                val result = if (javaClass != null) {
                    context.components.kotlinClassFinder.findKotlinClassOrContent(javaClass, scope.b())
                } else {
                    context.components.kotlinClassFinder.findKotlinClassOrContent(classId, scope.b())
                }
                val kotlinJvmBinaryClass = result?.toKotlinJvmBinaryClass()
                val binaryClassId = kotlinJvmBinaryClass?.classId
                // A binary class that is nested or local is not served from the package scope and
                // gives null.
                if (binaryClassId != null && (binaryClassId.isNestedClass() || binaryClassId.isLocal())) {
                    null
                } else {
                    // No binary class gives NotFound; header kind CLASS gives Found when
                    // deserialization yields a descriptor, else NotFound; any other kind gives
                    // SyntheticClass, which maps to null.
                    val lookupResult: ClassLookupResult =
                        if (kotlinJvmBinaryClass == null) {
                            `LazyJavaPackageScope$KotlinClassLookupResult$NotFound`
                        } else if (kotlinJvmBinaryClass.classHeader.kind == KotlinClassHeader.Kind.CLASS) {
                            val descriptor = scope.c.components.deserializedDescriptorResolver.resolveClass(kotlinJvmBinaryClass)
                            if (descriptor != null) {
                                `LazyJavaPackageScope$KotlinClassLookupResult$Found`(descriptor)
                            } else {
                                `LazyJavaPackageScope$KotlinClassLookupResult$NotFound`
                            }
                        } else {
                            `LazyJavaPackageScope$KotlinClassLookupResult$SyntheticClass`
                        }
                    val descriptor1 = when (lookupResult) {
                        is `LazyJavaPackageScope$KotlinClassLookupResult$Found` -> lookupResult.descriptor
                        is `LazyJavaPackageScope$KotlinClassLookupResult$SyntheticClass` -> null
                        is `LazyJavaPackageScope$KotlinClassLookupResult$NotFound` -> {
                            // On NotFound, a Java class is searched by class id, reusing raw
                            // class-file content from the finder result when there is some.
                            if (javaClass == null) {
                                val content = result as? KotlinClassFinder.Result.ClassFileContent
                                javaClass = context.components.finder.findClass(
                                    JavaClassFinder.Request(classId, content?.content)
                                )
                            }
                            // A light class that came from a Kotlin binary should have matched a
                            // binary class above, so reaching this point throws with both lookup
                            // results.
                            if (javaClass != null && javaClass.lightClassOriginKind == LightClassOriginKind.BINARY) {
                                throw IllegalStateException("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ${javaClass}\nClassId: ${classId}\nfindKotlinClass(JavaClass) = ${context.components.kotlinClassFinder.findKotlinClass(javaClass, scope.b())}\nfindKotlinClass(ClassId) = ${context.components.kotlinClassFinder.findKotlinClass(classId, scope.b())}\n")
                            }

                            val fqName = javaClass?.fqName
                            // Only a Java class whose direct parent is this package becomes a
                            // descriptor; a root-level name or another package gives null.
                            if (javaClass != null && fqName != null && !fqName.isRoot() && fqName.parent() == scope.ownerDescriptor.fqName) {
                                LazyJavaClassDescriptor(context, scope.ownerDescriptor, javaClass).also { descriptor ->
                                    context.components.javaClassesTracker.reportClass(descriptor)
                                }
                            } else {
                                null
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }

                    descriptor1
                }
            }
            else -> {
                (primary as OverridingStrategy).inheritanceConflict(
                    secondary as CallableMemberDescriptor,
                    p1 as CallableMemberDescriptor,
                )
                // The final else reports an inheritance conflict between the member in secondary
                // and the argument, then returns Unit.
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call, e: IOException) {
        // Failures of a call that was already cancelled are not delivered, so only a live call
        // resumes the continuation with the IOException.
        if (!call.isCanceled()) {
            (secondary as CancellableContinuation<Response>).resumeWithException(e)
        }
    }

    /**
     * Every response, whatever its HTTP status, resumes the continuation normally; closing it is
     * left to the resumed code.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        (secondary as CancellableContinuation<Response>).resume(response)
    }
}
