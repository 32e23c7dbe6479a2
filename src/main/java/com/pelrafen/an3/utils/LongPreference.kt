/*
 * A KPreference fixed to Long that passes the default and optional name through.
 */
package com.pelrafen.an3.utils

class LongPreference(
    defVal: Long,
    preferenceName: String? = null,
): KPreference<Long>(
    defVal = defVal,
    preferenceName = preferenceName,
    clazz = Long::class.java
)
