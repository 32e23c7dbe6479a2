/*
 * Gson model of a server's hardware statistics: drives with capacity and free space, a name, and
 * network and CPU usage strings, which toString renders as multiline text.
 */
package com.pelrafen.an3.model.axxonnext;

import com.google.gson.annotations.Expose;

import java.util.List;

public class HardwareStatistic {

    @Expose()
    public List<Drive> drives = null;

    @Expose()
    public String name;

    @Expose()
    public String netMaxUsage;

    @Expose()
    public String totalCPU;

    public class Drive{

        @Expose()
        public String name;

        @Expose()
        public Long capacity;

        @Expose()
        public Long freeSpace;
    }

    @Override
    public String toString() {
        // Drops the first five characters, the length of "Data:", so "Data:42" prints as 42;
        // netMaxUsage, totalCPU and drives must be non-null and both strings at least five
        // characters long.
        StringBuilder buf = new StringBuilder()
                .append("netMaxUsage=").append(netMaxUsage.substring("Data:".length()))
                .append("\ntotalCPU=").append(totalCPU.substring("Data:".length()));
                for (Drive drive : drives) {
                    buf
                    .append("\n{")
                    .append("\nname=").append(drive.name)
                    .append("\ncapacity=").append(drive.capacity)
                    .append("\nfreeSpace=").append(drive.freeSpace)
                    .append("\n}");
                }
                buf.append("\n");
        return buf.toString();
    }
}
