/*
 * Holds one quick filter: field, operator, id and an untyped JSON value.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.JsonElement

data class QuickFilter(
    val field: String,
    val id: String,
    val op: String,
    val title: String? = "",
    val value: JsonElement,
)
