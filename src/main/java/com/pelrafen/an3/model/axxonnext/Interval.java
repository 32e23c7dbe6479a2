package com.pelrafen.an3.model.axxonnext;

/** One archive interval of the "intervals" reply, as server time text. */
public class Interval {
    public String begin = "";
    public String end = "";
}
