/*
 * A Gson model of an alarm, carrying the raising rule, zone, detector, the reaction to the alarm,
 * the marked rectangles and the reasons. time() turns the raisedAt string into UTC milliseconds
 * through AxxonNextDateTime, while cameraId and description always return empty strings.
 */
package com.pelrafen.an3.model.axxonnext;

import com.pelrafen.an3.model.axxonnext.alerts.EAlertPriority;
import com.pelrafen.an3.model.axxonnext.alerts.Severity;
import com.google.gson.annotations.Expose;

import java.text.ParseException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AxxonNextAlarmEvent extends AxxonNextEvent {
    @Expose
    public String initiator;
    @Expose
    public String zone;
    @Expose
    public String detectorName;
    @Expose
    public String raisedAt;
    @Expose
    public Reaction reaction;
    /**
     * These start as empty lists rather than null when a record is built without them.
     */
    @Expose
    public ArrayList<AxxonNextDetectorEvent.Rectangle> rectangles = new ArrayList<>();
    @Expose
    public ArrayList<String> reasons = new ArrayList<>();

    @Override
    public long time() {
        try {
            // An empty raisedAt does not throw; it parses to 0, so time() returns 0 rather than
            // the fallback.
            return new AxxonNextDateTime(raisedAt).getDateUtc();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so an unreadable raisedAt gives the current UTC
        // time.
        return AxxonNextDateTime.nowUtc().getDateUtc();
    }

    @NotNull
    @Override
    public String cameraId() {
        return "";
    }

    @NotNull
    @Override
    public String description() {
        return "";
    }

    public enum EventReason {
        armed, disarmed, userAlert, ruleAlert, videoDetector, audioDetector, ray,
    }

    /**
     * Wraps the events array of a response.
     */
    public static class List {
        @Expose
        public ArrayList<AxxonNextAlarmEvent> events = new ArrayList<>();
    }

    /**
     * Its defaults mark a reaction that has not been filled in: empty strings, unclassified
     * severity and unspecified priority.
     */
    public static class Reaction {
        @Expose
        public String message = "";
        @Expose
        public String user = "";
        @Expose
        public String reactedAt = "";
        @Expose
        public Severity severity = Severity.unclassified;
        @Expose
        public EAlertPriority priority = EAlertPriority.ALERT_PRIORITY_UNSPECIFIED;
    }
}
