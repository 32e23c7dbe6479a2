/*
 * Wraps a KType, forwarding its annotations, arguments, classifier and nullability, while giving
 * the wrapper its own equality, hash and text.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class KTypeDelegate(private val origin: KType) : KType {
    override val annotations: List<Annotation>
        get() = origin.annotations

    override val arguments: List<KTypeProjection>
        get() = origin.arguments

    override val classifier: KClassifier?
        get() = origin.classifier

    override val isMarkedNullable: Boolean
        get() = origin.isMarkedNullable

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Only another KTypeDelegate with an equal origin gets past here, since any other object
        // yields a null origin.
        if (origin != (other as? KTypeDelegate)?.origin) return false
        val originClassifier = origin.classifier
        // Equality also needs both classifiers to be KClass with the same Java class; any other
        // classifier ends in false.
        if (originClassifier is KClass<*>) {
            val otherClassifier = (other as? KType)?.classifier
            if (otherClassifier is KClass<*>) {
                return originClassifier.java == otherClassifier.java
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Equal delegates have equal origins, so hashing the origin alone keeps their hashes
        // equal.
        return origin.hashCode()
    }

    override fun toString(): String {
        return "KTypeWrapper: $origin"
    }
}
