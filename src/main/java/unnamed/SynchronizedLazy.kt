/*
 * A lazy value computed at most once by double-checked locking: a volatile read without locking,
 * then a second check inside synchronized before the initializer runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable

class SynchronizedLazy<out T>(lock: Any?, initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    /**
     * Volatile makes a value written under the lock visible on the unlocked fast path.
     */
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE

    /**
     * With a null lock, the instance itself is the monitor.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // The initializer is dropped only after it succeeds; if it throws, _value
                    // stays uninitialized and the next read runs it again.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes an already initialized lazy, which forces the value first.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
