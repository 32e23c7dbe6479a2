/*
 * A KPreference fixed to Float that passes the default and optional name through.
 */
package com.pelrafen.an3.utils

class FloatPreference(
    defVal: Float,
    preferenceName: String? = null,
): KPreference<Float>(
    defVal = defVal,
    preferenceName = preferenceName,
    clazz = Float::class.java
)
