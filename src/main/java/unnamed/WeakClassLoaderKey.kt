package unnamed

import java.lang.ref.WeakReference

/** This ensures that a [ClassLoader] class loader can be used as a cache key without leaking the [ClassLoader]. */
internal class WeakClassLoaderKey(classLoader: ClassLoader) {

    private val loaderRef = WeakReference<ClassLoader>(classLoader)
    /**
     * The hash is taken now so it stays stable after the loader is collected.
     */
    private val hash = System.identityHashCode(classLoader)

    /**
     * Once both loaders are collected, two cleared keys compare equal.
     */
    override fun equals(other: Any?) = other is WeakClassLoaderKey && loaderRef.get() === other.loaderRef.get()

    override fun hashCode() = hash

    override fun toString() = loaderRef.get()?.toString() ?: "<null>"
}
