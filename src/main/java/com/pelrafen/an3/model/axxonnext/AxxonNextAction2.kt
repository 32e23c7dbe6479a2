/*
 * Describes action items whose fields all have constructor defaults, empty or false; an Item
 * converts to an AxxonNextAction.
 */
package com.pelrafen.an3.model.axxonnext

data class AxxonNextAction2(
    val items: List<Item>
) {
    data class Item(
        val guid: String = "",
        val mode: Mode = Mode(),
        val name: String = ""
    ) {
        /**
         * Copies only guid, as id, and name; mode and its autorule are not carried over.
         */
        fun toAxxonNextAction(): AxxonNextAction = AxxonNextAction().also {
            it.id = guid
            // Qualified so it reads the Item's name, not a member of the action.
            it.name = this@Item.name
        }
    }

    data class Mode(
        val autorule: Autorule? = null,
        val enabled: Boolean = false,
        val is_add_to_menu: Boolean = false,
        val user_role: String = ""
    )

    data class Autorule(
        val only_if_armed: Boolean = false,
        val timezone_id: String = "",
        val zone_ap: String = ""
    )
}
