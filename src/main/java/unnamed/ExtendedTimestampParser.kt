/*
 * Parses a ZIP extended-timestamp extra field from the source and stores its modification, access
 * and creation times, in milliseconds, into the shared references.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ExtendedTimestampParser(
    val source: okio.BufferedSource,
    private val modifiedTime :Ref.ObjectRef<Long?>,
    private val accessTime:  Ref.ObjectRef<Long?>,
    private val createTime: Ref.ObjectRef<Long?>
) {
    /**
     * headerID - id of the extra field header
     * dataSize - size of the extra field data
     */
    fun invoke(headerID: Int, dataSize: Long): Unit {
        if (headerID != 0x5455 ) return

        if (dataSize < 1L) throw java.io.IOException("bad zip: extended timestamp extra too short")

        val flags = source.readByte().toInt()
        val modifiedTimeBit = (flags and 0x01) == 1
        val acceptTimeBit = (flags and 0x02) == 2
        val createTimeBit = (flags and 0x04) == 4

        // The size needed is one flag byte plus four bytes per set flag; for flags 0x05 that is 1
        // + 4 + 4 = 9.
        var requiredDataSize = 1L
        if (modifiedTimeBit) requiredDataSize += 4L
        if (acceptTimeBit) requiredDataSize += 4L
        if (createTimeBit) requiredDataSize += 4L

        if (dataSize < requiredDataSize) throw java.io.IOException("bad zip: extended timestamp extra too short")

        if (modifiedTimeBit)
            // Each time is a little-endian seconds count scaled to milliseconds, read in the fixed
            // order modified, access, create; unset flags leave their reference unchanged.
            modifiedTime.element = source.readIntLe() * 1000L
        if (acceptTimeBit)
            accessTime.element = source.readIntLe() * 1000L
        if (createTimeBit)
            createTime.element = source.readIntLe() * 1000L
    }
}
