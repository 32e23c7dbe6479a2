/*
 * Widget describes one dashboard widget that Gson maps from JSON, with default values for missing
 * keys, and it is Serializable. It overrides equality and hashing to cover a fixed set of fields.
 * Those fields include the body property counter. viewMode is not among them, so two widgets that
 * differ only in viewMode are equal and hash alike.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Widget(
    @SerializedName("id") val id: String = "",
    @SerializedName("isQL") val isQL: Boolean = false,
    @SerializedName("query") var query: Query = Query(),
    @SerializedName("title") var title: String = "",
    @SerializedName("widget") var type: String = "",
    @SerializedName("dependOn") val dependOn: List<Dependency> = emptyList(),
    @SerializedName("description") var description: String = "",
    @SerializedName("visualization") val visualization: Visualization = Visualization(),
    @SerializedName("ignoreCommonFilter") val ignoreCommonFilter: Boolean = false,
    @SerializedName("style") val style: Style = Style(),
    // How an event cards widget lays out its cards (null: in one row).
    @SerializedName("viewMode") val viewMode: ApiViewMode? = null,
) : Serializable {
    /**
     * A null viewMode means the default one-row layout described on the property above.
     */
    enum class ApiViewMode { Simple, FlowRows }

    /**
     * counter is declared in the class body, so copy() does not carry it over and resets it to 0.
     */
    var counter  = 0

    /**
     * Equality compares the same fields that hashCode uses, so any field that changes the hash,
     * counter included, changes equality too.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Widget) return false
        return id == other.id && isQL == other.isQL && query == other.query &&
            title == other.title && type == other.type && dependOn == other.dependOn &&
            description == other.description && visualization == other.visualization &&
            ignoreCommonFilter == other.ignoreCommonFilter && style == other.style &&
            counter == other.counter
    }

    /**
     * hashCode chains each field with result = 31 * result + hash, in the same field order that
     * equals compares them.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isQL.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + dependOn.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + visualization.hashCode()
        result = 31 * result + ignoreCommonFilter.hashCode()
        result = 31 * result + style.hashCode()
        // counter is an Int, so it is added directly. Raising counter by 1 raises the hash by 1,
        // with overflow wrapping.
        result = 31 * result + counter
        return result
    }
}
