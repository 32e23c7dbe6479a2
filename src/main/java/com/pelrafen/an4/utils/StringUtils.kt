/*
 * Turns raw values into display text: capitalized names, compact counts, file sizes, intervals
 * spelled out in units, and localized labels for alarm events, entities and macro actions. Every
 * helper is a standalone function of its arguments plus Android resources. The only shared state
 * is two read-only tables built at initialization: the person field map and the time step list
 * used by the interval formatter. Translation helpers look up a string resource when they
 * recognize the input and otherwise hand the input back unchanged, so callers always get something
 * displayable.
 */
package com.pelrafen.an4.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.AxxonNextEventType
import com.pelrafen.an3.model.intellect.IntellectEventType
import com.pelrafen.an4.R
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import unnamed.TimeStep

/**
 * Stateless singleton, so its helpers can be called from any thread without setup; the resource
 * lookups still need a live Context or Resources from the caller.
 */
object StringUtils {

    /**
     * Uppercases only the first character and leaves the rest as given, so "sAMSUNG" becomes
     * "SAMSUNG" and "iPhone" becomes "IPhone".
     */
    fun capitalize(text: String?): String {
        // Null and empty both map to an empty string, so callers never receive null.
        if (text.isNullOrEmpty()) return ""
        val firstLetter = text[0]
        // A first character that is not uppercase (a lowercase letter, digit or symbol) goes
        // through uppercaseChar; for digits and symbols that returns the same character, so the
        // text comes back unchanged.
        return if (!Character.isUpperCase(firstLetter)) {
            return firstLetter.uppercaseChar() + text.substring(1)
        } else text
    }

    /**
     * Abbreviates a count to whole units of 1000 with a suffix, rounding to the nearest integer,
     * so 1500 gives "2k" and 999 gives "999".
     */
    fun formatLargeCount(count: Int): String {
        // Zero and negative counts skip the logarithm, which would be undefined or negative for
        // them.
        if (count <= 0) {
            return "0"
        }
        val units = arrayOf("", "k", "M", "G", "T")
        // Number of whole powers of 1000 in the count, taken as the integer part of log base 1000:
        // for 2500000, log10 is about 6.4, divided by 3 is about 2.13, giving 2 and the "M"
        // suffix. An Int tops out near 2.1e9, so the index never goes past "G".
        val digitGroups = (log10(count.toDouble()) / log10(1000.0)).toInt()
        // Divides by 1000 to the power digitGroups and rounds to an integer, so no decimals appear
        // in the result.
        return "${
            (count / 1000.0.pow(digitGroups.toDouble())).roundToInt()
        }${units[digitGroups]}"
    }

    /**
     * Maps person record field keys to their localized label resources; a key not in the map gives
     * null on lookup, so callers must supply their own fallback.
     */
    val personFieldTranslations: Map<String, Int> = mapOf(
        "autoBrand" to R.string.auto_brand,
        "autoNumber" to R.string.auto_number,
        "begin" to R.string.begin,
        "cardDate" to R.string.card_date,
        "cardLoss" to R.string.card_loss,
        "comment" to R.string.comment,
        "department" to R.string.department,
        "driversLicence" to R.string.drivers_licence,
        "email" to R.string.email,
        "expired" to R.string.expired,
        "externalId" to R.string.external_id,
        "finishedAt" to R.string.finished_at,
        "isApb" to R.string.is_apb,
        "isLocked" to R.string.is_locked,
        "name" to R.string.name,
        "passport" to R.string.passport,
        "patronymic" to R.string.patronymic,
        "person" to R.string.person,
        "phone" to R.string.phone,
        "pin" to R.string.pin,
        "post" to R.string.post,
        "startedAt" to R.string.started_at,
        "surname" to R.string.surname,
        "tabnum" to R.string.tabnum,
        "telephWork" to R.string.teleph_work,
        "visitBirthplace" to R.string.visit_birthplace,
        "visitDocument" to R.string.visit_document,
        "visitPurpose" to R.string.visit_purpose,
        "visitReg" to R.string.visit_reg,
        "whence" to R.string.whence)

    /**
     * Steps run from largest to smallest, 365-day years, 30-day months, days, hours, minutes, then
     * seconds, and formatSecondsToHHMMSS relies on this order because each step works on what the
     * larger steps left over. The seconds step has amount 0 so it always qualifies and never
     * reduces the remainder.
     */
    private val timeUnits = listOf(TimeStep(31536000L, "y",  R.string.years),
                                   TimeStep(2592000L,  "M",  R.string.months),
                                   TimeStep(86400L,    "d",  R.string.days),
                                   TimeStep(3600L,     "H",  R.string.hours),
                                   TimeStep(60L,       "m",  R.string.minutes),
                                   TimeStep(0L,        "s",  R.string.seconds))

    /**
    * Formats an interval as a comma-separated list of non-zero units, e.g. "2 hours, 5 minutes".
    *
    * @param context        used to resolve the unit labels
    * @param intervalSec    interval in seconds
    *
    */
    @SuppressLint("SimpleDateFormat")
    fun formatSecondsToHHMMSS(context: Context, intervalSec: Long): String {
        // Units are appended in step order, joined by ", ", and a step whose count is zero is left
        // out entirely; an interval of zero or less matches no step and gives an empty string.
        val sb = StringBuilder()
        var seconds = intervalSec
        // Example with 90061 seconds: the year and month steps are skipped because 90061 is below
        // their amounts, the day step counts 90061 / 86400 = 1 and leaves 90061 % 86400 = 3661 for
        // the hour, minute and second steps.
        timeUnits.forEach { timeStep ->
            if (seconds >= timeStep.amount && seconds > 0) {
                // For hours, minutes and seconds the count comes from formatting the remaining
                // seconds as a Date with the step's formatter and parsing the text back to a
                // number; text that does not parse counts as 0 and is skipped.
                val date = Date(seconds * 1000L)
                var unitCount = timeStep.formatter.format(date).toIntOrNull() ?: 0
                if (timeStep.pattern == "y" || timeStep.pattern == "M" || timeStep.pattern == "d") {
                    // For y, M and d the count is the number of whole steps in the remaining
                    // seconds.
                    unitCount = (seconds / timeStep.amount).toInt()
                }
                // Suppresses zero counts so, for example, 3600 seconds yields only the hour entry
                // and no "0 minutes".
                if (unitCount > 0) {
                    if (sb.isNotEmpty()) {
                        sb.append(", ")
                    }
                    sb.append(unitCount)
                    sb.append(" ")
                    sb.append(context.getString(timeStep.labelStrResId))
                }
                // Each step removes all of its whole amounts. The "s" step removes nothing.
                if (timeStep.amount > 0) seconds %= timeStep.amount
            }
        }
        return sb.toString()
    }

    /**
     * Builds a human-readable device label from the build constants, avoiding a doubled brand when
     * the model string already begins with the manufacturer.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive, so manufacturer "samsung" with model "Samsung X"
        // does not match and gives "Samsung Samsung X".
        return if (model.startsWith(manufacturer))
        capitalize(model)
        else
        "${capitalize(manufacturer)} $model"
    }

    /**
     * Formats a byte count in binary units with at most one decimal, so 1536 gives "1.5 kB" and
     * 1048576 gives "1 MB".
     */
    fun readableFileSize(size: Long): String {
        // Zero and negative sizes return a bare "0" with no unit, avoiding the logarithm of a
        // non-positive number.
        if (size <= 0) {
            return "0"
        }
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // Integer part of log base 1024 selects the unit: 1536 has log10 about 3.19, divided by
        // log10(1024) about 3.01, gives 1, so "kB".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        // The pattern "#,##0.#" groups thousands and drops a trailing ".0"; separators follow the
        // default locale of DecimalFormat.
        return "${
            DecimalFormat("#,##0.#").format(
                size / 1024.0.pow(digitGroups.toDouble())
            )
        } ${units[digitGroups]}"
    }

    /**
     * Produces the secondary line for an alarm event: a non-empty description takes priority over
     * the duration, and with neither the result is empty.
     */
    fun translateAlarmEventDecryption(
        description: String, durationSec: Long, time: Long, resources: Resources
    ): String {
        return when {
            // Only the three words began, ended and happened are translated, ignoring case; any
            // other description is shown verbatim.
            description.isNotEmpty() -> {
                when {
                    (description.equals("began", ignoreCase = true)) ->
                        resources.getString(R.string.began)
                    (description.equals("ended", ignoreCase = true)) ->
                        resources.getString(R.string.ended)
                    (description.equals("happened", ignoreCase = true)) ->
                        resources.getString(R.string.happened)
                    else -> description
                }
            }
            // Here time is treated as milliseconds, so the end instant adds durationSec times
            // 1000: for durationSec 5 the end is time + 5000 and the tail reads "/ 5" followed by
            // the short seconds label.
            durationSec > 0 -> {
                val beginTime =
                    AxxonNextDateTime.from(time).toLocalTimeWithSecString()
                val endTime =
                    AxxonNextDateTime.from(time + durationSec * 1000).toLocalTimeWithSecString()
                val units = resources.getString(R.string.seconds_short)
                "%s - %s / %d%s".format(beginTime, endTime, durationSec, units)
            }
            else -> ""
        }
    }

    /**
     * Maps an event type name to a localized label according to the server kind; every path that
     * cannot recognize the name returns typeName itself.
     */
    fun translateAlarmEventType(
        serverKind: ServerKind, typeName: String, resources: Resources
    ): String {
        // An empty name returns early, before any enum parsing is attempted.
        if (typeName.isEmpty()) {
            return ""
        }
        return when (serverKind) {
            ServerKind.Intellect -> {
                // First tries the exact enum constant name, then falls back to valueByName; only
                // if both throw IllegalArgumentException is the raw name returned.
                val type = try {
                    IntellectEventType.valueOf(typeName)
                } catch (e: IllegalArgumentException) {
                    try {
                        IntellectEventType.valueByName(typeName)
                    } catch (e1: IllegalArgumentException) {
                        return typeName
                    }
                }
                // Recognized Intellect types outside the listed cases fall to the else branch and
                // are shown by their raw name.
                when (type) {
                    IntellectEventType.RecordOff ->
                        resources.getString(R.string.record_off)
                    IntellectEventType.RecordOn ->
                        resources.getString(R.string.record_on)
                    IntellectEventType.RecordOnDiskStopped ->
                        resources.getString(R.string.record_on_disk_stopped)
                    IntellectEventType.RecordOnDiskStarted ->
                        resources.getString(R.string.record_on_disk_started)
                    IntellectEventType.PlayingStart ->
                        resources.getString(R.string.playing_start)
                    IntellectEventType.HarddiskRec ->
                        resources.getString(R.string.harddisk_rec)
                    IntellectEventType.AlarmEnd ->
                        resources.getString(R.string.alarm_end)
                    IntellectEventType.AlarmStart ->
                        resources.getString(R.string.alarm_start)
                    IntellectEventType.Alarm ->
                        resources.getString(R.string.alarm)
                    IntellectEventType.ActionExecuted ->
                        resources.getString(R.string.action_executed)
                    IntellectEventType.Armed ->
                        resources.getString(R.string.armed)
                    IntellectEventType.Disarmed ->
                        resources.getString(R.string.disarmed)
                    else -> typeName
                }
            }
            // AxxonNext names are parsed against the enum constant names first; a failed parse
            // moves on to matching full event type path strings in the catch block.
            ServerKind.AxxonNext -> {
                try {
                    // Both Face and faceAppeared resolve to the same face-appeared label.
                    when (AxxonNextEventType.valueOf(typeName)) {
                        AxxonNextEventType.alert ->
                            resources.getString(R.string.event_alert)
                        AxxonNextEventType.SceneChange ->
                            resources.getString(R.string.event_scene_change)
                        AxxonNextEventType.QualityDegraded ->
                            resources.getString(R.string.event_quality_degraded)
                        AxxonNextEventType.Disconnected ->
                            resources.getString(R.string.event_disconnected)
                        AxxonNextEventType.MotionDetected ->
                            resources.getString(R.string.event_motion_detected)
                        AxxonNextEventType.AudioNull ->
                            resources.getString(R.string.event_audio_null)
                        AxxonNextEventType.AudioNoise ->
                            resources.getString(R.string.event_audio_noise)
                        AxxonNextEventType.AudioSignal ->
                            resources.getString(R.string.event_audio_signal)
                        AxxonNextEventType.Ray ->
                            resources.getString(R.string.event_ray)
                        AxxonNextEventType.bodyTemperature ->
                            resources.getString(R.string.event_body_temperature)
                        AxxonNextEventType.CrossLine ->
                            resources.getString(R.string.event_cross_line)
                        AxxonNextEventType.oneLine ->
                            resources.getString(R.string.event_line)
                        AxxonNextEventType.CrossOneLine ->
                            resources.getString(R.string.event_cross_one_line)
                        AxxonNextEventType.comeInZone ->
                            resources.getString(R.string.event_come_in_zone)
                        AxxonNextEventType.lostObject ->
                            resources.getString(R.string.event_lost_object)
                        AxxonNextEventType.outOfZone ->
                            resources.getString(R.string.event_out_of_zone)
                        AxxonNextEventType.longInZone ->
                            resources.getString(R.string.event_long_in_zone)
                        AxxonNextEventType.moveInZone ->
                            resources.getString(R.string.event_move_in_zone)
                        AxxonNextEventType.stopInZone ->
                            resources.getString(R.string.event_stop_in_zone)
                        AxxonNextEventType.StoppingInZone ->
                            resources.getString(R.string.event_stopping_in_zone)
                        AxxonNextEventType.Motion ->
                            resources.getString(R.string.event_motion)
                        AxxonNextEventType.DisapearanceInZone ->
                            resources.getString(R.string.event_disapearance_in_zone)
                        AxxonNextEventType.AbandonedObject ->
                            resources.getString(R.string.event_abandoned_object)
                        AxxonNextEventType.PositionChange ->
                            resources.getString(R.string.event_position_change)
                        AxxonNextEventType.CameraBlindDetected ->
                            resources.getString(R.string.event_camera_blind_detected)
                        AxxonNextEventType.userAlert ->
                            resources.getString(R.string.event_user_alert)
                        AxxonNextEventType.faceAppeared ->
                            resources.getString(R.string.event_face_appeared)
                        AxxonNextEventType.SceneChangeDetected ->
                            resources.getString(R.string.event_scene_change_detected)
                        AxxonNextEventType.NullAudioDetection ->
                            resources.getString(R.string.event_null_audio_detection)
                        AxxonNextEventType.SignalAudioDetection ->
                            resources.getString(R.string.event_signal_audio_detection)
                        AxxonNextEventType.SignalAudio ->
                            resources.getString(R.string.event_signal_audio)
                        AxxonNextEventType.NullAudio ->
                            resources.getString(R.string.event_null_audio)
                        AxxonNextEventType.Embedded ->
                            resources.getString(R.string.event_embedded)
                        AxxonNextEventType.NoiseAudio ->
                            resources.getString(R.string.event_noise_audio)
                        AxxonNextEventType.plateRecognized ->
                            resources.getString(R.string.event_plate_recognized)
                        AxxonNextEventType.plateUnrecognized ->
                            resources.getString(R.string.event_plate_unrecognized)
                        AxxonNextEventType.SmokeDetected ->
                            resources.getString(R.string.event_smoke_detected)
                        AxxonNextEventType.FireDetected ->
                            resources.getString(R.string.event_fire_detected)
                        AxxonNextEventType.ImageDegradation ->
                            resources.getString(R.string.event_image_degradation)
                        AxxonNextEventType.BlurredDegradation ->
                            resources.getString(R.string.event_blurred_degradation)
                        AxxonNextEventType.CompressedDegradation ->
                            resources.getString(R.string.event_compressed_degradation)
                        AxxonNextEventType.listed_face_detected ->
                            resources.getString(R.string.event_listed_face_detected)
                        AxxonNextEventType.listed_lpr_detected ->
                            resources.getString(R.string.event_listed_lpr_detected)
                        AxxonNextEventType.Face ->
                            resources.getString(R.string.event_face_appeared)
                        AxxonNextEventType.QueueDetected ->
                            resources.getString(R.string.event_queue_detected)
                        AxxonNextEventType.PeopleIn ->
                            resources.getString(R.string.event_people_in)
                        AxxonNextEventType.PeopleOut ->
                            resources.getString(R.string.event_people_out)

                        // These constants share their labels with the path strings handled in the
                        // catch block, so a short constant name and its full path both show the
                        // same text.
                        AxxonNextEventType.MotionAlarm ->
                            resources.getString(R.string.motionAlarm)
                        AxxonNextEventType.VideoAnalytics ->
                            resources.getString(R.string.videoAnalytics)
                        AxxonNextEventType.DigitalInput ->
                            resources.getString(R.string.digitalInput)
                        AxxonNextEventType.Relay ->
                            resources.getString(R.string.relay)
                        AxxonNextEventType.ObjectIsLoitering ->
                            resources.getString(R.string.objectIsLoitering)
                        AxxonNextEventType.ObjectsInside ->
                            resources.getString(R.string.objectsInside)
                        else -> typeName
                    }

                } catch (noEnumConstant: IllegalArgumentException) {
                    // Each matching path returns straight from the function with its label; the
                    // when value is unused, so an unmatched path falls through to the raw name
                    // below.
                    when (typeName) {
                        "event.type.next.tns1:VideoSource/MotionAlarm" -> {
                            return resources.getString(R.string.motionAlarm)
                        }
                        "event.type.next.tns1:VideoAnalytics/tnssamsung:VideoAnalytics" -> {
                            return resources.getString(R.string.videoAnalytics)
                        }
                        "event.type.next.tns1:Device/tns1:Trigger/tns1:Relay" -> {
                            return resources.getString(R.string.relay)
                        }
                        "event.type.next.tns1:Device/tns1:Trigger/tnssamsung:DigitalInput" -> {
                            return resources.getString(R.string.digitalInput)
                        }
                        "event.type.next.tns1:RuleEngine/LoiteringDetector/ObjectIsLoitering" -> {
                            return resources.getString(R.string.objectIsLoitering)
                        }
                        "event.type.next.tns1:RuleEngine/FieldDetector/ObjectsInside" -> {
                            return resources.getString(R.string.objectsInside)
                        }
                        "event.type.next.tns1:RuleEngine/CellMotionDetector/Motion" -> {
                            return resources.getString(R.string.event_motion)
                        }
                        "event.type.next.tns1:RuleEngine/LineDetector/Crossed" -> {
                            return resources.getString(R.string.event_cross_line)
                        }
                        "event.type.next.tns1:VideoAnalytics/tnssamsung:MotionDetection" -> {
                            return resources.getString(R.string.event_motion_detected)
                        }

                        "event.type.next.tns1:AudioSource/tnssamsung:AudioDetection" -> {
                            return resources.getString(R.string.event_signal_audio_detection)
                        }
                    }

                    typeName
                }
            }
            // Unknown servers get no translation at all.
            ServerKind.Unknown -> {
                typeName
            }
        }
    }

    /**
     * Replaces a known Intellect entity prefix at the start of the name with its localized label
     * followed by a space, so "CAM:5" becomes the camera label, a space and "5"; other server
     * kinds and unmatched names come back unchanged.
     */
    fun translateAlarmEventEntityName(
        serverKind: ServerKind, name: String, resources: Resources
    ): String {
        if (ServerKind.Intellect == serverKind) {
            // No prefix here begins with another one, since "CAM_IP_DETECTOR:" has an underscore
            // where "CAM:" has a colon, so at most one entry can match and the unordered iteration
            // of the hash map does not change the result.
            val replacements = hashMapOf("GRAY:" to R.string.intellect_entity_gray,
                                         "GRELE:" to R.string.intellect_entity_grele,
                                         "GRABBER:" to R.string.intellect_entity_grabber,
                                         "SLAVE:" to R.string.intellect_entity_slave,
                                         "PERSON:" to R.string.intellect_entity_person,
                                         "OLXA_LINE:" to R.string.intellect_entity_olxa_line,
                                         "CAM_IP_DETECTOR:" to R.string.intellect_entity_cam_ip_detector,
                                         "CAM:" to R.string.intellect_entity_cam,
                                         "MACRO:" to R.string.intellect_entity_macro,
                                         "DISPLAY:" to R.string.intellect_entity_display)
            replacements.forEach { (prefix, prefixStringId) ->
                if (name.startsWith(prefix)) {
                    // The prefixes contain only letters, underscores and colons, so as regexes
                    // they match literally; the name starts with the prefix, so the first match is
                    // the one at the start.
                    return name.replaceFirst(prefix.toRegex(), resources.getString(prefixStringId) + " ")
                }
            }
        }
        return name
    }

    /**
     * Matches the name case-insensitively by lowercasing with the default locale, so "Start
     * Recording" finds its label; an unknown name returns from the function with its original
     * casing intact.
     */
    fun translateMacroActionName(name: String, resources: Resources): String {
        val id = when (name.lowercase(
            Locale.getDefault()
        )) {
            "disarm" -> R.string.action_disarm
            "arm" -> R.string.action_arm
            "enable" -> R.string.action_enable
            "disable" -> R.string.action_disable
            "start recording" -> R.string.action_start_recording
            "stop recording" -> R.string.action_stop_recording
            "disarm all" -> R.string.action_disarm_all
            "arm all" -> R.string.action_arm_all
            "video out" -> R.string.action_video_out
            "classify alarm" -> R.string.classify_alarm
            else -> return name
        }
        // Reached only when one of the listed actions matched and id holds its string resource.
        return resources.getString(id)
    }
}
