/*
 * Pairs a class id with nullable class data so the pair can serve as a hash map or set key.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

/** Equality and hash code depend on [classId] only. */
internal class ClassIdDataKey(
    val classId: ClassId,
    val classData: ClassData?
) {
    override fun equals(other: Any?): Boolean {
        // Keys with the same id but different or null data count as equal, so a HashSet keeps
        // whichever was added first.
        return (other is ClassIdDataKey) && this.classId == other.classId
    }

    override fun hashCode() = classId.hashCode()
}
