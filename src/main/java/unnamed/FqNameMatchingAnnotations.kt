/*
 * Holds annotations that report exactly one annotation, MatchedAnnotation.descriptor, and only
 * when it is looked up by the one name given to the constructor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class FqNameMatchingAnnotations(private val fqNameToMatch: FqName) : Annotations {
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return if (fqName == fqNameToMatch) MatchedAnnotation.descriptor else null
    }

    /**
     * The set reports itself as not empty even though iterating it yields nothing, so a lookup by
     * name is the only way to reach the descriptor.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return emptyList<AnnotationDescriptor>().iterator()
    }
}
