/*
 * Exposes the ReflectJavaField constructor as a function that wraps a Java reflection Field.
 */
package unnamed

import java.lang.reflect.Field
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField

object ReflectJavaFieldFactory {
    val FACTORY: (Field) -> ReflectJavaField = ::ReflectJavaField
}
