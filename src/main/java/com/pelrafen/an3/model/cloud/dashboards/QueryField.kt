/*
 * Describes one selected field of a dashboard query, with its Gson mapping and a custom
 * deserialiser.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

data class QueryField(
    @SerializedName("aggregationFunc") val aggregationFunc: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("builtinFunc") val builtinFunc: String? = null,
    @SerializedName("expression") val expression: Expression? = null,
    @SerializedName("field") val field: String? = null,
    @SerializedName("prefix") val prefix: String? = null,
) : Serializable {

    /**
     * Binds every property through plain Gson, then always replaces aggregationFunc with the value
     * that the getString extension reads from the same JSON.
     */
    class Deserialiser : JsonDeserializer<QueryField> {

        /**
         * A separate Gson with no adapters registered, so parsing here cannot call back into this
         * deserialiser.
         */
        private val gson = GsonBuilder().create()

        override fun deserialize(
            json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
        ): QueryField =
            (try {
                // If this parse throws, the catch substitutes an all-null QueryField, so a
                // malformed element still yields a result instead of failing the whole parse.
                gson.fromJson<QueryField>(json, object : TypeToken<QueryField>() {}.type)
            } catch (ex: Exception) {
                QueryField()
            }).copy(
                aggregationFunc = json.getString("aggregationFunc"),
            )
    }
}
