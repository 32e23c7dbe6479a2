/*
 * Wraps a java.lang.reflect.Constructor in a ReflectJavaConstructor as a function object with one
 * shared instance.
 */
package unnamed

import java.lang.reflect.Constructor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor

class ReflectConstructorRef : Function1<Constructor<*>, ReflectJavaConstructor> {
    /**
     * Each call creates a new wrapper.
     */
    override fun invoke(p1: Constructor<*>): ReflectJavaConstructor =
        ReflectJavaConstructor(p1)

    companion object {
        val instance = ReflectConstructorRef()
    }
}
