/*
 * Describes one object known to the server, such as a camera, audio device, monitor or macro, with
 * its region, zone, map position, state and presets. Every instance field carries @Expose, which
 * Gson honours when built to skip unexposed fields. Audio links to cameras are held as
 * comma-separated text in cams and resolved by isMicrophoneFor and isSpeakerFor. Equality is by
 * value over almost every field, including the nested State, so two separately deserialized copies
 * of the same object compare equal.
 */
package com.pelrafen.an3.model.intellect;

import com.google.gson.annotations.Expose;

import java.util.Objects;

import java.util.Arrays;

public class Entity {

    @Expose
    public String type = "";

    @Expose
    public String extId = "";

    @Expose
    public String id;

    @Expose
    public String regionId;

    @Expose
    public String regionName = "";

    @Expose
    public String regionDescription = "";

    @Expose
    public String zoneId;

    @Expose
    public String zoneName = "";

    @Expose
    public String name = "";

    @Expose
    public String telemetryId;

    @Expose
    public String speakerId;

    @Expose
    public String micId;

    @Expose
    public Integer port;

    @Expose
    public State state;

    @Expose
    public String cams;

    /**
     * "Audio" on audio devices.
     */
    @Expose
    public String kind;

    @Expose
    public String monitorId = "";

    @Expose
    public String monitorName = "";

    @Expose
    public String linkedObjects = "";

    @Expose
    public Metadata.Preset[] presets;

    /**
     * The string values, not the constant names, are what the type field holds, so compare type
     * against the constants rather than against text built from the names.
     */
    public static final String TYPE_SLAVE = "SLAVE";
    public static final String TYPE_MACRO = "MACRO";
    public static final String TYPE_PERSON = "PERSON";
    public static final String TYPE_MONITOR = "MONITOR";
    public static final String TYPE_DISPLAY = "DISPLAY";
    public static final String TYPE_RAY = "GRAY";
    public static final String TYPE_RELAY = "GRELE";
    public static final String TYPE_GRABBER = "GRABBER";
    public static final String TYPE_CAM = "CAM";
    public static final String TYPE_STREAMING_SERVER = "STREAMING_SERVER";
    public static final String TYPE_CAM_IP_DETECTOR = "CAM_IP_DETECTOR";

    public static final String TYPE_ORION_PRO = "ORION_PRO";
    public static final String TYPE_OLXA_LINE = "OLXA_LINE";

    /**
     * Compares by value over all three fields, because Entity.equals and Entity.hashCode pass
     * state to Objects.equals and Objects.hash.
     */
    public static class State {

        @Expose
        public String fullState = "";

        @Expose
        public String id = "";

        @Expose
        public String type = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            State other = (State) o;
            return Objects.equals(fullState, other.fullState) && Objects.equals(id, other.id) && Objects.equals(type, other.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fullState, id, type);
        }

    }

    /**
     * Absent coordinates stay 0.0, which equals compares like any other value.
     */
    @Expose
    public double latitide;

    @Expose
    public double longitude;

    @Expose
    public double geo_angle;

    /**
     * An audio device is the microphone of the cameras its comma-separated cams names, when it has a micId.
     */
    public boolean isMicrophoneFor(String cameraId) {
        // cams is split on commas without trimming, so cams "c1,c2" with a non-null micId matches
        // "c2", while "c1, c2" does not match "c2", since that part is " c2".
        return micId != null && cams != null && Arrays.asList(cams.split(",")).contains(cameraId);
    }

    public boolean isSpeakerFor(String cameraId) {
        return speakerId != null && cams != null && Arrays.asList(cams.split(",")).contains(cameraId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Entity entity = (Entity) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode as used by Objects.hash.
        if (Double.compare(entity.latitide, latitide) != 0) return false;
        if (Double.compare(entity.longitude, longitude) != 0) return false;
        if (Double.compare(entity.geo_angle, geo_angle) != 0) return false;
        if (!Objects.equals(type, entity.type)) return false;
        if (!Objects.equals(extId, entity.extId)) return false;
        // id has no default, so Gson can leave it null; Objects.equals handles that.
        if (!Objects.equals(id, entity.id)) return false;
        if (!Objects.equals(regionId, entity.regionId)) return false;
        if (!Objects.equals(regionName, entity.regionName)) return false;
        if (!Objects.equals(regionDescription, entity.regionDescription))
            return false;
        if (!Objects.equals(zoneId, entity.zoneId)) return false;
        if (!Objects.equals(zoneName, entity.zoneName)) return false;
        // name defaults to "" but Gson can overwrite it with null.
        if (!Objects.equals(name, entity.name)) return false;
        if (!Objects.equals(telemetryId, entity.telemetryId)) return false;
        if (!Objects.equals(speakerId, entity.speakerId)) return false;
        if (!Objects.equals(micId, entity.micId)) return false;
        if (!Objects.equals(port, entity.port)) return false;
        // State overrides equals, so states are compared by content here.
        if (!Objects.equals(state, entity.state)) return false;
        if (!Objects.equals(cams, entity.cams)) return false;
        if (!Objects.equals(monitorId, entity.monitorId)) return false;
        if (!Objects.equals(monitorName, entity.monitorName)) return false;
        // Arrays.equals compares element by element, but Metadata.Preset does not override equals,
        // so elements match only when they are the same object; both null counts as equal.
        if (!Arrays.equals(presets, entity.presets)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // kind and linkedObjects are left out of both equals and hashCode, and presets only out of
        // hashCode, so objects that are equal still hash the same.
        return Objects.hash(type, extId, id, regionId, regionName, regionDescription, zoneId, zoneName, name, telemetryId, speakerId, micId, port, state, cams, monitorId, monitorName, latitide, longitude, geo_angle);
    }

    @Override
    public String toString() {
        // Only id and name are printed.
        return "Entity{" +
                "_id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
