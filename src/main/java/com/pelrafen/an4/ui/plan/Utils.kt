/*
 * Maps a point's state string, looked up by id, to a tint color and a drawable resource. Both
 * functions test substrings in a fixed order, so which check comes first decides the result when
 * one keyword contains another.
 */
package com.pelrafen.an4.ui.plan

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.MaterialColors

fun colorByItemId(
    pointStateItems: Map<String, String>,
    id: String,
): Color {
    // A missing id gives "", which matches no branch and falls to green.
    val state = pointStateItems.getOrElse(id) { "" }

    return when {
        // Checked first because "alarmed" also contains "armed"; "armed_failed" gives red, not
        // orange.
        state.contains("alarmed") ||
                state.contains("cracked") ||
                state.contains("failed") -> MaterialColors.red_200

        // "disarmed" contains "armed", so it is excluded here; "disarmed" alone ends as green.
        state.contains("armed") && !state.contains("disarmed") -> MaterialColors.orange_200
        // Below the armed check, so "armed_fire" gives orange.
        state.contains("fire") -> MaterialColors.yellow_400
        state.contains("disabled") ||
                state.contains("disconnected") -> MaterialColors.grey_300

        else -> MaterialColors.green_100
    }
}

/**
 * Chooses the icon by id prefix first and then by state keyword; the first matching prefix
 * returns.
 */
@DrawableRes
fun imageResIdByItemId(
    pointStateItems: Map<String, String>,
    id: String,
): Int {
    // Missing ids use "", which selects each prefix's default icon.
    val state = pointStateItems.getOrElse(id) { "" }

    if (id.startsWith("CAM")) {
        return when {
            state.contains("recording") -> R.drawable.web2_cam_rec
            // Must come before "connected", which is a substring of "disconnected".
            state.contains("disconnected") -> R.drawable.web2_cam_disabled
            state.contains("connected") -> R.drawable.web2_cam_connected
            state.contains("disabled") -> R.drawable.web2_cam_disabled
            else -> R.drawable.web2_cam
        }
    }

    if (id.startsWith("MACRO")) {
        return when {
            state.contains("disabled") -> R.drawable.web2_macro_disabled
            else -> R.drawable.web2_macro_normal
        }
    }

    if (id.startsWith("GRAY")) {
        return when {
            state.contains("disconnected") -> R.drawable.web2_gray_disconnected
            state.contains("connected") -> R.drawable.web2_gray_connected
            state.contains("disabled") -> R.drawable.web2_gray_disabled
            state.contains("confirmed") -> R.drawable.web2_gray_confirmed
            else -> R.drawable.web2_gray
        }
    }

    if (id.startsWith("GRELE")) {
        return when {
            state.contains("disconnected") -> R.drawable.web2_grele_disconnected
            // "disconnected" also contains "on", so the check above must stay first.
            state.contains("on") -> R.drawable.web2_grele_on
            state.contains("disabled") -> R.drawable.web2_grele_disabled
            else -> R.drawable.web2_grele
        }
    }

    if (id.startsWith("ORION_PRO")) {
        // Strips the prefix so the device type can be matched, e.g. "ORION_PRO_ZONE_UO_4S_1" gives
        // "ZONE_UO_4S_1".
        val orionPoint = id.replaceFirst("ORION_PRO_", "")

        if (
            orionPoint.startsWith("ZONE_S2000_KDL") ||
            orionPoint.startsWith("ZONE_SIGNAL_20") ||
            orionPoint.startsWith("ZONE_UO_4S")
            ) {
            return when {
                // "alarmed" and "disarmed" both contain "armed", so both are tested before it.
                state.contains("alarmed") -> R.drawable.web2_orion_pro_zone_alarmed
                state.contains("disarmed") -> R.drawable.web2_orion_pro_zone_disarmed
                state.contains("armed") -> R.drawable.web2_orion_pro_zone_armed
                state.contains("disabled") -> R.drawable.web2_orion_pro_zone_disabled
                state.contains("failed") -> R.drawable.web2_orion_pro_zone_failed
                state.contains("fire") -> R.drawable.web2_orion_pro_zone_fire
                state.contains("unknown") -> R.drawable.web2_orion_pro_zone_unknown
                else -> R.drawable.web2_orion_pro_zone
            }
        }

        if (orionPoint.startsWith("RELAY_S2000_SP1") ||
            orionPoint.startsWith("RELAY_SIGNAL_20") ||
            orionPoint.startsWith("RELAY_UO_4S")
            ) {
            return when {
                state.contains("disabled") -> R.drawable.web2_orion_pro_relay_disabled
                state.contains("failed") -> R.drawable.web2_orion_pro_relay_failed
                state.contains("normal") -> R.drawable.web2_orion_pro_relay_normal
                else -> R.drawable.web2_orion_pro_relay
            }
        }

        // These device types always get one fixed icon, whatever their state.
        if (orionPoint.startsWith("PART")) {
            return R.drawable.web2_orion_pro_part_disarmed
        }

        if (orionPoint.startsWith("PULT")) {
            return R.drawable.web2_orion_pro_pult_unknown
        }

        if (orionPoint.startsWith("READER")) {
            return R.drawable.web2_orion_pro_reader_s2000_kdl_unknown
        }

        // Any other device under this prefix gets the unknown icon.
        return R.drawable.web2_orion_pro_unknown
    }

    // Ids with none of the known prefixes get the generic object icon.
    return R.drawable.web2_obj
}
