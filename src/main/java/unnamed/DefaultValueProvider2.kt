/*
 * Maps a fixed integer index to a value that is produced again on every call, so one function type
 * can stand for many different defaults. The companion creates one preset instance for each index.
 * Branches such as the Mutex, lists, map, storage and attributes build new objects each time. The
 * other branches return literals, Unit or values read from other objects.
 */
package unnamed

import androidx.compose.ui.unit.dp
import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage
import io.ktor.http.ContentType
import io.ktor.http.groupByPairs
import io.ktor.http.mimes
import io.ktor.util.Attributes
import io.ktor.util.caseInsensitiveMap
import io.ktor.util.date.GMTDate
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/** Shared provider of default values, the value being selected by index. */
class DefaultValueProvider2(
    private val index: Int
) : () -> Any? {
    /**
     * The when runs on every call, so no result is cached. Any index outside 0–28, including
     * negative ones, falls to the else branch.
     */
    override operator fun invoke(): Any? =
        when (index) {
            0 -> Mutex()
            1 -> {
                val map = caseInsensitiveMap<List<ContentType>>()
                // groupByPairs groups the pairs in mimes by their first element into lists of the
                // second elements. Copying that result into caseInsensitiveMap makes lookups
                // ignore the case of the key.
                map.putAll(mimes.asSequence().groupByPairs())
                map
            }
            // Uses the same grouping, but each pair first goes through MimeMappers.byContentType.
            // The plain grouped map is returned without the case-insensitive copy.
            2 -> mimes.asSequence().map(MimeMappers.byContentType).groupByPairs()
            3 -> null
            4 -> false
            5, 6, 7, 8, 9, 10 -> Unit
            // The result ranges over 0..Int.MAX_VALUE, plus Int.MIN_VALUE, because abs returns
            // that one value unchanged.
            11 -> abs(Random.nextInt())
            12 -> GMTDate()
            13 -> UnlimitedCacheStorage()
            14 -> Attributes(true)
            15 -> ArrayList<Any?>()
            16 -> ArrayList<Any?>()
            17 -> LinkedHashMap<Any?, Any?>()
            18 -> null
            19 -> EmptyValue
            20 -> 0L
            21 -> false
            22 -> null
            23 -> true
            24 -> true
            25 -> 48.dp
            26 -> JsonPrimitiveSerializer.descriptor
            27 -> JsonNullSerializer.descriptor
            28 -> UnitMarker.DEFAULT
            else -> JsonObjectSerializer.descriptor
        }

    /**
     * There is one preset for each index from 0 to 29, and objectDescriptorProvider (29) is served
     * by the else branch. Several presets give equal results under different names, for example
     * indexes 5–10, 3/18/22, 4/21, 23/24 and 15/16.
     */
    companion object {
        val mutexProvider = DefaultValueProvider2(0)
        val caseInsensitiveMapProvider = DefaultValueProvider2(1)
        val mimePairsProvider = DefaultValueProvider2(2)
        val nullProvider = DefaultValueProvider2(3)
        val falseProvider = DefaultValueProvider2(4)
        val unitProvider = DefaultValueProvider2(5)
        val unitProvider2 = DefaultValueProvider2(6)
        val unitProvider3 = DefaultValueProvider2(7)
        val unitProvider4 = DefaultValueProvider2(8)
        val unitProvider5 = DefaultValueProvider2(9)
        val unitProvider6 = DefaultValueProvider2(10)
        val randomAbsProvider = DefaultValueProvider2(11)
        val gmtDateProvider = DefaultValueProvider2(12)
        val unlimitedCacheStorageProvider = DefaultValueProvider2(13)
        val attributesProvider = DefaultValueProvider2(14)
        val arrayListProvider = DefaultValueProvider2(15)
        val arrayListProvider2 = DefaultValueProvider2(16)
        val linkedHashMapProvider = DefaultValueProvider2(17)
        val nullProvider2 = DefaultValueProvider2(18)
        val emptyObjectProvider = DefaultValueProvider2(19)
        val zeroLongProvider = DefaultValueProvider2(20)
        val falseProvider2 = DefaultValueProvider2(21)
        val nullProvider3 = DefaultValueProvider2(22)
        val trueProvider = DefaultValueProvider2(23)
        val trueProvider2 = DefaultValueProvider2(24)
        val dpProvider = DefaultValueProvider2(25)
        val primitiveDescriptorProvider = DefaultValueProvider2(26)
        val nullDescriptorProvider = DefaultValueProvider2(27)
        val unitMarkerProvider = DefaultValueProvider2(28)
        val objectDescriptorProvider = DefaultValueProvider2(29)
    }
}
