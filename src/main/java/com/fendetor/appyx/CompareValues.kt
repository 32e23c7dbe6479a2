/*
 * Keeps the last two values of a sequence: each combine moves the current value into previous and
 * stores the new item.
 */
package com.fendetor.appyx

class CompareValues<T>(
    val previous: T? = null,
    private val currentNullable: T? = null
) {
    /**
     * Throws IllegalStateException until a non-null value has been stored.
     */
    val current: T
        get() = checkNotNull(currentNullable) { "Should not be invoked" }

    operator fun component1(): T? = previous

    operator fun component2(): T = current

    fun combine(item: T): CompareValues<T> {
        return CompareValues(
            previous = currentNullable,
            currentNullable = item
        )
    }

    fun isInitialized(): Boolean {
        return currentNullable != null
    }
}
