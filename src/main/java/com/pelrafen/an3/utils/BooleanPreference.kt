/*
 * A KPreference fixed to Boolean that passes the default and optional name through.
 */
package com.pelrafen.an3.utils

class BooleanPreference(
    defVal: Boolean,
    preferenceName: String? = null,
): KPreference<Boolean>(
    defVal = defVal,
    preferenceName = preferenceName,
    clazz = Boolean::class.java
)
