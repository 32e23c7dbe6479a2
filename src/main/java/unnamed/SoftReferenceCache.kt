/*
 * Caches one lazily created value behind a soft reference and calls the factory again once that
 * reference has been cleared.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftReferenceCache {
  @Volatile @JvmField var cachedValue: SoftReference<Any?>? = null

  @Synchronized
  fun getOrCreate(factory: () -> Any?): Any? {
    val cached = cachedValue?.get()
    // A null stored value counts as missing, so a factory that returns null runs again on every
    // call.
    if (cached != null) return cached

    val newValue = factory()
    cachedValue = SoftReference(newValue)
    return newValue
  }
}
