/*
 * Models a dashboard filter clause with Gson adapters that keep the in-memory value list separate
 * from the JSON "value" member. Writing copies the values into value1, which Gson names "value";
 * reading parses with plain Gson, then refills value from the JSON "value" strings.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.pelrafen.an3.api.util.deepCopy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

data class Clause(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = "",
    @SerializedName("field") var field: String = "",
    @SerializedName("alias") var alias: String? = null,
    @SerializedName("aggregationFunc") var aggregationFunc: String? = null,
    @SerializedName("op") var op: String = "eq",
    @SerializedName("prefix") var prefix: String? = null,
    @SerializedName("translation") var fieldTranslation: String? = null,
    @Expose(serialize = false)
    @SerializedName("value_ignore") var value: List<String> = emptyList(),
    @SerializedName("value") private var value1: Any? = null,
    var valueTranslation: String? = null
) : Serializable {
    /**
     * Ignores id, title, alias and the translations; Kotlin's equals on a nullable prefix treats
     * two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Clause) return field == other.field && op == other.op && prefix.equals(other.prefix) && value == other.value
        return false
    }
    /**
     * Sums the hashes of the four properties equals compares; a null prefix adds 0.
     */
    override fun hashCode(): Int {
        return field.hashCode() + op.hashCode() + (prefix?.hashCode() ?: 0) + value.hashCode()
    }
    class Serialiser : JsonSerializer<Clause> {
        /**
         * Plain Gson with no adapters, so converting the copy does not re-enter this serialiser.
         */
        private val gson: Gson = GsonBuilder().create()
        override fun serialize(src: Clause, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // the values are written under "value"; the local list and translation are cleared
            val clause = src.deepCopy()
            clause?.value1 = clause?.value
            clause?.value = emptyList()
            clause?.valueTranslation = null
            return gson.toJsonTree(clause, typeOfSrc)
        }
    }
    class Deserialiser : JsonDeserializer<Clause> {

        private val gson: Gson = GsonBuilder().create()

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Clause {
            // A parse failure is logged and replaced by a default Clause, so one bad element does
            // not abort the whole read.
            val clause = try { gson.fromJson<Clause>(json, object: TypeToken<Clause>() {}.type) } catch (e: Exception) { System.err.println("cannot parse Clause: " + e.message + "\n" + json); e.printStackTrace(); Clause() }
            // Replaces value with the strings of the JSON "value" member, which Gson also put in
            // value1.
            return clause.copy(value = json.getStringsList("value"))
        }
    }
}
