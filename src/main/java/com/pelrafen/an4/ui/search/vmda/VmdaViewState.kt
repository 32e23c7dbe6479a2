package com.pelrafen.an4.ui.search.vmda

import android.graphics.Bitmap

/**
 * The VMDA screen's own state: the query type, the optional filter rows shown (visibleFields) and
 * those that can still be added (availableFields), and the camera snapshot the zone is drawn on.
 */
data class VmdaViewState(
    val queryType: QueryType = QueryType.MOVING,
    val visibleFields: Set<QueryField> = emptySet(),
    val availableFields: Set<QueryField> = emptySet(),
    val loading: Boolean = false,
    val hasChanges: Boolean = false,
    val bitmap: Bitmap? = null,
) {
    /** The optional filters of a VMDA request. */
    enum class QueryField {
        CATEGORIES,
        COLOR,
        SIZES,
        VELOCITY,
        DIRECTIONS,
        ACTIONS,
        DURATION,
        COUNT,
    }

    companion object {
        private val objectFields = setOf(QueryField.CATEGORIES, QueryField.COLOR, QueryField.SIZES, QueryField.VELOCITY)

        /**
         * The filters each query type can carry: every type filters by object properties and
         * velocity; a zone also by directions and the zone action, staying by its duration, many
         * by the count of objects.
         */
        val queryFields: Map<QueryType, Set<QueryField>> = mapOf(
            QueryType.MOVING to objectFields + QueryField.DIRECTIONS + QueryField.ACTIONS,
            QueryType.STAYING to objectFields + QueryField.DURATION,
            QueryType.MANY to objectFields + QueryField.COUNT,
            QueryType.LINE to objectFields,
            QueryType.TRANSITION to objectFields,
        )
    }
}
