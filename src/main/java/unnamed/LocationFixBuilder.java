/*
 * Collects an optional location and its two timestamps. Each setter stores its value and returns
 * the builder so calls chain; fields never set stay null.
 */
package unnamed;

import android.location.Location;

import java.io.File;

public final class LocationFixBuilder extends OptionsBuilder
{
    public Long elapsedRealtimeNanos;
    public Location location;
    public File file;
    public Long timeMillis;

    @Override
    public final Object setElapsedRealtimeNanos(long l)
    {
        // Boxed into a Long so null can mean the value was never set.
        elapsedRealtimeNanos = Long.valueOf(l);
        return this;
    }

    @Override
    public final Object setTimeMillis(long l)
    {
        timeMillis = Long.valueOf(l);
        return this;
    }

    @Override
    public final Object setLocation(Location location1)
    {
        location = location1;
        return this;
    }

    public LocationFixBuilder()
    {
    }
}
