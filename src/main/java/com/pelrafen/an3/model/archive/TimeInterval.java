/*
 * A mutable span of millisecond timestamps from begin to end, used as a value, a range check and a
 * union accumulator. The constructors, create and set order the two ends with adjust(), so begin
 * <= end after them; setBegin, setEnd, setUnadjusted, move and scale write the fields without
 * reordering. Begin and end both at zero mean empty, which include and mergeWith treat as "nothing
 * collected yet". Mutators change this instance, while moved, scaled and mergedWith copy it first
 * and then apply the matching mutator to the copy.
 */
package com.pelrafen.an3.model.archive;

import com.pelrafen.an3.api.common.ThresholdLevel;
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateUtils;


public class TimeInterval {

	/**
	 * Orders by begin only, so two intervals with the same begin compare as 0 whatever their ends
	 * are.
	 */
	public static Comparator<TimeInterval> TIME_COMPARATOR = TimeInterval::compareByBegin;

	private long begin = 0;
	private long end = 0;
	private static TimeZone utc = TimeZone.getTimeZone("UTC");
	private final String format = "YYYY.MM.DD hh:mm.ss";

	public static int compareByBegin(TimeInterval timeInterval, TimeInterval timeInterval2){
		return compareBegins(timeInterval, timeInterval2);
	}

	/**
	 * oldBegin keeps the old begin because begin is overwritten before end is computed.
	 */
	private void adjust() {
		long oldBegin = this.begin;
		this.begin = Math.min(this.begin, this.end);
		this.end = Math.max(oldBegin, this.end);
	}

	public static TimeInterval create(long begin, long end) {
		// Swaps reversed arguments, so create(200, 100) yields 100..200.
		return new TimeInterval(Math.min(begin, end), Math.max(begin, end));
	}

	public static TimeInterval createAt(long time, long interval) {
		// Centres a span of 2 * interval on time, e.g. createAt(1000, 50) gives 950..1050.
		return TimeInterval.create(time - interval, time + interval);
	}

	public static TimeInterval empty() {
		return new TimeInterval();
	}

	public static TimeInterval infinity() {
		return new TimeInterval(AxxonNextDateTime.DistantPast.getDateUtc(), AxxonNextDateTime.DistantFuture.getDateUtc());
	}

	private static int compareBegins(TimeInterval timeInterval, TimeInterval timeInterval2) {
		return Long.compare(timeInterval.begin, timeInterval2.begin);
	}

	public static TimeInterval moment(long start){
		return create(start, start);
	}

	public void clear() {
		set(empty());
	}

	public long coerceInclude(long requiredContainedTime) {
		// Clamps into the span: for 100..200, 250 becomes 200 and 50 becomes 100; min runs first,
		// so begin wins if the fields were left unordered.
		return Math.max(Math.min(requiredContainedTime, end), begin);
	}

	public boolean contains(long time) {
		return begin <= time && time <= end;
	}

	public TimeInterval cutTo(TimeInterval interval) {
		// The intersection when the spans overlap; for disjoint spans create swaps the ends, so
		// 0..100 cut to 200..300 gives the gap 100..200.
		return TimeInterval.create(Math.max(getBegin(), interval.getBegin()), Math.min(getEnd(), interval.getEnd()));
	}

	public List<Long> days(){
		// Truncation uses the default time zone, and the loop then steps by a fixed day length, so
		// both the first and last day are included.
		long start = DateUtils.truncate(new Date(begin), Calendar.DAY_OF_MONTH).getTime();
		long stop = DateUtils.truncate(new Date(end), Calendar.DAY_OF_MONTH).getTime();
		long dayMillis = ThresholdLevel.Day.getSeconds() * 1000;
		ArrayList<Long> result = new ArrayList<>();
		while(start <= stop){
			result.add(start);
			start += dayMillis;
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}

		// The cast accepts subclasses, and any other type is rejected through the caught
		// ClassCastException.
		try {
			TimeInterval other = (TimeInterval) obj;
			return this.begin == other.begin && this.end == other.end;
		} catch (ClassCastException e) {
			return false;
		}
	}

	public TimeInterval extended(Long window) {
		return moveBegin(-window).moveEnd(window);
	}

	public long extendedBegin(int times) {
		// Subtracts the length that many times, e.g. 100..200 with times 2 gives -100.
		return begin - getLength() * times;
	}

	public long extendedEnd(int times) {
		return end + getLength() * times;
	}

	public long getBegin() {
		return begin;
	}

	public long getCenter() {
		long b = getBegin();
		long e = getEnd();
		// Adds half the length to b instead of halving b + e, which keeps the sum from
		// overflowing; 100..201 gives 150.
		return b + (e - b) / 2;
	}

	public long getEnd() {
		return end;
	}

	public long getLength() {
		return getEnd() - getBegin();
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal intervals hash alike.
		return (((Long) begin)).hashCode() + (((Long) end).hashCode());
	}

	public void include(long time) {
		// An empty interval first becomes a moment at time, so include(5) on 0..0 gives 5..5, not
		// 0..5.
		if (isEmpty()) set(time, time);
		if (time < begin) setBegin(time);
		if (time > end) setEnd(time);
	}

	public boolean includes(TimeInterval timeInterval) {
		return contains(timeInterval.begin) && contains(timeInterval.end);
	}

	public boolean intersects(TimeInterval timeInterval) {
		// Checking the endpoints of both sides covers partial overlap and either span holding the
		// other; touching ends count as intersecting.
		return timeInterval != null && (contains(timeInterval.begin) || contains(timeInterval.end) || timeInterval.contains(begin) || timeInterval.contains(end));
	}

	public boolean isEmpty() {
		// A moment at time 0 cannot be told apart from empty.
		return begin == 0 && end == 0;
	}

	public boolean isNotEmpty() {
		return !isEmpty();
	}

	public void mergeWith(TimeInterval timeInterval) {
		// The other interval is not checked for emptiness, so merging 0..0 into 100..200 gives
		// 0..200.
		if (isEmpty()) {
			set(timeInterval);
		} else {
			set(Math.min(getBegin(), timeInterval.getBegin()), Math.max(getEnd(), timeInterval.getEnd()));
		}
	}

	public TimeInterval mergedWith(TimeInterval timeInterval) {
		TimeInterval result = new TimeInterval(this);
		result.mergeWith(timeInterval);
		return result;
	}

	public void move(long delta) {
		begin += delta;
		end += delta;
	}

	public TimeInterval moveBegin(long delta) {
		return create(begin + delta, end);
	}

	public TimeInterval moveEnd(long delta) {
		return create(begin, end + delta);
	}

	public TimeInterval moved(long delta) {
		TimeInterval result = new TimeInterval(this);
		result.move(delta);
		return result;
	}

	/**
	 * Resizes the length by the factor 1 + scale and keeps mouseTime at the same fraction of the
	 * span: 0..1000 with scale 1 and mouse 500 becomes -500..1500. A zero length is left
	 * unchanged, because a zero diffLength times an infinite or NaN ratio rounds to 0.
	 */
	public void scale(double scale, long mouseTime) {
		long prevLength = getLength();

		double fixedEnd = mouseTime - begin;
		long newLength = Math.round((1 + scale) * prevLength);

		end = begin + newLength;

		long diffLength = prevLength - newLength;
		double posRatio = fixedEnd / prevLength;

		move(Math.round(diffLength * posRatio));
	}

	public TimeInterval scaled(double scale, long mouseTime) {
		TimeInterval result = new TimeInterval(this);
		result.scale(scale, mouseTime);
		return result;
	}

	public void set(long begin, long end) {
		this.begin = begin;
		this.end = end;
		adjust();
		// This compares the fields after adjust(), so reversed input such as (200, 100) ends as
		// 100..200.
		if (this.end - this.begin < 0) {
			this.end = this.begin + 1;
		}
	}

	public void setBegin(long begin) {
		// Writes the field directly and can leave begin after end.
		this.begin = begin;
	}

	public void setEnd(long end) {
		this.end = end;
	}

	public void setUnadjusted(long begin, long end) {
		this.begin = begin;
		this.end = end;
	}

	@Override
	public String toString() {
		String start;
		try {
			// Both ends are formatted in UTC before the emptiness check, and any Throwable from
			// formatting yields an empty string.
			start = hirondelle.date4j.DateTime.forInstant(begin, utc).format(format);
			String stop = hirondelle.date4j.DateTime.forInstant(end, utc).format(format);
			return (isEmpty()) ? "Empty" : String.format("%s - %s, %d sec", start, stop, getLength() / 1000);
		} catch (Throwable ignored) {
			return "";
		}
	}

	public TimeInterval(TimeInterval other) {
		begin = other.begin;
		end = other.end;
		adjust();
	}

	public TimeInterval(long begin, long end) {
		this.begin = begin;
		this.end = end;
		adjust();
	}

	/**
	 * Starts at 0..0, which isEmpty reports as empty.
	 */
	public TimeInterval() {
	}

	public void set(TimeInterval timeInterval) {
		set(timeInterval.getBegin(), timeInterval.getEnd());
	}

	public TimeInterval cutTo(long sizeUtc) {
		// Clamps the span to 0..sizeUtc.
		return TimeInterval.create(Math.max(getBegin(), 0), Math.min(getEnd(), sizeUtc));
	}

}
