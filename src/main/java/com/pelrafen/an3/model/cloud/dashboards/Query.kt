/*
 * Models a dashboard query as a value object that Gson maps to and from JSON, using each
 * property's same-named key, and that is also Java-serializable. Every property is nullable and
 * has a default, so a query can be built from any subset of its parts.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only filter defaults to a non-null value, an empty Filter(); the other properties default to
 * null.
 */
data class Query(
    @SerializedName("distinct") val distinct: Boolean? = null,
    @SerializedName("fields") val fields: List<QueryField>? = null,
    @SerializedName("filter") val filter: Filter? = Filter(),
    @SerializedName("groupBy") val groupBy: List<String>? = null,
    @SerializedName("having") val having: Having? = null,
    @SerializedName("joinSubquery") val joinSubquery: JoinSubquery? = null,
    @SerializedName("joinTable") val joinTable: JoinTable? = null,
    @SerializedName("joins") val joins: List<Join>? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("offset") val offset: Int? = null,
    @SerializedName("orderBy") val orderBy: List<OrderBy>? = null,
    @SerializedName("relatesToSet") val relatesToSet: List<RelatesToSet>? = null,
    @SerializedName("subquery") val subquery: String? = null,
    @SerializedName("subqueryAlias") val subqueryAlias: String? = null,
    @SerializedName("table") val table: String? = null,
    @SerializedName("view") val view: String? = null,
) : Serializable
