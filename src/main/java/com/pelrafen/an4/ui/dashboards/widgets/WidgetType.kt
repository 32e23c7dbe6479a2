package com.pelrafen.an4.ui.dashboards.widgets

/**
 * The kinds of dashboard widget, by the widget's type name ("widget" in the dashboard JSON).
 * Written from its callers: ShowWidget picks the view by it, WidgetFrameLayout the frame.
 */
enum class WidgetType {
    EventsTable,
    AggregationTable,
    PivotTable,
    EventCardsTable,
    Chart,
    Counter,
    LastValue,
    Indicator,
    PieIndicator,
    Markdown,
    LinkButton,
    RangeBarChart,
    Camera,
    Unknown;

    /** Small single-value widgets put their header, value and buttons in one row. */
    fun isHorizontal() = this == Counter || this == LastValue || this == LinkButton

    companion object {
        /**
         * The type named by the text, case and underscores aside ("LastValue", "last_value");
         * Unknown for any other text.
         */
        fun safeValueOf(type: String?): WidgetType {
            val key = type.orEmpty().replace("_", "").lowercase()
            return entries.firstOrNull { it.name.lowercase() == key } ?: Unknown
        }
    }
}
