/*
 * Gson model of a camera's pan, tilt and zoom capabilities. Under degrees, each axis may offer
 * absolute, continuous and relative modes, each with string min and max bounds. The has* checks
 * report which modes exist. calculateSteps walks every axis and mode through Calculator to fill in
 * each mode's integer step and name from a speed percentage, so it must run before step or getName
 * is read.
 */
package com.pelrafen.an3.model.axxonnext;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class CameraTelemetryConfig {

    public static final String moveModeContinuous = "continuous";
    public static final String moveModeAbsolute = "absolute";
    public static final String moveModeRelative = "relative";

    public static final String pointMove = "pointMove";
    public static final String autoFocus = "autoFocus";
    public static final String areaZoom = "areaZoom";
    public static final String autoIris = "autoIris";

    @Expose()
    public List<String> feature = new ArrayList();

    @Expose()
    public Degrees degrees;

    /**
     * Requires degrees and degrees.zoom to be non-null; a mode counts as present whenever its
     * object was deserialized, whatever its bounds.
     */
    public boolean hasContinuousZoomMode(){
        return degrees.zoom.continuous != null;
    }

    public boolean hasRelativeZoomMode(){
        return degrees.zoom.relative != null;
    }

    public boolean hasRelativeMovingMode(){
        return degrees.pan.relative != null && degrees.tilt.relative != null;
    }

    public boolean hasContinuousMovingMode(){
        return degrees.pan.continuous != null && degrees.tilt.continuous != null;
    }

    public void calculateSteps(int speed){
        Calculator calculator = new Calculator(speed);
        calculator.process(this);
    }

    public class Calculator {

        /**
         * Held as a float so speed / 100 in byMode divides fractionally instead of truncating to 0
         * for speeds below 100.
         */
        float speed;

        public Calculator(int speed) {
            this.speed = speed;
        }

        public void process(CameraTelemetryConfig telemetryConfig) {
            if (telemetryConfig != null && telemetryConfig.degrees != null) {
                byAxis(telemetryConfig.degrees.pan);
                byAxis(telemetryConfig.degrees.tilt);
                byAxis(telemetryConfig.degrees.zoom);
            }
        }

        public void byAxis(MoveType axis){
            if (axis == null) {
                return;
            }
            byMode(axis.absolute);
            byMode(axis.continuous);
            byMode(axis.relative);
        }

        public void byMode(MoveMode mode){
            if (mode == null) {
                return;
            }
            try {
                int minimum = Integer.parseInt(mode.min);
                int maximum = Integer.parseInt(mode.max);

                // The step base is the smaller absolute bound, e.g. min "-50" and max "100" give
                // 50.
                int len = Math.min(Math.abs(minimum), Math.abs(maximum));

                // speed acts as a percentage: speed 50 with len 50 gives 25, while speed 1 with
                // len 10 gives 0.1, which rounds to 0 and is raised to 1, so a parsed mode never
                // has a step below 1.
                float step = len * (speed / 100);
                mode.step = Math.round(step);
                mode.step = Math.max(1, mode.step);

                if (mode.getClass().equals(Absolute.class)) {
                    mode.setName(moveModeAbsolute);
                } else
                if (mode.getClass().equals(Continuous.class)) {
                    mode.setName(moveModeContinuous);
                }

                if (mode.getClass().equals(Relative.class)) {
                    mode.setName(moveModeRelative);
                }
            } catch (NumberFormatException e){
                mode.step = 20;
            }
        }

    }

    public static class MoveMode{
        @Expose()
        public String min;
        @Expose()
        public String max;

        protected String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int step;
    }

    public static class MoveType{
        @Expose()
        public Absolute absolute;

        @Expose()
        public Continuous continuous;

        @Expose()
        public Relative relative;
    }

    /**
     * Empty subclasses give each mode slot its own runtime class, which byMode matches exactly
     * with getClass() to choose the name.
     */
    public final class Absolute extends MoveMode{

    }

    public final class Continuous extends MoveMode{

    }

    public final class Relative extends MoveMode{

    }

    public final class Pan extends MoveType{

    }

    public final class Tilt extends MoveType{

    }

    public final class Zoom extends MoveType{

    }

    public class Degrees{

        @Expose()
        public Pan pan;

        @Expose()
        public Tilt tilt;

        @Expose()
        public Zoom zoom;
    }

}
