/*
 * Wraps one layout, whose content sits under body.
 */
package com.pelrafen.an3.model.axxonnext.layouts_v1

import androidx.annotation.Keep

@Keep
data class LayoutV1(
    val body: LayoutV1Body,
)
