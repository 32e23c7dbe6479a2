/*
 * Lazily caches, per class, a holder whose soft reference starts out empty.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftClassValue : ClassValue<Any>() {
    public override fun computeValue(type: Class<*>): Any = SoftValueHolder().also { it.reference = SoftReference(null) }
}
