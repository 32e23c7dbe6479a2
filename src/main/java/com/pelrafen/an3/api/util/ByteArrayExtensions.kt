/*
 * Byte-array helpers: a brute-force subarray search, and big-endian conversion of bytes into an
 * Int or a Long.
 */
package com.pelrafen.an3.api.util

internal fun ByteArray.indexOf(search: ByteArray, fromIndex: Int = 0): Int {
    var index = fromIndex
    // Returns -1 when search does not fit between fromIndex and the end. An empty search matches
    // at fromIndex whenever fromIndex is at most size.
    if (index <= lastIndex - search.lastIndex) {
        loop@for (searchIndex in index..lastIndex - search.lastIndex) {
            for (i in search.indices) {
                if (this[searchIndex + i] != search[i]) {
                    continue@loop
                }
            }
            return searchIndex
        }
        index = -1
    } else {
        index = -1
    }
    return index
}

/**
 * Big-endian, so the first byte is the most significant: [0x01, 0x02] gives 258. Masking with 0xFF
 * stops negative bytes from sign-extending, and an empty array gives 0.
 */
internal fun ByteArray.toInt(): Int = this.foldIndexed(0) { index, number, byte ->
    number or ((byte.toInt() and 0xFF) shl (8 * (size - 1 - index)))
}

/**
 * The same as toInt, but accumulated in a Long so that up to eight bytes fit.
 */
internal fun ByteArray.toLong(): Long = this.foldIndexed(0L) { index, number, byte ->
    number or ((byte.toLong() and 0xFFL) shl (8 * (size - 1 - index)))
}
