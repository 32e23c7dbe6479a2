/*
 * A stream with its statistic: archive items take id and name from their archive container, while
 * live items take their name from the statistic.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an3.model.axxonnext.Statistic

sealed class StreamItem(
    val id: String,
    val name: String,
    val statistic: Statistic
) {
    class Archive(
        val archive: CameraList.StreamIdContainer,
        statistic: Statistic
    ) : StreamItem(archive.id, archive.storageDisplayName, statistic)

    class Live(id: String, statistic: Statistic) : StreamItem(id, statistic.display(), statistic)
}
