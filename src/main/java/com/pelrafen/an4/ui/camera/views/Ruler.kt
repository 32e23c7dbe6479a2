package com.pelrafen.an4.ui.camera.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.camera.RulerInteraction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor
import unnamed.RulerGestureLambda
import unnamed.detectRulerFling

// Written from its callers (TimelineView, TimelineControls, the Ruler* listeners and gesture
// handlers): no file has it. A horizontal time ruler: the cursor in the middle is the current
// time; it draws the archive, its recorded intervals, the loading and export intervals and the
// snapshot marks; a drag or fling moves the time, a pinch or zoom(±1) changes the scale, a tap
// scrolls to the tapped moment; an export bound near the finger is dragged instead of the time.
// It reports the chosen moment (onSetTime), the visible interval and level and the zoom limits.
class Ruler(context: Context, private val interaction: RulerInteraction) : View(context) {

    private val density = resources.displayMetrics.density
    private val minMsPerPx = 10.0
    private val maxMsPerPx = 86_400_000.0 / 50
    private var msPerPx = 600.0
    private var time = System.currentTimeMillis()
    private var dragging = false
    private var moved = false
    private var exportEdge = 0 // -1 begin, 1 end, 0 none
    private var reportedVisible = TimeInterval.empty()
    private var reportedLevel = ThresholdLevel.Undefined
    private var scrollAnimator: ValueAnimator? = null
    private var loadingAnimator: ValueAnimator? = null

    private var archiveInterval = TimeInterval.empty()
    private var eventInterval = TimeInterval.empty()
    private var exportInterval = TimeInterval.empty()
    private var snapshotMarks = emptyList<Long>()
    private val colors = intArrayOf(Color.BLACK, Color.BLUE, Color.WHITE, Color.GREEN, Color.DKGRAY, Color.YELLOW, Color.RED)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11 * density }
    private val labels = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val secondLabels = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /** Loading animation: progress 0..1, set by its animator, reset by RulerAnimationListener. */
    var animationProgress = 0f
    var animationReversed = false

    /** The time a tap or fling scrolls to; RulerScrollListener sets it when the scroll ends. */
    var targetTime = 0L

    /** Told whether the touch is a move (the parent may take it) or not (the ruler keeps it). */
    var captureTouch: (Boolean) -> Unit = {}

    /** The view to place; taken out of a former parent, so it can be placed again. */
    val surface: View
        get() {
            (parent as? ViewGroup)?.removeView(this)
            return this
        }

    @set:JvmName("putIntervals")
    var intervals: List<TimeInterval> = emptyList()
        set(value) { field = value; invalidate() }

    @set:JvmName("putVisibleInterval")
    var visibleInterval: TimeInterval = TimeInterval.empty()
        set(value) {
            field = value
            // the model asks to show this interval: scale to it around the cursor
            if (!value.isEmpty && width > 0 && !dragging) {
                msPerPx = (value.length.toDouble() / width).coerceIn(minMsPerPx, maxMsPerPx)
                reportZoom()
                invalidate()
            }
        }

    @set:JvmName("putLoadingInterval")
    var loadingInterval: TimeInterval = TimeInterval.empty()
        set(value) {
            field = value
            if (value.isEmpty) {
                loadingAnimator?.cancel()
                loadingAnimator = null
            } else if (loadingAnimator == null && isAttachedToWindow) {
                startLoadingAnimation()
            }
            invalidate()
        }

    @set:JvmName("putImagedInterval")
    var imagedInterval: TimeInterval = TimeInterval.empty()
        set(value) { field = value; invalidate() }

    fun setIntervals(value: List<TimeInterval>) { intervals = value }
    fun setVisibleInterval(value: TimeInterval) { visibleInterval = value }
    fun setLoadingInterval(value: TimeInterval) { loadingInterval = value }
    fun setImagedInterval(value: TimeInterval) { imagedInterval = value }

    fun setArchiveInterval(value: TimeInterval) { archiveInterval = value; invalidate() }
    fun setEventInterval(value: TimeInterval) { eventInterval = value; invalidate() }
    fun setSnapshotMarks(value: List<Long>) { snapshotMarks = value; invalidate() }
    fun setExportInterval(value: TimeInterval) { exportInterval = TimeInterval(value); invalidate() }

    /** Background, cursor, ticks and labels, intervals, archive, events, export. */
    fun setColors(primary: Int, secondary: Int, spikes: Int, primaryPath: Int, videoPath: Int, eventPath: Int, accent: Int) {
        val newColors = intArrayOf(primary, secondary, spikes, primaryPath, videoPath, eventPath, accent)
        if (!newColors.contentEquals(colors)) {
            newColors.copyInto(colors)
            invalidate()
        }
    }

    /** The time from the player or the model: moves the ruler unless the user holds or scrolls it. */
    fun setTime(value: Long) {
        if (dragging || scrollAnimator?.isRunning == true) return
        time = value
        // the visible interval is reported again once the cursor has left the middle half of the last one
        if (reportedVisible.isEmpty || abs(time - reportedVisible.center) > reportedVisible.length / 4) reportVisible()
        invalidate()
    }

    fun setTimeInternal(value: Long, notify: Boolean) {
        time = value
        invalidate()
        reportVisible()
        if (notify) interaction.onSetTime(value, true)
    }

    /** 1 zooms in (a half of the time on the same width), -1 zooms out. */
    fun zoom(direction: Int) {
        scale(if (direction > 0) 2f else 0.5f)
    }

    fun onDown(x: Float) {
        scrollAnimator?.cancel()
        dragging = true
        moved = false
        captureTouch(false)
        exportEdge = 0
        if (!exportInterval.isEmpty) {
            val near = 24 * density
            exportEdge = when {
                abs(x - xOf(exportInterval.begin)) < near -> -1
                abs(x - xOf(exportInterval.end)) < near -> 1
                else -> 0
            }
        }
    }

    fun onScroll(x: Float, dx: Float) {
        moved = true
        captureTouch(true)
        if (exportEdge != 0) {
            val at = timeAt(x)
            val changed = if (exportEdge < 0) TimeInterval.create(minOf(at, exportInterval.end), exportInterval.end)
            else TimeInterval.create(exportInterval.begin, maxOf(at, exportInterval.begin))
            exportInterval = changed
            interaction.onExportIntervalChanged(TimeInterval(changed))
        } else {
            time += (dx * msPerPx).toLong()
            interaction.onSetTime(time, false)
        }
        invalidate()
    }

    fun onScale(x: Float, zoom: Float) {
        scale(zoom)
    }

    fun onUp() {
        dragging = false
        captureTouch(false)
        if (moved && exportEdge == 0) setTimeInternal(time, true) else reportVisible()
        exportEdge = 0
    }

    fun onClick(x: Float) {
        dragging = false
        scrollTo(timeAt(x), 300)
    }

    /** A fling of [velocity] px/s goes on for a while, slowing down, then the time is chosen there. */
    fun onFling(velocity: Float) {
        if (exportEdge != 0) return
        scrollTo(time - (velocity * 0.4f * msPerPx).toLong(), 600)
    }

    suspend fun handleTaps(scope: PointerInputScope) = scope.detectRulerFling(this)

    suspend fun handleGestures(scope: PointerInputScope) = scope.awaitEachGesture {
        with(RulerGestureLambda(this@Ruler)) { this@awaitEachGesture.invoke() }
    }

    private fun scrollTo(target: Long, duration: Long) {
        scrollAnimator?.cancel()
        targetTime = target
        val from = time
        scrollAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                time = from + ((target - from) * (it.animatedValue as Float)).toLong()
                invalidate()
            }
            addListener(RulerScrollListener(this@Ruler))
            start()
        }
    }

    private fun scale(zoom: Float) {
        if (zoom <= 0f) return
        msPerPx = (msPerPx / zoom).coerceIn(minMsPerPx, maxMsPerPx)
        reportZoom()
        reportVisible()
        invalidate()
    }

    private fun reportZoom() = interaction.onCanZoom(msPerPx > minMsPerPx, msPerPx < maxMsPerPx)

    private fun reportVisible() {
        if (width == 0) return
        val visible = TimeInterval.create(timeAt(0f), timeAt(width.toFloat()))
        if (visible != reportedVisible) {
            reportedVisible = visible
            interaction.onVisibleIntervalChanged(TimeInterval(visible))
        }
        val level = when {
            msPerPx < 1_000 -> ThresholdLevel.Second
            msPerPx < 60_000 -> ThresholdLevel.Minute
            msPerPx < 3_600_000 -> ThresholdLevel.Hour
            else -> ThresholdLevel.Day
        }
        if (level != reportedLevel) {
            reportedLevel = level
            interaction.onVisibleLevelChanged(level)
        }
    }

    private fun startLoadingAnimation() {
        loadingAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animationProgress = it.animatedValue as Float; invalidate() }
            addListener(RulerAnimationListener(this@Ruler))
            start()
        }
    }

    private fun timeAt(x: Float): Long = time + ((x - width / 2f) * msPerPx).toLong()

    private fun xOf(t: Long): Float = (width / 2f + (t - time) / msPerPx).toFloat()

    private fun band(canvas: Canvas, interval: TimeInterval, top: Float, bottom: Float, color: Int) {
        if (interval.isEmpty) return
        val left = xOf(interval.begin).coerceAtLeast(-1f)
        val right = xOf(interval.end).coerceAtMost(width + 1f)
        if (right < 0 || left > width) return
        paint.color = color
        canvas.drawRect(left, top, maxOf(right, left + 1), bottom, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((56 * density).toInt(), heightMeasureSpec),
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (!visibleInterval.isEmpty) msPerPx = (visibleInterval.length.toDouble() / w).coerceIn(minMsPerPx, maxMsPerPx)
        reportZoom()
        reportVisible()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!loadingInterval.isEmpty && loadingAnimator == null) startLoadingAnimation()
    }

    override fun onDetachedFromWindow() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        scrollAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        canvas.drawColor(colors[0])
        // the archive's depth, the recorded intervals over it, events, frames shown, loading
        band(canvas, archiveInterval, h * 0.55f, h * 0.85f, colors[4])
        intervals.forEach { band(canvas, it, h * 0.55f, h * 0.85f, colors[3]) }
        band(canvas, eventInterval, h * 0.85f, h * 0.92f, colors[5])
        band(canvas, imagedInterval, h * 0.92f, h, colors[2])
        if (!loadingInterval.isEmpty) {
            val alpha = (if (animationReversed) 1 - animationProgress else animationProgress) * 0.5f + 0.2f
            band(canvas, loadingInterval, h * 0.55f, h * 0.85f, (colors[2] and 0xffffff) or ((alpha * 255).toInt() shl 24))
        }
        paint.color = colors[2]
        snapshotMarks.forEach { canvas.drawLine(xOf(it), h * 0.5f, xOf(it), h * 0.55f, paint) }
        // ticks: the smallest step that leaves at least 80 dp between two labels
        val steps = longArrayOf(1_000, 5_000, 10_000, 30_000, 60_000, 300_000, 600_000, 1_800_000, 3_600_000,
            10_800_000, 21_600_000, 43_200_000, 86_400_000)
        val step = steps.firstOrNull { it / msPerPx >= 80 * density } ?: steps.last()
        val format = if (step < 60_000) secondLabels else labels
        val offset = java.util.TimeZone.getDefault().getOffset(time)
        var t = (floor((timeAt(0f) + offset).toDouble() / step) * step).toLong() - offset
        while (xOf(t) <= width) {
            val x = xOf(t)
            canvas.drawLine(x, 0f, x, h * 0.25f, paint)
            canvas.drawText(format.format(Date(t)), x + 2 * density, h * 0.45f, paint)
            t += step
        }
        // what will be exported, then the cursor: the current time
        band(canvas, exportInterval, 0f, h, (colors[6] and 0xffffff) or 0x66000000)
        paint.color = colors[1]
        canvas.drawRect(width / 2f - density, 0f, width / 2f + density, h, paint)
    }
}
