/*
 * Gson model of web server counters plus a timestamp string, which getTime parses into
 * AxxonNextDateTime; the multiline toString omits uptime.
 */
package com.pelrafen.an3.model.axxonnext;

import com.google.gson.annotations.Expose;

import java.text.ParseException;

public class WebserverStatistic {


    @Expose()
    public String now;

    @Expose()
    public Long uptime;

    @Expose()
    public Long requests;

    @Expose()
    public Long requestsPerSecond;

    @Expose()
    public Long bytesOut;

    @Expose()
    public Long bytesOutPerSecond;

    @Expose()
    public Long streams;

    /**
     * A parse failure is printed and mapped to AxxonNextDateTime.DistantPast, so callers always
     * get a value to compare instead of an exception or null.
     */
    public AxxonNextDateTime getTime(){
        try {
            return new AxxonNextDateTime(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return AxxonNextDateTime.DistantPast;
    }

    @Override
    public String toString() {
        return "now=" + now +
                "\nrequests=" + requests +
                "\nrequestsPerSecond=" + requestsPerSecond +
                "\nbytesOut=" + bytesOut +
                "\nbytesOutPerSecond=" + bytesOutPerSecond +
                "\nstreams=" + streams +
                "\n";
    }
}
