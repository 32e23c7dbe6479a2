/*
 * Value-compared pair of a class id and a list of type parameter counts.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class ClassRequest(
    val classId: ClassId,
    val typeParametersCount: List<Int>
)
