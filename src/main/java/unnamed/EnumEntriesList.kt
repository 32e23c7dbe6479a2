/*
 * Exposes an enum's constants array as a read-only list in which each constant's index is taken to
 * be its ordinal, so contains and indexOf check one slot by identity instead of scanning.
 */
package unnamed

import java.io.Serializable

import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(),
    EnumEntries<T>,
    Serializable {

    override val size: Int get() = entries.size

    override operator fun get(
        index: Int
    ): T {

        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(
        element: T
    ): Boolean {

        val ordinal = element.ordinal
        // An ordinal beyond the array gives null, so the === test fails and the result is false.
        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(
        element: T
    ): Int {

        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) {

            ordinal
        } else {

            -1
        }
    }

    override fun lastIndexOf(
        element: T
    ): Int = indexOf(element)

    /**
     * Java serialization writes a proxy holding the array instead of this list.
     */
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)
}
