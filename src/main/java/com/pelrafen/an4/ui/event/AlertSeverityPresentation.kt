/*
 * Maps an alert's processing state and severity to the icon, label string and colour resource used
 * to show it. The companion function of is the way to get one, and it builds a new value on each
 * call; because the class is a data class, two results with the same three fields compare equal.
 */
package com.pelrafen.an4.ui.event

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.EditNote
import androidx.compose.material.icons.rounded.FilterTiltShift
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.NotificationImportant
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Report
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.ui.graphics.vector.ImageVector

import com.pelrafen.an3.model.axxonnext.alerts.Severity
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.iconz

/**
 * Holds resource IDs, not resolved text or colours; the annotations let lint check that the IDs
 * passed are of the right resource type.
 */
data class AlertSeverityPresentation(
    val image: ImageVector,
    @StringRes val nameResId: Int,
    @ColorRes val colorResId: Int
) {
    companion object {
        fun of(state: State, severity: Severity): AlertSeverityPresentation {
            // Branches are tried in order, so state wins over severity: for example, (processing,
            // alarm) gives EditNote and grey_500, not the alarm red.
            return when {
                state == State.processing -> AlertSeverityPresentation(
                    iconz.EditNote,
                    R.string.alert_processing,
                    R.color.grey_500
                )

                state == State.reaction -> AlertSeverityPresentation(
                    iconz.Report,
                    R.string.alert_want_reaction,
                    R.color.orange_A700
                )

                // Severity is looked at only once the state is neither processing nor reaction.
                severity == Severity.unclassified -> AlertSeverityPresentation(
                    iconz.FilterTiltShift,
                    R.string.alert_unclassified,
                    R.color.grey_600
                )

                // false_ and notice share green_600 and differ only in icon and label.
                severity == Severity.false_ -> AlertSeverityPresentation(
                    iconz.Notifications,
                    R.string.alert_false,
                    R.color.green_600
                )

                severity == Severity.notice -> AlertSeverityPresentation(
                    iconz.Info,
                    R.string.alert_notice,
                    R.color.green_600
                )

                severity == Severity.warning -> AlertSeverityPresentation(
                    iconz.Warning,
                    R.string.alert_warning,
                    R.color.amber_500
                )

                // Any severity not matched by this point falls through to a Cancel icon with the
                // empty string resource and grey_500.
                severity == Severity.alarm -> AlertSeverityPresentation(
                    iconz.NotificationImportant,
                    R.string.alert_alarm,
                    R.color.red_500
                )

                else -> AlertSeverityPresentation(iconz.Cancel, R.string.empty, R.color.grey_500)
            }
        }
    }
}
