/*
 * Computes sunrise and sunset around the given time from a solar position approximation and stores
 * them with a status in fields that each calculate call overwrites. Callers read status,
 * sunriseMillis and sunsetMillis afterwards; -1 in both times means no crossing was found.
 */
package unnamed;

// Solar position approximation from which the times of sunrise and sunset are derived.
public final class SunTimesCalculator
{
    public static SunTimesCalculator instance;
    public long sunriseMillis;
    public long sunsetMillis;
    public int status;

    public final void calculate(double latitude, double longitude, long time)
    {
        // days since 2000-01-01 12:00 UTC
        float days = (time - 946728000000L) / 8.64E7F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362D + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326D + center1;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924E-06D + center2 + 1.796593063D + 3.141592653589793D;
        // Longitude as a fraction of a full turn, negated, so it shifts the transit by up to half
        // a day.
        double arcLongitude = -longitude / 360D;
        // Rounding picks the whole day count nearest the given time, so the transit found is the
        // one for that day.
        double cycle = Math.round(days - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
        double transit = Math.sin(anomaly) * 0.0053D + cycle;
        double solarTransit = Math.sin(2D * eclipticLongitude) * -0.0069D + transit;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331D) * sinLongitude);
        double latitudeRad = 0.01745329238474369D * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244D);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosHourAngle = SolarMath.hourAngleCosine(declination, Math.cos(latitudeRad), numerator);

        // A cosine of at least 1 gives no crossing; status becomes 1 and both times -1.
        if(cosHourAngle >= 1.0D)
        {
            status = 1;
            sunriseMillis = -1L;
            sunsetMillis = -1L;
            return;
        }

        // A cosine of at most -1 also gives no crossing, but status becomes 0.
        if(cosHourAngle <= -1D)
        {
            status = 0;
            sunriseMillis = -1L;
            sunsetMillis = -1L;
            return;
        }

        // acos divided by 2π turns the half arc into a fraction of a day: a cosine of 0 gives π/2,
        // so 0.25 days, putting sunrise 6 hours before and sunset 6 hours after the transit.
        double hourAngle = (float)(Math.acos(cosHourAngle) / 6.283185307179586D);
        // sunsetMillis gets the later crossing (transit plus the half arc), sunriseMillis the
        // earlier one.
        sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E7D) + 946728000000L;
        sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E7D) + 946728000000L;
        // Status is 0 only when time falls strictly between sunrise and sunset; a time equal to
        // either gives 1.
        if(sunriseMillis < time && sunsetMillis > time)
        {
            status = 0;
            return;
        } else
        {
            status = 1;
            return;
        }
    }

}
