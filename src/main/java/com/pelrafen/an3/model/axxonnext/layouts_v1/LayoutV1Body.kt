/*
 * Layout content: cells keyed by string, plus display name and id.
 */
package com.pelrafen.an3.model.axxonnext.layouts_v1

import androidx.annotation.Keep

@Keep
data class LayoutV1Body(
    val cells: Map<String, LayoutV1Cell>,
    val display_name: String,
    val id: String,
)
