/*
 * Turns a closed set of named time ranges into concrete TimeInterval values, measured from the
 * device clock at the moment timeInterval() is called, so the same preset gives different bounds
 * on later calls. The companion maps each filter to a string resource and lists the subset that is
 * offered. shifted, next and prev work out the current interval and move it by a fixed millisecond
 * offset per step. They always return USERDEFINED, so stepping again moves that frozen interval
 * rather than recomputing from the clock. Each call builds its own Calendar, and no state is
 * shared between calls.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an4.R
import java.util.Calendar

/**
 * Sealed, so the when blocks in nameOf, shifted and timeInterval must each cover every subtype,
 * and adding a filter needs a branch in all three.
 */
sealed class FilterInterval {
    object TODAY : FilterInterval()
    object THIS_WEEK : FilterInterval()
    object THIS_MONTH : FilterInterval()
    object THIS_YEAR : FilterInterval()

    object YESTERDAY : FilterInterval()
    object DAY_BEFORE_YESTERDAY : FilterInterval()
    object THIS_DAY_LAST_WEEK : FilterInterval()
    object PREVIOUS_WEEK : FilterInterval()
    object PREVIOUS_MONTH : FilterInterval()
    object PREVIOUS_YEAR : FilterInterval()

    object LAST_15_MINUTES : FilterInterval()
    object LAST_30_MINUTES : FilterInterval()
    object LAST_1_HOUR : FilterInterval()
    object LAST_4_HOURS : FilterInterval()
    object LAST_12_HOURS : FilterInterval()
    object LAST_24_HOURS : FilterInterval()
    object LAST_7_DAYS : FilterInterval()
    object LAST_30_DAYS : FilterInterval()
    object LAST_60_DAYS : FilterInterval()
    object LAST_90_DAYS : FilterInterval()
    object LAST_6_MONTH : FilterInterval()
    object LAST_YEAR : FilterInterval()
    object LAST_10_YEARS : FilterInterval()

    object FOREVER : FilterInterval()

    /**
     * A plain class rather than a data class, so two instances are equal only when they are the
     * same object, even if their intervals match.
     */
    class USERDEFINED(val interval: TimeInterval = TimeInterval.empty()) : FilterInterval()

    companion object {
        /**
         * The default filter also appears in enabledItems through this reference, keeping its
         * place in that list.
         */
        val default = LAST_15_MINUTES
        /**
         * The order here is the order written. THIS_MONTH, THIS_YEAR, PREVIOUS_MONTH,
         * PREVIOUS_YEAR and the longer rolling windows are left out, though the other functions
         * still handle them. The USERDEFINED entry holds TimeInterval.empty().
         */
        val enabledItems: List<FilterInterval> = listOf(
            TODAY,
            YESTERDAY,
            DAY_BEFORE_YESTERDAY,
            THIS_WEEK,
            THIS_DAY_LAST_WEEK,
            PREVIOUS_WEEK,
            default,
            LAST_30_MINUTES,
            LAST_1_HOUR,
            LAST_4_HOURS,
            LAST_12_HOURS,
            LAST_24_HOURS,
            LAST_7_DAYS,
            FOREVER,
            USERDEFINED()
        )

        /**
         * Mutates the given calendar in place, moving it to local midnight at the start of its
         * current day.
         */
        private fun clearTimeOfDay(calendar: Calendar) {
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        }

        /**
         * Returns a string resource id for display. The USERDEFINED branch matches by type, so
         * every user-defined interval shares one label.
         */
        fun nameOf(interval: FilterInterval): Int = when (interval) {
            TODAY -> R.string.time_filter_today
            THIS_WEEK -> R.string.time_filter_this_week
            THIS_MONTH -> R.string.time_filter_this_month
            THIS_YEAR -> R.string.time_filter_this_year
            YESTERDAY -> R.string.time_filter_yesterday
            DAY_BEFORE_YESTERDAY -> R.string.time_filter_day_before_yesterday
            THIS_DAY_LAST_WEEK -> R.string.time_filter_this_day_last_week
            PREVIOUS_WEEK -> R.string.time_filter_previous_week
            PREVIOUS_MONTH -> R.string.time_filter_previous_month
            PREVIOUS_YEAR -> R.string.time_filter_previous_year
            LAST_15_MINUTES -> R.string.time_filter_last_15_minutes
            LAST_30_MINUTES -> R.string.time_filter_last_30_minutes
            LAST_1_HOUR -> R.string.time_filter_last_1_hour
            LAST_4_HOURS -> R.string.time_filter_last_4_hours
            LAST_12_HOURS -> R.string.time_filter_last_12_hours
            LAST_24_HOURS -> R.string.time_filter_last_24_hours
            LAST_7_DAYS -> R.string.time_filter_last_7_days
            LAST_30_DAYS -> R.string.time_filter_last_30_days
            LAST_60_DAYS -> R.string.time_filter_last_60_days
            LAST_90_DAYS -> R.string.time_filter_last_90_days
            LAST_6_MONTH -> R.string.time_filter_last_6_month
            LAST_YEAR -> R.string.time_filter_last_year
            LAST_10_YEARS -> R.string.time_filter_last_10_years
            FOREVER -> R.string.time_filter_forever
            is USERDEFINED -> R.string.time_filter_userdefined
        }
    }

    // Moves the current interval by the given number of interval-sized steps
    fun shifted(steps: Int): USERDEFINED {
        // Offsets are fixed approximations in milliseconds: a day is 86,400,000, a month is 30
        // days and a year is 365 days. Stepping THIS_MONTH therefore moves 30 days, not one
        // calendar month. FOREVER steps by a year. LAST_15_MINUTES gives 3,600,000 / 4 = 900,000
        // ms, which is 15 minutes.
        val offset = when (this) {
            TODAY, YESTERDAY, DAY_BEFORE_YESTERDAY, THIS_DAY_LAST_WEEK, LAST_24_HOURS -> 86400000L
            THIS_WEEK, PREVIOUS_WEEK, LAST_7_DAYS -> 7 * 86400000L
            THIS_MONTH, PREVIOUS_MONTH, LAST_30_DAYS -> 30 * 86400000L
            THIS_YEAR, PREVIOUS_YEAR, LAST_YEAR, FOREVER -> 365 * 86400000L
            LAST_15_MINUTES -> 3600000L / 4
            LAST_30_MINUTES -> 3600000L / 2
            LAST_1_HOUR -> 3600000L
            LAST_4_HOURS -> 4 * 3600000L
            LAST_12_HOURS -> 12 * 3600000L
            LAST_60_DAYS -> 60 * 86400000L
            LAST_90_DAYS -> 90 * 86400000L
            LAST_6_MONTH -> 86400000L * 365 / 2
            LAST_10_YEARS -> 86400000L * 365 * 10
            is USERDEFINED -> timeInterval().length
        }
        // Because the offset is a Long, steps * offset is computed as a Long. Example: TODAY at
        // 10:00 spans from midnight to 10:00, and shifted(-1) passes -86,400,000 to moved. For
        // USERDEFINED the step equals the interval's own length.
        return USERDEFINED(timeInterval().moved(steps * offset))
    }

    /**
     * Typed as FilterInterval, but the result is always a USERDEFINED.
     */
    fun next(): FilterInterval = shifted(1)

    fun prev(): FilterInterval = shifted(-1)

    /**
     * end starts as the current time and stays that way for every preset except the closed day,
     * week, month and year ranges, which set it below.
     */
    fun timeInterval(): TimeInterval {
        val calendar = Calendar.getInstance()
        var end = calendar.timeInMillis
        val begin: Long

        when (this) {
            TODAY -> {
                clearTimeOfDay(calendar)
                begin = calendar.timeInMillis
            }
            THIS_WEEK -> {
                // firstDayOfWeek depends on the default locale, such as Sunday or Monday. set()
                // moves within the current week, so begin is on or before today.
                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                clearTimeOfDay(calendar)
                begin = calendar.timeInMillis
            }
            THIS_MONTH -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                clearTimeOfDay(calendar)
                begin = calendar.timeInMillis
            }
            THIS_YEAR -> {
                calendar.set(Calendar.DAY_OF_YEAR, 1)
                clearTimeOfDay(calendar)
                begin = calendar.timeInMillis
            }
            YESTERDAY -> {
                clearTimeOfDay(calendar)
                // Ends one millisecond before today's midnight, making end the last instant of
                // yesterday. The bounds are inclusive and never touch the next range.
                end = calendar.timeInMillis - 1
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                begin = calendar.timeInMillis
            }
            DAY_BEFORE_YESTERDAY -> {
                clearTimeOfDay(calendar)
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                // The first -1 day step gives yesterday's midnight, and end sits just before it.
                // The second step gives the start of the day before yesterday.
                end = calendar.timeInMillis - 1
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                begin = calendar.timeInMillis
            }
            THIS_DAY_LAST_WEEK -> {
                clearTimeOfDay(calendar)
                // Begin is midnight seven days ago. Adding one day and subtracting 1 ms closes the
                // range at the last instant of that same day.
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
                begin = calendar.timeInMillis
                calendar.add(Calendar.DAY_OF_MONTH,  1)
                end = calendar.timeInMillis - 1
            }
            PREVIOUS_WEEK -> {
                clearTimeOfDay(calendar)
                // Sets the calendar to the first day of the current week at midnight. end is one
                // millisecond earlier, and begin is exactly one week before that.
                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                end = calendar.timeInMillis - 1
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
                begin = calendar.timeInMillis
            }
            PREVIOUS_MONTH -> {
                clearTimeOfDay(calendar)
                // Example: on 15 March, end is the last millisecond of February and begin is 1
                // February at 00:00.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                end = calendar.timeInMillis - 1
                calendar.add(Calendar.MONTH, -1)
                begin = calendar.timeInMillis
            }
            PREVIOUS_YEAR -> {
                clearTimeOfDay(calendar)
                calendar.set(Calendar.DAY_OF_YEAR, 1)
                end = calendar.timeInMillis - 1
                calendar.add(Calendar.YEAR, -1)
                begin = calendar.timeInMillis
            }
            LAST_15_MINUTES -> {
                // The rolling windows below keep end at the current time and only move begin back.
                calendar.add(Calendar.MINUTE, -15)
                begin = calendar.timeInMillis
            }
            LAST_30_MINUTES -> {
                calendar.add(Calendar.MINUTE, -30)
                begin = calendar.timeInMillis
            }
            LAST_1_HOUR -> {
                calendar.add(Calendar.HOUR_OF_DAY, -1)
                begin = calendar.timeInMillis
            }
            LAST_4_HOURS -> {
                calendar.add(Calendar.HOUR_OF_DAY, -4)
                begin = calendar.timeInMillis
            }
            LAST_12_HOURS -> {
                calendar.add(Calendar.HOUR_OF_DAY, -12)
                begin = calendar.timeInMillis
            }
            LAST_24_HOURS -> {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                begin = calendar.timeInMillis
            }
            LAST_7_DAYS -> {
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
                begin = calendar.timeInMillis
            }
            LAST_30_DAYS -> {
                // Subtracts one calendar month, so this window spans 28 to 31 days depending on
                // the month. shifted, by contrast, uses 30 days for this filter.
                calendar.add(Calendar.MONTH, -1)
                begin = calendar.timeInMillis
            }
            LAST_60_DAYS -> {
                calendar.add(Calendar.DAY_OF_YEAR, -60)
                begin = calendar.timeInMillis
            }
            LAST_90_DAYS -> {
                calendar.add(Calendar.DAY_OF_YEAR, -90)
                begin = calendar.timeInMillis
            }
            LAST_6_MONTH -> {
                calendar.add(Calendar.MONTH, -6)
                begin = calendar.timeInMillis
            }
            LAST_YEAR -> {
                calendar.add(Calendar.YEAR, -1)
                begin = calendar.timeInMillis
            }
            LAST_10_YEARS -> {
                calendar.add(Calendar.YEAR, -10)
                begin = calendar.timeInMillis
            }
            FOREVER -> {
                // begin is the fixed DistantPast value rather than anything derived from the
                // calendar, and end stays at the current time.
                begin = AxxonNextDateTime.DistantPast.dateUtc
            }
            is USERDEFINED -> {
                // Returns the stored bounds unchanged, ignoring the clock, so a user-defined
                // interval never drifts between calls.
                begin = interval.begin
                end = interval.end
            }
        }

        return TimeInterval(begin, end)
    }
}
