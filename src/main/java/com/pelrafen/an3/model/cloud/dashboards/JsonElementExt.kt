/*
 * Reads JSON values as text whether they arrive as one primitive or as an array; the single-string
 * readers take the first array item, and other shapes yield empty.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

fun JsonElement.getString(fieldName: String): String {
    // asJsonObject throws unless the receiver is an object; a missing field or a JSON null falls
    // through to the empty result.
    val operationValue = asJsonObject.get(fieldName)
    return if (operationValue is JsonArray) {
        operationValue.map { it.asString }.firstOrNull().orEmpty()
    } else if (operationValue is JsonPrimitive) {
        operationValue.asString
    } else {
        ""
    }
}

fun JsonElement.getStringsList(fieldName: String): List<String> {
    val operationValue = asJsonObject.get(fieldName)
    return if (operationValue is JsonArray) {
        operationValue.map { it.asString }
    } else if (operationValue is JsonPrimitive) {
        listOf(operationValue.asString)
    } else {
        emptyList()
    }
}

/**
 * The same rule applied to the element itself, for values already pulled out of their object.
 */
fun JsonElement.getString(): String =
    if (this is JsonArray) {
        this.firstOrNull()?.asString.orEmpty()
    } else if (this is JsonPrimitive) {
        this.asString
    } else {
        ""
    }
