/*
 * Holds a UTC millisecond instant together with its text form, and converts between the server's
 * compact yyyyMMdd'T'HHmmss strings, with an optional fractional second, and epoch milliseconds.
 * The numeric constructors derive the text with millisecond precision, while the String
 * constructor keeps its input verbatim as toString(). Its start-of-hour, day and month helpers
 * work in UTC, and the local* methods format for the default locale.
 */
package com.pelrafen.an3.model.axxonnext;

import hirondelle.date4j.DateTime;


import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.commons.lang3.time.DateParser;
import org.apache.commons.lang3.time.DatePrinter;
import org.apache.commons.lang3.time.FastDateFormat;
import org.jetbrains.annotations.NotNull;

public class AxxonNextDateTime {
    /**
     * Matches digits, a 'T', digits, then one or more characters that are each a dot, digit or
     * plus sign.
     */
    public final static String regexpPattern = "\\d+T\\d+[\\.\\d+]+";

    private final static TimeZone utc = TimeZone.getTimeZone("UTC");

    /**
     * Parses only whole seconds; the String constructor adds the fractional part separately.
     */
    private static final DateParser format = FastDateFormat.getInstance("yyyyMMdd'T'HHmmss", utc, Locale.US);
    private static final DatePrinter formatX = FastDateFormat.getInstance("yyyyMMdd'T'HHmmss.SSS", utc, Locale.US);
    /**
     * These local formats use the JVM default locale and default time zone, unlike the UTC server
     * formats above.
     */
    private static final DatePrinter formatLocalTime = FastDateFormat.getTimeInstance(FastDateFormat.SHORT, Locale.getDefault());
    private static final DatePrinter formatLocalDate = FastDateFormat.getDateInstance(FastDateFormat.MEDIUM, Locale.getDefault());
    private static final DatePrinter formatLocalDateTime = FastDateFormat.getDateTimeInstance(FastDateFormat.SHORT, FastDateFormat.MEDIUM, Locale.getDefault());
    private static final DatePrinter formatLocalTimeWithSec = FastDateFormat.getTimeInstance(FastDateFormat.MEDIUM, Locale.getDefault());
    public static AxxonNextDateTime DistantPast = new AxxonNextDateTime(DateTime.forDateOnly(2000, 1, 1).getMilliseconds(utc));
    /**
     * The L suffix makes the product a long, so Integer.MAX_VALUE seconds do not overflow int.
     */
    public static AxxonNextDateTime DistantFuture = new AxxonNextDateTime(Integer.MAX_VALUE * 1000L);
    private final long dateUtc;
    private final String dateString;

    public AxxonNextDateTime(long timestampUtc) {
        dateUtc = timestampUtc;
        dateString = formatX.format(new Date(timestampUtc));
    }

    public AxxonNextDateTime(@NotNull Date date) {
        dateUtc = date.getTime();
        dateString = (formatX.format(new Date(dateUtc)));
    }

    public AxxonNextDateTime(@NotNull String dateString) throws ParseException {
        this.dateString = dateString;
        // An empty string maps to instant 0 and keeps the empty text.
        if(dateString.isEmpty()){
            this.dateUtc = 0;
            return;
        }
        // split takes a regex, so the dot is quoted to split on a literal '.'.
        String[] arr = dateString.split(Pattern.quote("."));

        if (arr.length == 2) {
            // The suffix is read as a decimal fraction of a second and truncated: ".5" gives 500
            // ms and ".123456" gives 123 ms.
            dateUtc = format.parse(arr[0]).getTime() + (long) (
                    Float.parseFloat("0." + arr[1]) * 1_000f);
        } else {
            dateUtc = format.parse(dateString).getTime();
        }
    }

    public static AxxonNextDateTime from(long timestampUtc) {
        return new AxxonNextDateTime(timestampUtc);
    }
    public static AxxonNextDateTime nowUtc() {
        DateTime dateTime = DateTime.now(utc);
        return new AxxonNextDateTime(dateTime.getMilliseconds(utc));
    }

    public long getDateUtc() {
        return dateUtc;
    }

    public long getStartOfDayUtc() {
        DateTime dateTime = DateTime.forInstant(dateUtc, utc);
        return dateTime.getStartOfDay().getMilliseconds(utc);
    }

    public long getStartOfHourUtc() {
        DateTime dateTime = DateTime.forInstant(dateUtc, utc);
        // Adds the hour count to midnight, dropping minutes and seconds.
        return dateTime.getStartOfDay().plus(0, 0, 0, dateTime.getHour(), 0, 0, 0,
                DateTime.DayOverflow.FirstDay).getMilliseconds(utc);
    }

    public long getStartOfMonthUtc() {
        DateTime dateTime = DateTime.forInstant(dateUtc, utc);
        return dateTime.getStartOfMonth().getMilliseconds(utc);
    }

    public String toLocalDateString() {
        return formatLocalDate.format(dateUtc);
    }

    public String toLocalDateTimeString() {
        return formatLocalDateTime.format(dateUtc);
    }

    public String toLocalTimeString() {
        return formatLocalTime.format(dateUtc);
    }

    public String toLocalTimeWithSecString() {
        return formatLocalTimeWithSec.format(dateUtc);
    }

    /**
     * Re-formats the stored millis, so for a parsed string it can differ from toString, which
     * returns the input unchanged.
     */
    public String toServerTimeString() {
        return formatX.format(dateUtc);
    }

    @Override
    public String toString() {
        return dateString;
    }
}
