/*
 * A mutable holder that pairs a numeric id, -1 by default, with a version string.
 */
package com.pelrafen.an3.utils.wear

class LongToString {
    var id = -1L
    var version = ""
}
