package com.pelrafen.an4.ui.search.vmda

/**
 * The kinds of VMDA search; value is the request body's queryType. The body's default "zone" is
 * the model's default MOVING; the other values are the names of the matching SearchType kinds.
 */
enum class QueryType(val value: String) {
    MOVING("zone"),
    STAYING("staying"),
    MANY("many"),
    LINE("line"),
    TRANSITION("transition"),
}
