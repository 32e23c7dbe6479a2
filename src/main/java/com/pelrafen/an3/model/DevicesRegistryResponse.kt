/*
 * Gson-mapped registry listing devices grouped by domain; each domain holds its id and devices,
 * and each device has a URL, type and id.
 */
package com.pelrafen.an3.model

import com.google.gson.annotations.Expose

class DevicesRegistryResponse {

    @Expose
    var domainDevices: List<Domain> = listOf()

    inner class Domain {
        @Expose
        var domainId: Int = 0

        @Expose
        var devices: List<Device> = listOf()
    }

    inner class Device {

        @Expose
        var deviceUrl: String = ""

        @Expose
        var type: String = ""

        @Expose
        var deviceId: String = ""
    }
}
