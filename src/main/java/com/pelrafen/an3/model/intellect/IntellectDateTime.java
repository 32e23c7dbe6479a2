/*
 * Wraps one instant as UTC milliseconds since 1970, keeping a cached ISO text with milliseconds
 * that toString prints. It parses ISO text with or without milliseconds, prints the compact RTSP
 * archive form or the host's local form, and uses date4j in UTC to find the start of the day, hour
 * or month. All formatters are shared statics, and FastDateFormat is thread-safe.
 */
package com.pelrafen.an3.model.intellect;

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

public class IntellectDateTime {

    private static TimeZone utc = TimeZone.getTimeZone("UTC");

    private static final DateParser formatIso8601;
    static {
        formatIso8601 = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssZZ", utc, Locale.US);
    }

    private static final FastDateFormat formatIso8601x;
    static {
        formatIso8601x = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", utc, Locale.US);
    }

    private static final FastDateFormat formatRtspArchive;
    static {
        formatRtspArchive = FastDateFormat.getInstance("yyyyMMdd'T'HHmmss.SSSZZ", utc, Locale.US);
    }

    private static final DatePrinter formatLocal;
    static {
        // TimeZone.getDefault() is read once, at class load, so later changes to the default zone
        // are not reflected.
        formatLocal = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", TimeZone.getDefault(), Locale.US);
    }

    /**
     * Midnight UTC at the start of 2000-01-01.
     */
    public static final IntellectDateTime DistantPast = new IntellectDateTime(DateTime.forDateOnly(2000, 1, 1).getMilliseconds(utc));

    /**
     * Integer.MAX_VALUE seconds expressed in milliseconds, 2147483647000; the 1000L makes the
     * product long, since an int product would overflow.
     */
    public static final IntellectDateTime DistantFuture = new IntellectDateTime(Integer.MAX_VALUE * 1000L);

    private long dateUtc;
    private String dateString;

    public IntellectDateTime(long dateSince1970UTC) {
        this.dateUtc = dateSince1970UTC;
        this.dateString = formatIso8601x.format(new Date(dateUtc));
    }

    public static IntellectDateTime nowUtc() {
        return new IntellectDateTime(DateTime.now(utc).getMilliseconds(utc));
    }

    public String forRtspArchive() {
        return formatRtspArchive.format(new Date(dateUtc));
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
        // Adds the hour to the start of the day, so 13:45:10 becomes 13:00:00; the hour is below
        // 24, so DayOverflow never applies.
        return dateTime.getStartOfDay()
                .plus(0, 0, 0, dateTime.getHour(), 0, 0, 0, DateTime.DayOverflow.FirstDay)
                .getMilliseconds(utc);
    }

    public long getStartOfMonthUtc() {
        DateTime dateTime = DateTime.forInstant(dateUtc, utc);
        return dateTime.getStartOfMonth().getMilliseconds(utc);
    }

    public String toLocalDateTimeString() {
        return formatLocal.format(new Date(dateUtc));
    }

    @Override
    public String toString() {
        // Rewrites a Z offset as +00:00.
        return dateString.replace("Z", "+00:00");
    }

    public IntellectDateTime(@NotNull Date d) {
        this.dateUtc  = d.getTime();
        this.dateString = formatIso8601x.format(new Date(dateUtc));
    }

    public IntellectDateTime(@NotNull String dateText) throws ParseException {

        // Two parts around a period mean the text carries milliseconds
        int periodCount = dateText.split(Pattern.quote(".")).length;

        if (periodCount == 2) {
            this.dateUtc = formatIso8601x.parse(dateText).getTime();
        } else {
            this.dateUtc = formatIso8601.parse(dateText).getTime();
        }
        // The cached text is always in millisecond form, whichever pattern parsed the input.
        this.dateString = formatIso8601x.format(new Date(dateUtc));
    }
}
