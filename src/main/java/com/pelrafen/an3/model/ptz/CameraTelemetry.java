/*
 * Describes a camera's pan, tilt and zoom abilities, each Feature giving a range and the moving
 * modes it supports. The private constructor forces the use of create, which sets only telemetryId
 * and leaves every other field at its default.
 */
package com.pelrafen.an3.model.ptz;

public class CameraTelemetry {

    boolean isAvailable;
    String telemetryId;

    String[] presets;
    public enum MovingMode {
        RELATIVE,
        CONTINUOUS,
        ABSOLUTE
    }
    public class Feature {
        public boolean enabled;
        public int min;
        public int max;
        public MovingMode[] modes;
    }
    Feature pan;
    Feature tilt;
    Feature zoom;
    Feature pointMove;
    Feature autoFocus;
    Feature areaZoom;

    public static CameraTelemetry create(String telemetryId) {
        CameraTelemetry cameraTelemetry = new CameraTelemetry();
        cameraTelemetry.telemetryId = telemetryId;
        return cameraTelemetry;
    }

    private CameraTelemetry() {}

}
