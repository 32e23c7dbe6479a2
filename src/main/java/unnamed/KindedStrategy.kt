/*
 * Bundles many unrelated strategy interfaces into one class whose behaviour is picked by the
 * integer kind fixed at construction; methods that differ by kind branch on it with when, and
 * unmatched kinds take the else branch. Kind 5 yields the strong cache variant
 * (ReferenceQueueCache segments, StrongEntry nodes) and every other kind the weak one, so the
 * segment and entries passed to the cache methods must come from the same variant or their casts
 * fail. The text path starts in encodeDataMatrix, which reads characters from the context and
 * turns each into values via encodeChar; encodeTriplet packs every three values into two
 * codewords, and finishEncoding flushes the remainder. State shared across instances lives in the
 * companion: cachedClass, filled by getResources, and preset instances for kinds 1 to 8.
 */
package unnamed

import android.app.Activity
import androidx.camera.core.processing.Operation
import androidx.camera.video.internal.encoder.EncodeException
import androidx.camera.video.internal.encoder.EncodedData
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.camera.video.internal.encoder.OutputConfig
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.core.text.TextDirectionHeuristicCompat
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.google.common.base.internal.Finalizer
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.datamatrix.encoder.HighLevelEncoder
import java.net.URL
import java.nio.charset.Charset
import java.util.Collections
import java.util.Enumeration
import java.util.TreeMap
import java.util.TreeSet
import java.util.logging.Logger
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS
import org.commonmark.internal.util.Escaping
import org.jcodec.codecs.h264.decode.BlockInterpolator
import org.jcodec.common.tools.MathUtil
import org.junit.internal.management.RuntimeMXBean

class KindedStrategy(val kind: Int) : TextFieldDecorator, WindowInfoTrackerDecorator, DFS.Neighbors<Any?>, LocalCacheStrategy, SnapshotMutationPolicy<Any?>, ValueHolderProvider, Lifecycle, Operation<Any?, Any?>, EndableIterator, DataMatrixEncodingMode, ObjectConstructor<Any?>, ReceiverValue, ValueTypeProvider, EncoderCallback, ClassSupplier, RuntimeMXBean, CacheValueAccessor, MediaChunkIterator{
    /**
     * Compose restart group: it computes change bits for its two inputs, skips the body when
     * neither changed and the composer allows skipping, and otherwise invokes function with the
     * composer.
     */
    override fun Decoration(function: Function2<Any?, Any?, Any?>, composer: Composer, i: Int) {
        val restartComposer = composer.startRestartGroup(-1669748801)
        // The bits in 6 of i carry function's change state from the caller; when they are 0 it is
        // computed here, giving 4 if the instance changed and 2 if not.
        var mask = if (i and 6 == 0) {
            (if (restartComposer.changedInstance(function)) 4 else 2) or i
        } else {
            i
        }
        // The bits in 48 do the same for this receiver, giving 32 when changed and 16 when
        // unchanged.
        if (i and 48 == 0) {
            mask = mask or if (restartComposer.changed(this)) 32 else 16
        }
        // 0x13 tests the low bit plus the two unchanged bits; with i = 0 and nothing changed, mask
        // = 2 or 16 = 18, so the group is skipped when the composer is skipping.
        if (mask and 0x13 == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1669748801, mask, -1,
                    "androidx.compose.foundation.text.DefaultTextFieldDecorator.<no name provided>.Decoration (BasicTextField.kt:488)"
                )
            }
            // Only the bits for function (0xE) are forwarded as its change flags.
            function(restartComposer, 0xE and mask)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // When endRestartGroup returns a scope, that scope gets a ComposableRestartLambda holding
        // this, function and the original i.
        restartComposer.endRestartGroup()?.updateScope(ComposableRestartLambda(this, function, i, 2))
    }

    override fun attachActivity(activity: Activity?) {
    }

    /**
     * The listener is told it has started as soon as it is added; it is not stored, and
     * removeListener does nothing.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun apply(o: Any?): Any? {
        val holder = o as ValueHolder
        throw NullPointerException()
    }

    /**
     * Appends one value, or a shift value followed by a value, and returns how many were added:
     * space is 3, '0'..'9' are 4..13 and 'A'..'Z' are 14..39, so 'B' appends 15 and returns 1.
     */
    fun encodeChar(ch: Char, sb: StringBuilder): Int {
        if (ch == ' ') {
            sb.append(3.toChar())
            return 1
        }
        if (ch >= 48.toChar() && ch <= 57.toChar()) {
            sb.append((ch.code - 48 + 4).toChar())
            return 1
        }
        if (ch >= 'A' && ch <= 'Z') {
            sb.append((ch.code - 65 + 4 + 10).toChar())
            return 1
        }
        // Codes below 32 are written as shift 0 followed by the raw code, so a tab (9) appends 0,
        // 9.
        if (ch.code < 32) {
            sb.append(0.toChar())
            sb.append(ch)
            return 2
        }
        // Digits and capitals were caught above, so the shift-1 ranges here are '!'..'/' to 0..14,
        // ':'..'@' to 15..21 and '['..'_' to 22..26; for example '@' (64) gives 1, 21.
        if (ch <= '/') {
            sb.append(1.toChar())
            sb.append((ch.code - 33).toChar())
            return 2
        }
        if (ch <= '@') {
            sb.append(1.toChar())
            sb.append((ch.code - 43).toChar())
            return 2
        }
        if (ch <= '_') {
            sb.append(1.toChar())
            sb.append((ch.code - 69).toChar())
            return 2
        }
        // '`' through 127 use shift 2 with code minus 96, so 'a' (97) appends 2, 1.
        if (ch <= 127.toChar()) {
            sb.append(2.toChar())
            sb.append((ch.code - 96).toChar())
            return 2
        }
        // Above 127 the pair 1, 30 is written and the character is encoded again 128 lower; 'é'
        // (233) becomes 1, 30, 2, 9 (its base 'i' is 105) and returns 4.
        sb.append("\u0001\u001e")
        return 2 + encodeChar((ch.code - 128).toChar(), sb)
    }

    /**
     * Kind 5 reports strong keys, matching the StrongEntry nodes it builds; every other kind
     * reports weak.
     */
    override fun getKeyStrength(): ReferenceStrength {
        return when (kind){
            5 -> ReferenceStrength.STRONG
            else -> ReferenceStrength.WEAK
        }
    }

    /**
     * Returns a new empty container on each call: a TreeSet for kind 15, an ArrayList for 16 and a
     * TreeMap for any other kind.
     */
    override fun construct(): Any {
        return when (kind){
            15 -> TreeSet<Any?>()
            16 -> ArrayList<Any?>()
            else -> TreeMap<Any?, Any?>()
        }
    }

    /**
     * Reading a static field of Finalizer makes the JVM initialize that class before its Class
     * object is returned; a ClassNotFoundException is rethrown as AssertionError.
     */
    override fun getFinalizerClass(): Class<*>? {
        try {
            val logger: Logger = Finalizer.d

            return Finalizer::class.java
        } catch (e: ClassNotFoundException) {
            throw AssertionError(e as Throwable)
        }
    }

    override fun decorate(tracker: WindowInfoTracker): WindowInfoTracker {
        return tracker
    }

    /**
     * encodeDataMatrix compares the mode that HighLevelEncoder.i picks with this value and leaves
     * this encoder when they differ.
     */
    fun getEncodationMode(): Int {
        return 1
    }

    /**
     * Identity comparison for every kind, so equal but distinct objects count as different.
     */
    override fun equivalent(first: Any?, second: Any?): Boolean {
        return first === second
    }

    fun getResources(name: String?): Enumeration<*>? {
        // cachedClass lives in the companion, so the first call from any instance stores this
        // class and later calls reuse it.
        var owner = cachedClass
        if (owner == null) {
            owner = KindedStrategy::class.java
            cachedClass = KindedStrategy::class.java
        }
        // Classes from the bootstrap loader report a null classLoader, so that case falls back to
        // the system loader's lookup; a missing resource gives a null URL that is still wrapped.
        val classLoader: ClassLoader? = owner.classLoader
        val resource: URL? =
            if (classLoader == null) ClassLoader.getSystemResource(name) else classLoader.getResource(name)
        return EnumerationAdapter<Any>(resource, 2)
    }

    /**
     * Flushes buffered values: whole triplets become codewords, and the leftover count (0, 1 or
     * 2), together with the free symbol capacity, decides padding and whether codeword 254 is
     * written.
     */
    fun finishEncoding(kc: DataMatrixEncoderContext, sb: StringBuilder) {
        // Each full triplet costs two codewords; with 7 values buffered, count = 4 and rest = 1,
        // and with 10 codewords already written the symbol is sized for 14.
        val count = sb.length / 3 * 2
        val rest = sb.length % 3
        val newCount = kc.codewords.length + count
        kc.updateSymbolInfo(newCount)
        val available = kc.symbolInfo.dataCapacity - newCount
        // Two leftovers are padded with a 0 value to make one last triplet.
        if (rest == 2) {
            sb.append('\u0000') //Padding
            while (sb.length >= 3) {
                encodeTriplet(kc, sb)
            }
            // 254 is written only while the context still has input.
            if (kc.hasMore()) {
                kc.writeCodeword('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (sb.length >= 3) {
                encodeTriplet(kc, sb)
            }
            if (kc.hasMore()) {
                kc.writeCodeword('\u00fe')
            }
            kc.pos--
        } else if (rest == 0) {
            while (sb.length >= 3) {
                encodeTriplet(kc, sb)
            }
            if (available > 0 || kc.hasMore()) {
                kc.writeCodeword('\u00fe')
            }
        } else {
            throw IllegalStateException("Unexpected case. Please report!")
        }
        // Runs after every branch, including after the mode switch in encodeDataMatrix, which
        // already set it.
        kc.newEncoding = 0
    }

    /**
     * With isEnded always true and next always false, this iterator has no chunks, so each chunk
     * accessor throws NoSuchElementException.
     */
    override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getDataSpec(): DataSpec {
        throw NoSuchElementException()
    }

    override fun getInputArguments(): MutableList<String?>? {
        return Collections.emptyList()
    }

    /**
     * Neighbours for a DFS over class hierarchies: the node must be a ClassDescriptor, its direct
     * supertypes are mapped through SupertypeMapper.toClassDescriptor, and null results are
     * dropped. The sequence is lazy, so mapping happens as the DFS iterates.
     */
    override fun getNeighbors(node: Any?): Iterable<Any?> {
        val descriptor: ClassifierDescriptor = node as ClassDescriptor
        val supertypes = descriptor.typeConstructor.supertypes
        return supertypes.asSequence().mapNotNull(SupertypeMapper.toClassDescriptor).asIterable()
    }

    override fun getType(): KotlinType {
        throw IllegalStateException("This method should not be called")
    }

    /**
     * Wraps newValue in a LoadingValueReference tied to the entry and to a queue of the segment
     * (queue for kind 5, valueQueue otherwise), installs it, then clears the old reference.
     */
    override fun replaceValue(segment: AbstractCacheSegment, entry: EntryNode, newValue: Any?) {
        when (kind){
            5 -> {
                val queueCache = segment as ReferenceQueueCache
                val strongEntry = entry as StrongEntry

                val oldRef = strongEntry.valueRef
                strongEntry.valueRef =
                    LoadingValueReference(queueCache.queue, newValue, strongEntry)
                oldRef.clear()
            }
            else -> {
                val storageApi33Impl = segment as WeakSegmentFactory
                val person = entry as WeakEntry

                val oldRef = person.valueRef
                person.valueRef =
                    LoadingValueReference(storageApi33Impl.valueQueue, newValue, person)
                oldRef.clear()
            }
        }
    }

    override fun interpolateBlock(
        src: ByteArray?,
        picWidth: Int,
        picHeight: Int,
        dst: ByteArray?,
        dstOff: Int,
        dstStride: Int,
        x: Int,
        y: Int,
        blkW: Int,
        blkH: Int
    ) {
        when (kind) {
            11 -> {
                // Copies the block pixel by pixel and clamps source coordinates to the picture, so
                // parts outside it repeat the edge; with x = -2 the first three columns all read
                // column 0.
                var doff: Int = dstOff
                val maxY = picHeight - 1
                val maxX = picWidth - 1

                for (j in 0 until blkH) {
                    // Source rows use picWidth as their stride, while destination rows advance by
                    // dstStride.
                    val rowOff: Int = MathUtil.clip(j + y, 0, maxY) * picWidth

                    for (i in 0 until blkW) {
                        dst!![doff + i] = src!![MathUtil.clip(x + i, 0, maxX) + rowOff]
                    }
                    doff += dstStride
                }
            }
            12 -> {
                BlockInterpolator.f(
                    picWidth, dstOff, dstStride, src, dst,
                    x, y, blkW, blkH
                )
            }
            else -> {
                BlockInterpolator.a(
                    picWidth, dstOff, dstStride, src, dst,
                    x, y, blkW, blkH
                )
            }
        }
    }

    override fun isEnded(): Boolean {
        return true
    }

    /**
     * Class.forName resolves with this class's loader and initializes the class; an unknown name
     * throws ClassNotFoundException.
     */
    @Throws(ClassNotFoundException::class)
    fun loadClassByName(name: String?): Class<*>? {
        return Class.forName(name)
    }

    /**
     * Builds a bucket node for key and hash: a plain node when next is null, otherwise a chained
     * node linking to next. The weak variant also takes the segment's queue, and copyEntry later
     * reads the key back with get().
     */
    override fun createEntry(
        segment: AbstractCacheSegment,
        key: Any?,
        hash: Int,
        next: EntryNode?
    ): EntryNode {
        return when (kind){
            5 -> {
                val queueCache = segment as ReferenceQueueCache
                val strongEntry = next as StrongEntry?
                if (strongEntry == null) StrongEntry(key, hash) else ChainedNode(
                    key,
                    hash,
                    strongEntry
                )
            }
            else -> {
                val storageApi33Impl = segment as WeakSegmentFactory
                when (next) {
                    null -> {
                        WeakEntry(hash, key, storageApi33Impl.queue)
                    }
                    else -> {
                        WeakChainedEntry(
                            storageApi33Impl.queue, key, hash,
                            next as WeakEntry
                        )
                    }
                }
            }
        }
    }

    /**
     * Kind 5 pairs ReferenceQueueCache segments with StrongEntry nodes; other kinds pair
     * WeakSegmentFactory with WeakEntry.
     */
    override fun createSegment(config: CacheConfig, i: Int): AbstractCacheSegment {
        return when (kind){
            5 -> ReferenceQueueCache(config, i)
            else -> WeakSegmentFactory(config, i)
        }
    }

    /**
     * Delegates to ValueMerger, passing this strategy as the first argument.
     */
    override fun merge(key: Any?, oldValue: Any?, newValue: Any?): Any? {
        return ValueMerger.merge(this, key, oldValue, newValue)
    }

    override fun next(): Boolean {
        return false
    }

    // 0 = right-to-left, 1 = left-to-right, 2 = not yet decided
    override fun getTextDirection(start: Int, count: Int, str: CharSequence): Int {
        // Scans from start up to start + count and stops at the first character with a strong
        // direction; for '12ab' the digits are EUROPEAN_NUMBER, so result stays 2 until 'a' gives
        // 1. A count of 0 returns 2.
        val end = start + count
        var result = 2
        var i = start
        while (i < end && result == 2) {
            val directionality = Character.getDirectionality(str[i]).toInt()
            val ltr: TextDirectionHeuristicCompat = TextDirectionHeuristicsCompat.LTR
            // 0, 14 and 15 are Character's LEFT_TO_RIGHT, LRE and LRO; 1, 2, 16 and 17 are
            // RIGHT_TO_LEFT, its Arabic form, RLE and RLO.
            result = when (directionality) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            i++
        }
        return result
    }

    override fun onEncodeError(e: EncodeException?) {
    }

    /**
     * Delegates to EncoderPauseHelper; the other encoder callbacks do nothing.
     */
    override fun onEncodePaused() {
        EncoderPauseHelper.onEncodePaused(this)
    }

    override fun onEncodeStart() {
    }

    override fun onEncodeStop() {
    }

    override fun onEncodedData(data: EncodedData?) {
    }

    override fun onOutputConfigUpdate(config: OutputConfig?) {
    }

    override fun getValueStrength(): ReferenceStrength {
        return when (kind){
            5 -> ReferenceStrength.STRONG
            else -> ReferenceStrength.WEAK
        }
    }

    /**
     * Copies a node for a rebuilt chain, keeping key and hash and taking newNext as the successor.
     * Returns null when the original holds no value, or, for the weak variant, when its key or
     * value was cleared.
     */
    override fun copyEntry(segment: AbstractCacheSegment, original: EntryNode, newNext: EntryNode?): EntryNode? {
        return when (kind){
            5 -> {
                val queueCache = segment as ReferenceQueueCache
                val strongEntry = original as StrongEntry
                val strongEntry2 = newNext as StrongEntry?
                if (strongEntry.value == null) {
                    null
                } else {
                    val key = strongEntry.key
                    val i = strongEntry.hash
                    val copy =
                        if (strongEntry2 == null) StrongEntry(key, i) else ChainedNode(
                            key,
                            i,
                            strongEntry2
                        )
                    // The value reference is re-created through copyFor against the new node, so
                    // it refers to the copy rather than the original.
                    copy.valueRef = strongEntry.valueRef.copyFor(queueCache.queue, copy)
                    copy
                }
            }
            else -> {
                val storageApi33Impl = segment as WeakSegmentFactory
                val person = original as WeakEntry
                val person2 = newNext as WeakEntry?
                val key2 = person.get()
                if (key2 != null && person.valueRef.get() != null) {
                    val i3 = person.hash
                    val copy2 = when (person2) {
                        null -> WeakEntry(i3, key2, storageApi33Impl.queue)
                        else -> WeakChainedEntry(storageApi33Impl.queue, key2, i3, person2)
                    }
                    copy2.valueRef = person.valueRef.copyFor(storageApi33Impl.valueQueue, copy2)
                    copy2
                } else {
                    null
                }
            }
        }
    }

    /**
     * A three-character input starting with '%' is kept as an escape; any other length has its '%'
     * written as %25 and the rest copied raw, so '%4' becomes '%25' then '4'. Any other input
     * percent-encodes every UTF-8 byte, letters included. Null input throws, and empty input
     * appends nothing.
     */
    override fun appendUrlEncoded(input: String?, sb: StringBuilder) {
        if (input!!.startsWith("%")) {
            if (input.length == 3) sb.append(input)
            else {
                sb.append("%25")
                sb.append(input, 1, input.length)
            }
        } else {
            val bytes = input.toByteArray(Charset.forName("UTF-8"))
            for (b in bytes) {
                sb.append('%')
                val HEXDIGITS = Escaping.d
                // Masking with 0x0f keeps the index in 0..15 despite sign extension: byte 0xC3 is
                // -61, shr 4 gives -4, and -4 and 15 = 12.
                sb.append(HEXDIGITS[b.toInt().shr(4).and(0x0f)])
                sb.append(HEXDIGITS[b.toInt().and(0x0f)])
            }
        }
    }

    override fun removeListener(listener: LifecycleListener?) {
    }

    override fun reset() {
    }

    /**
     * Greedy loop: each character is encoded into buffer and pos advances. At the last input
     * character, trailing characters whose values would not fit are backed out, and after each
     * whole triplet HighLevelEncoder.i may end this mode; finishEncoding then packs and flushes.
     */
    override fun encodeDataMatrix(context: DataMatrixEncoderContext?) {
        val buffer = StringBuilder()
        while (context!!.hasMore()) {
            //Get a new character to encode
            val ch = context.currentChar
            context.pos++
            var encoded = encodeChar(ch, buffer)

            // Sizes the symbol for the codewords the buffer would add; 8 buffered values count as
            // 4, since the 2 leftovers are not yet packed.
            val count = buffer.length / 3 * 2
            val newCount = context.codewords.length + count
            context.updateSymbolInfo(newCount)
            val available = context.symbolInfo.dataCapacity - newCount
            // Only at the end of input: the buffered values may not fit the chosen symbol, so
            // characters are removed from the tail and pos is stepped back so that they are read
            // again.
            if (!context.hasMore()) {
                val backup = StringBuilder()
                if (buffer.length % 3 == 2) {
                    // Two leftovers are kept only when exactly two codewords are free; otherwise
                    // the last character's values are deleted, encoded is recomputed from the
                    // character now at pos through a scratch builder, and symbolInfo is cleared.
                    if (available != 2) {
                        buffer.delete(buffer.length - encoded, buffer.length)
                        context.pos--
                        encoded = encodeChar(context.currentChar, backup)
                        context.symbolInfo = null
                    }
                }
                // While one value is left over and either encoded exceeds 3 or the free count is
                // not exactly one, another character is removed; for buffer length 4, encoded 1
                // and available 2, one pass leaves length 3.
                while (buffer.length % 3 == 1 && (encoded > 3 || available != 1)) {
                    buffer.delete(buffer.length - encoded, buffer.length)
                    context.pos--
                    encoded = encodeChar(context.currentChar, backup)
                    context.symbolInfo = null
                }
                break
            }
            // HighLevelEncoder.i is consulted only when the buffer holds whole triplets, with pos
            // already on the next character.
            if (buffer.length % 3 == 0) {
                val newMode = HighLevelEncoder.i(
                    context.pos,
                    getEncodationMode(), context.input
                )
                if (newMode != getEncodationMode()) {
                    // Return to ASCII encodation
                    context.newEncoding = 0
                    break
                }
            }
        }
        finishEncoding(context, buffer)
    }

    override fun toString(): String {
        return when (kind){
            7 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Shared by all instances; see getResources.
         */
        var cachedClass: Class<*>? = null
        /**
         * Shared instances for kinds 1 to 8; kinds 11, 12, 15 and 16, tested above, have no preset
         * here.
         */
        val kindOne = KindedStrategy(1)
        val kindTwo = KindedStrategy(2)
        val kindThree = KindedStrategy(3)
        val kindFour = KindedStrategy(4)
        val kindFive = KindedStrategy(5)
        val kindSix = KindedStrategy(6)
        val kindSeven = KindedStrategy(7)
        val kindEight = KindedStrategy(8)

        // Packs three C40 values into two codewords
        @JvmStatic
        fun encodeTriplet(kc: DataMatrixEncoderContext, sb: StringBuilder) {
            // value = 1600·a + 40·b + c + 1; for 14, 15, 16 that is 23017, written as high 89 and
            // low 233. Inputs up to 39 give at most 64000, so the result fits two 8-bit codewords.
            val first = sb[0].code * 1600
            val second = sb[1].code * 40 + first
            val value = sb[2].code + second + 1
            val high = (value / 256).toChar()
            val low = (value % 256).toChar()
            val pair = String(charArrayOf(high, low))
            kc.codewords.append(pair)
            // Requires at least three values; the consumed ones are removed from the front, which
            // is why callers loop while the length is at least 3.
            sb.delete(0, 3)
        }
    }
}
