/*
 * Walks one source, either an AbstractList or one of five array types, with a single shared index;
 * kind is fixed by the constructor and picks the cast used in hasNext and next. Byte, int, long
 * and short elements come back as their unsigned types boxed as Any?, so a byte of -1 is returned
 * as UByte 255. Each successful next advances index by one, and reading past the end throws
 * NoSuchElementException with index left unchanged.
 */
package unnamed

import kotlin.collections.AbstractList

// Iterates a read-only list or an array; kind tells which type the source has.
open class ArrayIterator : Iterator<Any?> {
    /**
     * Position of the next element to return; it is public and mutable, so outside code can move
     * it.
     */
    @JvmField var index = 0

    /**
     * 0 list, 1 object array, 2 byte, 3 int, 4 long, 5 short.
     */
    @JvmField val kind: Int

    /**
     * The constructors store the source reference they are given.
     */
    @JvmField val array: Any

    constructor(array: Array<*>) {
        kind = 1
        this.array = array
    }

    constructor(array: ByteArray) {
        kind = 2
        this.array = array
    }

    constructor(array: IntArray) {
        kind = 3
        this.array = array
    }

    constructor(array: LongArray) {
        kind = 4
        this.array = array
    }

    constructor(array: ShortArray) {
        kind = 5
        this.array = array
    }

    constructor(array: AbstractList<*>) {
        kind = 0
        this.array = array
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (array as AbstractList<*>).size
        1 -> index < (array as Array<*>).size
        2 -> index < (array as ByteArray).size
        3 -> index < (array as IntArray).size
        4 -> index < (array as LongArray).size
        else -> index < (array as ShortArray).size
    }

    override fun next(): Any? = when (kind) {
        0 -> {
            if (!hasNext()) throw NoSuchElementException()
            (array as AbstractList<*>)[index++]
        }
        // Relies on the array's own bounds check; the post-increment has already run, so the catch
        // steps index back before rethrowing.
        1 -> try {
            (array as Array<*>)[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
        2 -> {
            val values = array as ByteArray
            if (index >= values.size) {
                throw NoSuchElementException(index.toString())
            }
            // toUByte keeps the bits, so negative bytes map to 128..255.
            values[index++].toUByte()
        }
        3 -> {
            val values = array as IntArray
            if (index >= values.size) {
                throw NoSuchElementException(index.toString())
            }
            values[index++].toUInt()
        }
        4 -> {
            val values = array as LongArray
            if (index >= values.size) {
                throw NoSuchElementException(index.toString())
            }
            values[index++].toULong()
        }
        else -> {
            val values = array as ShortArray
            if (index >= values.size) {
                throw NoSuchElementException(index.toString())
            }
            values[index++].toUShort()
        }
    }

}
