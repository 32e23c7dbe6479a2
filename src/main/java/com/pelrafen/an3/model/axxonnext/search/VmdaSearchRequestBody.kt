/*
 * Request body for a VMDA search that Gson serializes to JSON, with each field mapped to its JSON
 * key by SerializedName. The optional sections (query properties, conditions, object properties)
 * default to null, and Gson's default settings leave null fields out of the JSON. sources is the
 * only var, so it can be set after the rest of the body is built.
 */
package com.pelrafen.an3.model.axxonnext.search

import com.google.gson.annotations.SerializedName

data class VmdaSearchRequestBody(
    @SerializedName("sources")
    var sources: List<String> = emptyList(),

    @SerializedName("queryType")
    val queryType: String = "zone",

    @SerializedName("figures")
    val figures: List<Figure> = emptyList(),

    @SerializedName("queryProperties")
    val queryProperties: QueryProperties? = null,

    @SerializedName("conditions")
    val conditions: Conditions? = null,

    @SerializedName("objectProperties")
    val objectProperties: ObjectProperties? = null
) {
    /**
     * Gson writes each FloatArray in shape as a JSON number array, so shape becomes an array of
     * arrays.
     */
    data class Figure(
        @SerializedName("shape")
        val shape: List<FloatArray> = emptyList(),
    )

    data class ObjectProperties(
        @SerializedName("color")
        val color: Color? = null,

        @SerializedName("size")
        val size: Size? = null,

        @SerializedName("category")
        val categories: Set<String>? = null
    ) {
        /**
         * A Color built with no arguments sends full ranges: hue 0 to 360, saturation and
         * brightness 0 to 1.
         */
        data class Color(
            @SerializedName("hue")
            val hueGrad: FloatArray = floatArrayOf(0f, 360f),

            @SerializedName("saturation")
            val saturation: FloatArray = floatArrayOf(0f, 1f),

            @SerializedName("brightness")
            val brightness: FloatArray = floatArrayOf(0f, 1f)
        )

        data class Size(
            @SerializedName("width")
            val width: FloatArray? = null,

            @SerializedName("height")
            val height: FloatArray? = null,
        )
    }

    /**
     * durationSec is written under the key duration; fields left null are omitted.
     */
    data class Conditions(
        @SerializedName("velocity")
        val velocity: FloatArray? = null,

        @SerializedName("directions")
        val directions: Set<FloatArray>? = null,

        @SerializedName("duration")
        val durationSec: Int? = null,

        @SerializedName("count")
        val count: Int? = null,
    )

    data class QueryProperties(
        @SerializedName("action")
        val action: String? = null,

        @SerializedName("direction")
        val direction: String? = null,
    )
}
