/*
 * A single Comparator whose type, fixed at construction, picks one of many unrelated ordering
 * rules. compare casts both arguments to the type that its branch expects, so a mismatch throws
 * ClassCastException. Some branches build on others: 5 reuses 4 for class names, and 13 uses 15
 * and 16 both to pick each list's maximum and to compare those maxima. Any type outside 0..28
 * falls to the final branch for slow-motion segments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Size

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.OptionsBundle
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.metadata.mp4.SlowMotionData

import com.pelrafen.an3.model.Group
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.Comparator
import java.util.Objects

import org.apache.commons.lang3.ClassUtils
import org.eclipse.jetty.server.CachedContentFactory
import org.eclipse.jetty.util.log.Logger

public class SwitchComparator(private val type: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Starts at 0 because the byte-array branch assigns a value only when the lengths or some
        // byte differ, so identical arrays compare as 0.
        var h: Int? = 0
        when (type) {
            0 -> {
                // This is an unchecked cast: o1 must be Comparable to o2, and the result is o1's
                // own natural ordering.
                o1 as Comparable<Any>
                h = o1.compareTo(o2)
            }
            1 -> {
                o1 as Format
                o2 as Format
                // The subtraction is reversed, so the higher bitrate comes first: bitrates 500 and
                // 1000 give 1000 - 500 = 500, which places o1 after o2.
                h = o2.bitrate - o1.bitrate

            }
            2 -> {
                o1 as CachedContentFactory.CachedHttpContent
                o2 as CachedContentFactory.CachedHttpContent
                val logger: Logger = CachedContentFactory.m
                // Orders by o ascending. On equal o, a smaller o1.c gives -1 directly, and
                // otherwise the result comes from comparing a.
                h = if (o1.o >= o2.o) {
                    if (o1.o > o2.o) {
                        1
                    } else {
                        if (o1.c >= o2.c) {
                            o1.a.compareTo(o2.a)
                        } else -1
                    }
                } else -1
            }
            3 -> {
                o1 as RankedItem
                o2 as RankedItem
                // The arguments are swapped, so a higher rank sorts first.
                h = o2.rank.compareTo(o1.rank)
            }
            4 -> {
                o1 as String
                o2 as String
                h = o1.compareTo(o2)
            }
            5 -> {
                o1 as Class<*>
                o2 as Class<*>
                val str1 = ClassUtils.getName(o1)
                val str2 = ClassUtils.getName(o2)
                // Compares the names from ClassUtils.getName as plain strings through branch 4,
                // and Objects.compare returns 0 at once when both names are the same reference.
                h = Objects.compare(str1, str2, SwitchComparator(4))
            }
            6 -> {
                o1 as IndexedEntry
                o2 as IndexedEntry
                h = o1.index.compareTo(o2.index)
            }
            7 -> {
                o1 as File
                o2 as File
                // The swapped operands give newest-first order by modification time.
                h = (o2.lastModified()).compareTo((o1.lastModified()))
            }
            8 -> {
                val charset: Charset = CrashlyticsReportPersistence.e
                o1 as File
                o2 as File
                val name = o1.name
                val name2 = o2.name
                // Names sort in descending lexicographic order.
                h = name2.compareTo(name)
            }
            9 -> {
                val charset: Charset = CrashlyticsReportPersistence.e
                o1 as File
                o2 as File
                val name = o1.name
                val prefixLength = CrashlyticsReportPersistence.f
                // Only the first prefixLength characters count, so names sharing that prefix tie,
                // and a name shorter than prefixLength makes substring throw
                // StringIndexOutOfBoundsException.
                val substring = name.substring(0, prefixLength)
                val name2 = o2.name
                val substring2 = name2.substring(0, prefixLength)
                h = substring.compareTo(substring2)
            }
            10 -> {
                val ordering = DefaultTrackSelector.j
                o1 as Int
                o2 as Int
                // -1 sorts before every other value: (-1, 5) gives -1, (5, -1) gives 1, and (3, 5)
                // gives 3 - 5 = -2.
                h = if (o1 == -1) {
                    if (o2 == -1) 0
                    else -1
                } else if (o2 == -1) {
                    1
                } else {
                    o1 - o2
                }
            }
            11 -> {
                o1 as List<*>
                o2 as List<*>
                // Only each list's first element decides, so an empty list throws
                // IndexOutOfBoundsException.
                val first1 = o1[0] as androidx.media3.exoplayer.trackselection.b
                val first2 = o2[0] as androidx.media3.exoplayer.trackselection.b
                h = Integer.compare(first1.f, first2.f)
            }
            12 -> {
                o1 as List<androidx.media3.exoplayer.trackselection.a>
                o2 as List<androidx.media3.exoplayer.trackselection.a>
                // Each list is reduced to its natural-order maximum, and the two maxima are then
                // compared with c. Collections.max throws NoSuchElementException on an empty list.
                h = Collections.max(o1).c(Collections.max(o2))
            }
            13 -> {
                o1 as List<androidx.media3.exoplayer.trackselection.d>
                o2 as List<androidx.media3.exoplayer.trackselection.d>
                // The chain keeps the first nonzero step: the maxima under branch 15, then the
                // list sizes ascending, then the maxima under branch 16. All four maxima are
                // computed before the chain runs.
                h = ComparisonChain.start()
                    .compare(
                        Collections.max(o1, SwitchComparator(15)),
                        Collections.max(o2, SwitchComparator(15)),
                        SwitchComparator(15)
                    )
                    .compare(o1.size, o2.size)
                    .compare(
                        Collections.max(o1, SwitchComparator(16)),
                        Collections.max(o2, SwitchComparator(16)),
                        SwitchComparator(16)
                    )
                    .result()
            }
            14 -> {
                o1 as List<androidx.media3.exoplayer.trackselection.c>
                o2 as List<androidx.media3.exoplayer.trackselection.c>
                // Only the first elements decide, compared through c, so empty lists throw.
                h = o1[0].c(o2[0])
            }
            15 -> {
                o1 as androidx.media3.exoplayer.trackselection.d
                o2 as androidx.media3.exoplayer.trackselection.d
                // compareFalseFirst ranks false below true, so when branch 13 takes
                // Collections.max, a set flag is preferred. u uses reversed natural order, so the
                // smaller u ranks higher.
                val cmp = ComparisonChain.start()
                    .compareFalseFirst(o1.q, o2.q)
                    .compare(o1.v, o2.v)
                    .compareFalseFirst(o1.w, o2.w)
                    .compareFalseFirst(o1.r, o2.r)
                    .compareFalseFirst(o1.e, o2.e)
                    .compareFalseFirst(o1.p, o2.p)
                    .compare(o1.u, o2.u, Ordering.natural<Int>().reverse())

                var chain = cmp
                    .compareFalseFirst(o1.z, o2.z)
                    .compareFalseFirst(o1.A, o2.A)
                // B is added only when o1 has both z and A set. It affects the result only if z
                // and A already tied, which means o2 has the same flags.
                if (o1.z && o1.A) {
                    chain = chain.compare(o1.B, o2.B)
                }
                h = chain.result()
            }
            16 -> {
                o1 as androidx.media3.exoplayer.trackselection.d
                o2 as androidx.media3.exoplayer.trackselection.d
                val cmp = ComparisonChain.start()

                val compareLowestBitrate: Ordering<Int>
                // The direction for t and s depends on o1 alone: the ordering j when o1.e and o1.q
                // are both set, and j reversed otherwise.
                if (o1.e && o1.q) {
                    compareLowestBitrate = DefaultTrackSelector.j
                } else {
                    compareLowestBitrate = DefaultTrackSelector.j.reverse()
                }

                // When o1.f.forceLowestBitrate is set, s is compared first under reversed j, ahead
                // of the t and s steps below.
                val bitrateChain = if (o1.f.forceLowestBitrate) {
                    cmp.compare(o1.s, o2.s, DefaultTrackSelector.j.reverse())
                } else {
                    cmp
                }

                h = bitrateChain
                    .compare(o1.t, o2.t, compareLowestBitrate)
                    .compare(o1.s, o2.s, compareLowestBitrate)
                    .result()
            }
            17 -> {
                o1 as Download
                o2 as Download
                // Orders by ascending start time, compared as longs.
                h = Util.compareLong(o1.startTimeMs, o2.startTimeMs)
            }
            18 -> {
                o1 as ByteArray
                o2 as ByteArray
                // Shorter arrays sort first. Equal-length arrays compare at the first differing
                // signed byte, so [1, 2] against [1, 5] gives 2 - 5 = -3.
                if (o1.size == o2.size) {
                    for (i in o1.indices) {
                        val b1 = o1[i]
                        val b2 = o2[i]
                        if (b1 != b2) {
                            h = (b1 - b2)
                            break
                        }
                    }
                } else {
                    h = (o1.size - o2.size)
                }
            }
            19 -> {
                o1 as Group
                o2 as Group
                h = Group.compareByBrief(o1, o2)
            }
            20 -> {
                o1 as Pair<Number,Number>
                o2 as Pair<Number,Number>
                // Orders by span, which is second minus first with each truncated to Int. (2, 7)
                // has span 5 and (0, 3) has span 3, so the result is 2 and the narrower pair sorts
                // first.
                h = (o1.second.toInt()-o1.first.toInt()) - (o2.second.toInt()-o2.first.toInt())
            }
            21 -> {
                o1 as LayoutNode
                o2 as LayoutNode
                // Lower zIndex comes first, and nodes with equal zIndex keep their placeOrder.
                h = if (o1.measurePassDelegate.zIndex == o2.measurePassDelegate.zIndex) {
                    o1.placeOrder.compareTo(o2.placeOrder)
                } else {
                    o1.measurePassDelegate.zIndex.compareTo(
                        o2.measurePassDelegate.zIndex
                    )
                }
            }
            22 -> {
                o1 as CacheSpan
                o2 as CacheSpan
                val lastTouch1 = o1.lastTouchTimestamp
                val lastTouch2 = o2.lastTouchTimestamp
                // The least recently touched span comes first, and equal timestamps fall back to
                // CacheSpan's own compareTo.
                h = if (lastTouch1 - lastTouch2 == 0L) {
                    o1.compareTo(o2)
                } else if (lastTouch1 >= lastTouch2) {
                    1
                } else {
                    -1
                }
            }
            23 -> {
                o1 as TieredEntry
                o2 as TieredEntry
                // Orders by tier ascending, then by weight descending within a tier: equal tiers
                // with weights 3 and 5 give 1, which places the heavier entry first.
                h = if (o1.tier >= o2.tier) {
                    if (o1.tier > o2.tier) {
                        1
                    } else {
                        o2.weight.compareTo(o1.weight)
                    }
                } else {
                    -1
                }
            }
            24 -> {
                o1 as Size
                o2 as Size
                // Areas are multiplied as Long so large dimensions cannot overflow Int, and signum
                // reduces the difference to -1, 0 or 1. For example, 1920x1080 = 2073600 against
                // 1280x720 = 921600 gives 1.
                h = (java.lang.Long.signum(
                    o1.width.toLong() * o1.height.toLong()
                            - o2.width.toLong() * o2.height.toLong()
                ))
            }
            25 -> {
                val bundle = OptionsBundle.a
                o1 as Config.Option<*>
                o2 as Config.Option<*>
                // Options order by their id strings.
                h = o1.id.compareTo(o2.id)
            }
            26 -> {
                o1 as CrashlyticsReport.CustomAttribute
                o2 as CrashlyticsReport.CustomAttribute
                // Attributes order by key.
                h = o1.key.compareTo(o2.key)
            }
            27 -> {
                o1 as WeightedEntry
                o2 as WeightedEntry
                // Orders by order ascending, using plain subtraction.
                h = o1.order - o2.order
            }
            28 -> {
                o1 as WeightedEntry
                o2 as WeightedEntry
                // Orders by weight ascending, while branch 27 orders the same type by order
                // instead.
                h = o1.weight.compareTo(o2.weight)
            }
            else -> {
                // Every type not handled above lands here, negative ones included, and orders
                // segments by start, then end, then speedDivisor.
                o1 as SlowMotionData.Segment
                o2 as SlowMotionData.Segment
                h = ComparisonChain.start()
                    .compare(o1.startTimeMs, o2.startTimeMs)
                    .compare(o1.endTimeMs, o2.endTimeMs)
                    .compare(o1.speedDivisor, o2.speedDivisor)
                    .result()
            }
        }
        // h is never null here, since it starts at 0 and every branch assigns a non-null Int.
        return h!!
    }
}
