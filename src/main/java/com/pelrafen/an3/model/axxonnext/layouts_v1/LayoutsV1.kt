/*
 * Top-level list of layouts. Keep stops the shrinker from removing or renaming them.
 */
package com.pelrafen.an3.model.axxonnext.layouts_v1

import androidx.annotation.Keep

@Keep
data class LayoutsV1(
    val items: List<LayoutV1>,
)
