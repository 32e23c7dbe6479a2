/*
 * A KPreference fixed to Int that passes the default and optional name through.
 */
package com.pelrafen.an3.utils

class IntPreference(
    defVal: Int,
    preferenceName: String? = null,
): KPreference<Int>(
    defVal = defVal,
    preferenceName = preferenceName,
    clazz = Int::class.java
)
