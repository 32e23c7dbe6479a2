/*
 * Holds latitude, longitude and heading angle, parsed from strings that may use a comma decimal
 * separator. Text that cannot be parsed becomes 0. Zero marks a missing value, so validate and
 * hasAngle treat 0 as unset.
 */
package com.pelrafen.an3.model;

public class Location {
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double angle = 0.0;

    public static final double INVALID = 0f;
    public static final String INVALID_STR = "0.000000";

    private double parse(String str) {
        // "12,5" becomes "12.5" and parses as 12.5. A null string throws here, before the try
        // block.
        str = str.replace(",", ".");
        if (INVALID_STR.equals(str)) {
            return INVALID;
        }
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return INVALID;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Location)) {
            return false;
        }
        Location other = (Location) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as distinct from -0.0, unlike ==.
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0
                && Double.compare(angle, other.angle) == 0;
    }

    public boolean hasAngle() {
        return angle != 0;
    }

    @Override
    public int hashCode() {
        int result = Double.valueOf(latitude).hashCode();
        result += Double.valueOf(longitude).hashCode();
        result += Double.valueOf(angle).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Location{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", angle=" + angle +
                '}';
    }

    public boolean validate() {
        boolean latinvalid = latitude == 0.0;
        boolean loninvalid = longitude == 0.0;
        // A location is valid when at least one coordinate is nonzero: (0, 5) passes and (0, 0)
        // fails.
        return (!latinvalid | !loninvalid);
    }

    public Location() {
    }

    public Location(String lat, String lon, String a) {
        latitude = parse(lat);
        longitude = parse(lon);
        angle = parse(a);
    }

    public Location(double lat, double lon) {
        latitude = lat;
        longitude = lon;
    }
}
