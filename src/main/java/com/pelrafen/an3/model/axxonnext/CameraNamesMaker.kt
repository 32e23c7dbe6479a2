/*
 * Builds display names for camera source endpoints, keyed by origin. make keeps only sources whose
 * origin equals their map key and groups them by the device id from getDeviceId. Each source gets
 * its long friendly name unless its device has several sources. Those sources also get the stream
 * number from getStreamId.
 */
package com.pelrafen.an3.model.axxonnext

object CameraNamesMaker {

    /**
     * Keeps the first two slash-separated parts, e.g. "a/b/c" gives "a/b"; any other part count
     * returns the input unchanged.
     */
    private fun getDeviceId(cameraId: String): String {
        try {
            val split = cameraId.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size != 3) throw Exception()
            return String.format("%s/%s", split[0], split[1])
        } catch (e: Exception) {
        }
        return cameraId
    }

    /**
     * Last dot-separated piece of the device id, e.g. "x/dev.7/s" gives "7"; empty string if
     * splitting yields nothing.
     */
    fun getDeviceIdNumber(cameraId: String) = getDeviceId(cameraId)
        .split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let {
            it.takeIf {
                it.isNotEmpty()
            }?.get(it.size - 1) ?: ""
        }


    /**
     * Needs three colon fields in the third slash part and returns the middle one plus one, e.g.
     * "h/d/s:0:x" gives "1"; otherwise "-".
     */
    fun getStreamId(cameraId: String): String {
        try {
            val split = cameraId.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size != 3) throw Exception()
            val streamFields = split[2].split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (streamFields.size != 3) throw Exception()
            val id = streamFields[1].toInt()
            return (id + 1).toString()
        } catch (e: Exception) {
        }
        return "-"
    }

    fun make(raw: Map<String, SourceEndpoint>): Map<String, String> {
        val namesByOrigin = HashMap<String, String>()
        val sources = ArrayList<SourceEndpoint>(0)
        for (id in raw.keys) {
            raw[id]?.let {
                if (it.origin == id) {
                    sources.add(raw[id]!!)
                }
            }
        }

        val devIdSet = HashSet<String>()
        val uniqueSources = ArrayList<SourceEndpoint>(0)
        for (source in sources) {
            val devId = getDeviceId(source.origin)
            if (devIdSet.add(devId)) {
                uniqueSources.add(source)
            }
        }



        // No two sources share a device id, so long names need no stream suffix.
        if (uniqueSources.size == sources.size) {
            for (source in sources) {
                namesByOrigin[source.origin] = source.friendlyNameLong
            }
            return namesByOrigin
        }


        val groupedByDevIds = LinkedHashMap<String, ArrayList<SourceEndpoint>>(0)
        for (source in sources) {
            val devId = getDeviceId(source.origin)
            groupedByDevIds.putIfAbsent(devId, ArrayList(0))
            groupedByDevIds[devId]?.add(source)
        }

        for (key in groupedByDevIds.keys) {
            val set = groupedByDevIds[key]!!
            for (source in set) {
                // Sources sharing a device get names like "short (1), long".
                if (set.size == 1) {
                    namesByOrigin[source.origin] = source.friendlyNameLong
                } else {
                    val streamId = getStreamId(source.origin)
                    namesByOrigin[source.origin] = String.format(
                        "%s (%s), %s",
                        source.friendlyNameShort, streamId, source.friendlyNameLong
                    )
                }
            }

        }

        return namesByOrigin
    }
}
