/*
 * Holds a Name with an optional JavaClass; equality and hash use only the name, so javaClass never
 * affects matching.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

class NameClassPair(val name: Name, val javaClass: JavaClass?) {
    override fun equals(other: Any?): Boolean {
        return other is NameClassPair && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
