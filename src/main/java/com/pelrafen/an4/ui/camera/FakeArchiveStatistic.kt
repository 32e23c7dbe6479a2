package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.axxonnext.Statistic

// Statistic that only reports the stream type of the given archive's statistic.
class FakeArchiveStatistic(private val archive: StreamItem.Archive) : Statistic() {

    /**
     * Reads archive.statistic on every call instead of keeping a copy.
     */
    override fun getStreamTypeEnum(): Statistic.StreamType = archive.statistic.getStreamTypeEnum()
}
