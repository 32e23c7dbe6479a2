/*
 * KPreference fixed to String, whose default may be null.
 */
package com.pelrafen.an3.utils

class StringPreference(
    defVal: String? = null,
    preferenceName: String? = null,
): KPreference<String>(
    defVal = defVal,
    preferenceName = preferenceName,
    clazz = String::class.java
)
