/*
 * Maps a Simple XML archive reply: attributes on the root plus inline record elements, each with
 * from and to times as text. intervalsAsTimeIntervals parses both bounds through IntellectDateTime
 * into UTC milliseconds and builds TimeIntervals in document order.
 */
package com.pelrafen.an3.model.intellect;

import com.pelrafen.an3.model.archive.TimeInterval;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Records {

    @Attribute
    public String complete;

    @Attribute
    public int count;

    @Attribute
    public String sort;

    /**
     * required=false lets a reply with no record elements load, leaving the list null.
     */
    @ElementList(empty = false, entry = "record", inline=true, required=false,type=Record.class)
    public List<Record> record;

    /**
     * One recorded span: its bounds in the server's time text.
     */
    @Root(name = "record", strict = false)
    public static class Record {
        @Attribute
        public String from;

        @Attribute
        public String to;
    }

    public boolean isComplete() {
        // Only the exact text "YES" counts as complete; null or any other case gives false.
        return "YES".equals(complete);
    }

    @Override
    public String toString() {
        return "Records{" +
                "complete='" + complete + '\'' +
                ", camerasCount=" + count +
                ", sort='" + sort + '\'' +
                '}';
    }

    public List<TimeInterval> intervalsAsTimeIntervals() {
        // If no <record> elements were present, record is null and an empty list is returned.
        if (this.record == null) {
            return new ArrayList<>();
        }
        List<TimeInterval> list = new ArrayList<>(this.record.size());
        try {
            for (Record r: record) {
                list.add(TimeInterval.create(
                        new IntellectDateTime(r.from).getDateUtc(),
                        new IntellectDateTime(r.to).getDateUtc()
                ));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Parsing stops at the first bad time, and the intervals built before it are returned.
            return list;
        }
        return list;
    }
}
