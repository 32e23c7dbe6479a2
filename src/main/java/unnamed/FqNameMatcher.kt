/*
 * Function object switched by kind: 0 finds the fqName annotation in an Annotations; any other
 * kind tells whether a non-root FqName has fqName as its parent.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class FqNameMatcher(private val fqName: FqName, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> (p1 as Annotations).findAnnotation(this.fqName)
            else -> !(p1 as FqName).isRoot && (p1).parent() == this.fqName
        }
    }
}
