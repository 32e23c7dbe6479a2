/*
 * Draws the Google Maps marker bitmaps for clustered items: groups of two or more become a ring
 * chart of camera online states with a count in the middle, single cameras become a tinted camera
 * badge, and other points become a state-coloured icon with a name label. Camera and point states
 * are held in two maps keyed by item id, filled through the setters and read again on every
 * render. The cluster manager's rendering callbacks turn these states into marker icons, and
 * updateItem lets a caller redraw one item after changing its state. The paints and drawables are
 * shared fields that each render changes before drawing, so renders must not overlap.
 */
package com.pelrafen.an4.ui.utils.map_utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.pelrafen.an3.model.axxonnext.OnlineState
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Colorify
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import timber.log.Timber
import kotlin.math.max

/**
 * Works as a DefaultClusterRenderer over BaseClusterItem and is also declared as a camera-move
 * listener for the map passed in.
 */
class IconRenderer(context: Context, val map: GoogleMap, clusterManager: ClusterManager<BaseClusterItem>)
    : DefaultClusterRenderer<BaseClusterItem>(context, map, clusterManager), GoogleMap.OnCameraMoveListener {

    private val context: Context
    /**
     * Id of an item whose info window should open the next time its marker is rendered;
     * onClusterItemRendered resets it after one use.
     */
    var targetId: String = ""

    /**
     * Sizes, margins and font sizes come from dimension resources in pixels and set all bitmap
     * geometry below.
     */
    private val sizeMs: Int
    private val sizeS: Int

    private val fontSizeMap: Float
    private val itemFontSizeMap: Float

    private val marginT: Int
    private val marginS: Int
    private val marginM: Int

    private val colorGrey: Int
    private val colorGreen: Int
    private val colorGrey600: Int
    private val colorRed: Int
    private val colorWhite: Int
    private val colorBlack: Int
    private val colorGrey800: Int

// just paint
    private val fillPaint: Paint = Paint()
    private val arcPaint: Paint = Paint()
    private val whitePaint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    /**
     * A var because it is replaced in init with a copy of textPaint that has the smaller item font
     * size.
     */
    private var labelPaint: Paint = Paint() // copy of textPaint with itemFontSizeMap
    private val stateRingPaint: Paint = Paint()

// drawables
    private val cameraDrawable: Drawable
    private val cameraSectorOutDrawable: Drawable

    /**
     * Last known online state per camera item id. Entries are only added or overwritten, never
     * removed.
     */
    private val cameraStates = HashMap<String, OnlineState>()
    /**
     * Free-form state text per point id, matched by substring in renderItemIcon.
     */
    private val pointStates = HashMap<String, String>()

    /**
     * Reads every resource once so that each render only draws.
     */
    init {
        this.context = context
        sizeMs = (context.resources.getDimension(R.dimen.size_ms)).toInt()
        sizeS = (context.resources.getDimension(R.dimen.size_s)).toInt()
        context.resources.getDimension(R.dimen.size_s)
        fontSizeMap = (context.resources.getDimension(R.dimen.text_size_map_cluster))
        itemFontSizeMap = (context.resources.getDimension(R.dimen.text_size_map_item))

        marginT = (context.resources.getDimension(R.dimen.margin_t)).toInt()
        marginS = (context.resources.getDimension(R.dimen.margin_s)).toInt()
        marginM = (context.resources.getDimension(R.dimen.margin_m)).toInt()
        context.resources.getDimension(R.dimen.margin_l)

        colorGrey = context.resources.getColor(R.color.grey_100)
        colorGreen = context.resources.getColor(R.color.green_A700)
        colorGrey600 = context.resources.getColor(R.color.grey_600)
        colorRed = context.resources.getColor(R.color.red_A700)
        colorWhite = context.resources.getColor(android.R.color.white)
        colorBlack = context.resources.getColor(android.R.color.black)
        colorGrey800 = context.resources.getColor(R.color.grey_800)

        fillPaint.isAntiAlias = true
        arcPaint.isAntiAlias = true
        whitePaint.isAntiAlias = true
        strokePaint.isAntiAlias = true
        textPaint.isAntiAlias = true
        stateRingPaint.isAntiAlias = true

        fillPaint.color = colorGrey
        whitePaint.color = colorWhite
        strokePaint.color = 8192
        stateRingPaint.color = colorGrey800

        // Sets the outline thickness: the stroke oval sits under the fill oval, which is inset by
        // the same marginT, so a ring about marginT wide shows around the fill.
        strokePaint.strokeWidth = marginT.toFloat()

        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = colorBlack
        textPaint.isFakeBoldText = true
        textPaint.textSize = fontSizeMap
        textPaint.strokeWidth = 1F
        labelPaint = Paint(textPaint).apply { textSize = itemFontSizeMap }

        cameraDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_round_videocam_24px, context.theme)
            ?.let { DrawableCompat.wrap(it) }!!
        DrawableCompat.wrap(ResourcesCompat.getDrawable(context.resources, R.drawable.map_camera_view_sector, context.theme)!!)
        cameraSectorOutDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.map_camera_view_sector_out, context.theme)
            ?.let { DrawableCompat.wrap(it) }!!
        map.maxZoomLevel
    }

    /**
     * Any group of two or more items is drawn as a cluster; a single item always gets its own
     * icon.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<BaseClusterItem>): Boolean {
        return cluster.size >= 2
    }

    /**
     * Builds a sizeMs square bitmap: an outer oval, a grey disc, green and red pie slices sized by
     * camera state counts, a white centre disc, and the item count as text.
     */
    private fun renderClusterBitmap(cluster: Cluster<BaseClusterItem>): Bitmap {

        val bg = RectF(0F, 0F, sizeMs.toFloat(), sizeMs.toFloat())
        val fg = RectF(marginT.toFloat(), marginT.toFloat(), (sizeMs - marginT).toFloat(), (sizeMs - marginT).toFloat())
        // Centred square of side sizeS. For example, with sizeMs 48 and sizeS 24 it spans 12 to
        // 36.
        val center = RectF(
            ((sizeMs - sizeS) / 2).toFloat(),
            ((sizeMs - sizeS) / 2).toFloat(),
            ((sizeMs + sizeS) / 2).toFloat(),
            ((sizeMs + sizeS) / 2).toFloat()
        )

        val bitmap = Bitmap.createBitmap(sizeMs, sizeMs, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawOval(bg, strokePaint) // stroke
        canvas.drawOval(fg, fillPaint) // fill

        // The divisor is the full cluster size, so points and cameras without a known state count
        // toward the total but get no slice, and the grey fill shows through for them.
        val count = cluster.size.toFloat()
        val items = cluster.items
        // Only items that have an entry in cameraStates give a state, so `states` can be shorter
        // than the cluster.
        val cameraClusterItems: List<BaseClusterItem> =
            items.filter { cameraStates.containsKey(it.id) }
        val states: List<OnlineState?> =
            cameraClusterItems.map { cameraStates[it.id] }.toList()

        val greenCount: Int = states.count { it == OnlineState.Online }

        val greenCountF = greenCount.toFloat()
        // The green slice starts at -90 degrees, the top of the circle, and sweeps clockwise by
        // the online share. For example, 2 online out of 4 sweeps 180 degrees, from -90 to 90.
        if (greenCountF > 0F) {
            arcPaint.color = colorGreen
            canvas.drawArc(
                fg,
                -90F,
                360F * greenCountF / count,
                true,
                arcPaint
            )
        }

        val redCount: Int = states.count { it == OnlineState.Lost }
        val redCountF = redCount.toFloat()
        if (redCountF > 0F) {
            arcPaint.color = colorRed
            // The red slice is placed so it ends at 270, the top again. With 4 items and 1 lost,
            // startAngle is 3*360/4-90 = 180 and the sweep is 270-180 = 90, which equals 360*1/4.
            val startAngle = (count - redCountF) * 360F / count - 90
            canvas.drawArc(fg, startAngle, 270 - startAngle, true, arcPaint)
        }

        // Drawn after the slices so they show only as an outer ring and the count stays readable.
        canvas.drawOval(center, whitePaint) // white center

        // The baseline is moved down by a third of the font size so the digits sit close to the
        // vertical centre.
        canvas.drawText("${cluster.size}",
            fg.centerX(),
            fg.centerY() + fontSizeMap * 0.33f,
            textPaint
        ) // center text

        return bitmap
    }

    /**
     * Chooses the drawing by the item's subtype and returns it as a marker descriptor; any other
     * subtype gets a 1x1 bitmap.
     */
    private fun renderItemIcon(item: BaseClusterItem): BitmapDescriptor {

        val mapDrawable: Drawable?
        val iconResId: Int
        val bitmap: Bitmap?
        when (item) {
            is CameraClusterItem -> {

                // The bitmap is twice sizeS on each side, which leaves room around the state ring
                // for the rotated view sector.
                bitmap = Bitmap.createBitmap(sizeS * 2, sizeS * 2, Bitmap.Config.ARGB_8888)

                val canvas = Canvas(bitmap)

                // The colour follows the camera's OnlineState; a camera with no entry gets
                // grey800, the same as an unmatched state.
                val color: Int =
                    if (cameraStates.containsKey(item.id) && cameraStates[item.id] == OnlineState.Lost) {
                        colorRed
                    } else if (cameraStates.containsKey(item.id) && cameraStates[item.id] == OnlineState.Offline) {
                        colorGrey600
                    } else if (cameraStates.containsKey(item.id) && cameraStates[item.id] == OnlineState.Online) {
                        colorGreen
                    } else {
                        colorGrey800
                    }

                // The shared paints and drawables are tinted on every call, because the previous
                // render left them in the last camera's colour.
                arcPaint.color = color
                stateRingPaint.color = color

                DrawableCompat.setTint(cameraSectorOutDrawable, color)
                DrawableCompat.setTint(cameraDrawable, color)

                val bg = RectF(0F, 0F, sizeS * 2F, sizeS * 2F)
                val stateRing = RectF(bg)
                // Insetting by sizeS/2 on each side leaves a ring of diameter sizeS centred in the
                // bitmap; fg and perspectiveShape then step in by marginT each.
                stateRing.inset(sizeS * 0.5f, sizeS * 0.5f)
                val fg = RectF(stateRing)
                fg.inset(marginT.toFloat(), marginT.toFloat())
                val perspectiveShape = RectF(fg)
                perspectiveShape.inset(marginT.toFloat(), marginT.toFloat())

                // A non-zero angle draws the view sector over the whole bitmap, rotated about the
                // bitmap centre (sizeS, sizeS). The canvas is then turned back so the ring and
                // camera glyph stay upright.
                if (item.angle != 0.0) {
                    val degrees = item.angle.toFloat()
                    canvas.rotate(degrees, sizeS.toFloat(), sizeS.toFloat())
                    cameraSectorOutDrawable.bounds = Rect().also { bg.roundOut(it) }
                    cameraSectorOutDrawable.draw(canvas)
                    canvas.rotate(-degrees, sizeS.toFloat(), sizeS.toFloat())
                }
                // Drawn after the sector, so the ring and disc cover its middle.
                canvas.drawOval(stateRing, stateRingPaint)
                canvas.drawOval(fg, fillPaint)

                cameraDrawable.bounds = Rect().also { perspectiveShape.roundOut(it) }
                cameraDrawable.draw(canvas)
            }

            is PointClusterItem -> {


                // A point with no recorded state is matched as empty text, so it falls through to
                // the green colour and the default icon of its prefix.
                val st = pointStates[item.id] ?: ""

                // The order of these tests matters because the words overlap: "alarmed" contains
                // "armed" and is checked first, and "disarmed" is excluded from the orange case by
                // an explicit test.
                val mapDefaultLabelColorRes = if (
                    st.contains("alarmed")
                    || st.contains("cracked")
                    || st.contains("failed")
                ) R.color.map_item_red
                else if (st.contains("armed") && !st.contains("disarmed"))
                    R.color.map_item_orange
                else if (st.contains("fire"))
                    R.color.map_item_yellow
                else if (st.contains("disabled")
                    || st.contains("disconnected")
                )
                    R.color.map_item_grey
                else
                    R.color.map_item_green

                val stateColor: Int = context.getResources()
                    .getColor(mapDefaultLabelColorRes)

                val state = pointStates[item.id] ?: ""

                // The icon family is picked by id prefix and then the state text. Within each
                // `when`, the first matching substring wins, so "disconnected" is tested before
                // "connected". In the GRELE branch any state containing "on" that is not
                // "disabled" or "disconnected", including "connected", picks the on icon.
                iconResId =
                    if (item.id.startsWith("CAM")) {
                        Timber.i("draw camera ${item.id} state: $state")
                        when {
                            state.contains("recording") -> R.drawable.web2_cam_rec
                            state.contains("disconnected") -> R.drawable.web2_cam_disabled
                            state.contains("connected") -> R.drawable.web2_cam_connected
                            state.contains("disabled") -> R.drawable.web2_cam_disabled
                            else -> R.drawable.web2_cam
                        }
                    } else if (item.id.startsWith("MACRO")) {
                        when {
                            state.contains("disabled") -> R.drawable.web2_macro_disabled
                            else -> R.drawable.web2_macro_normal
                        }
                    } else if (item.id.startsWith("GRAY")) {
                        when {
                            state.contains("disconnected") -> R.drawable.web2_gray_disconnected
                            state.contains("connected") -> R.drawable.web2_gray_connected
                            state.contains("disabled") -> R.drawable.web2_gray_disabled
                            state.contains("confirmed") -> R.drawable.web2_gray_confirmed
                            else -> R.drawable.web2_gray
                        }
                    } else if (item.id.startsWith("GRELE")) {
                        when {
                            state.contains("disabled") -> R.drawable.web2_grele_disabled
                            state.contains("disconnected") -> R.drawable.web2_grele_disconnected
                            state.contains("on") -> R.drawable.web2_grele_on
                            else -> R.drawable.web2_grele
                        }
                    } else if (item.id.startsWith("ORION_PRO")) {
                        // Removes the first "ORION_PRO_" so the device-type prefixes below can be
                        // matched from the start of the rest.
                        val orionPoint = item.id.replaceFirst("ORION_PRO_", "")
                        when {
                            orionPoint.startsWith("ZONE_S2000_KDL")
                                    || orionPoint.startsWith("ZONE_SIGNAL_20")
                                    || orionPoint.startsWith("ZONE_UO_4S")-> {
                                // "alarmed" and "disarmed" are tested before "armed", since both
                                // contain it.
                                when {
                                    state.contains("alarmed") -> R.drawable.web2_orion_pro_zone_alarmed
                                    state.contains("disarmed") -> R.drawable.web2_orion_pro_zone_disarmed
                                    state.contains("armed") -> R.drawable.web2_orion_pro_zone_armed
                                    state.contains("disabled") -> R.drawable.web2_orion_pro_zone_disabled
                                    state.contains("failed") -> R.drawable.web2_orion_pro_zone_failed
                                    state.contains("fire") -> R.drawable.web2_orion_pro_zone_fire
                                    state.contains("unknown") -> R.drawable.web2_orion_pro_zone_unknown
                                    else -> R.drawable.web2_orion_pro_zone
                                }
                            }
                            orionPoint.startsWith("RELAY_S2000_SP1")
                                    || orionPoint.startsWith("RELAY_SIGNAL_20")
                                    || orionPoint.startsWith("RELAY_UO_4S")
                            -> {
                                when {
                                    state.contains("disabled") -> R.drawable.web2_orion_pro_relay_disabled
                                    state.contains("failed") -> R.drawable.web2_orion_pro_relay_failed
                                    state.contains("normal") -> R.drawable.web2_orion_pro_relay_normal
                                    else -> R.drawable.web2_orion_pro_relay
                                }
                            }
                            // These device types get one fixed icon whatever their state.
                            orionPoint.startsWith("PART") -> {
                                R.drawable.web2_orion_pro_part_disarmed
                            }
                            orionPoint.startsWith("PULT") -> {
                                R.drawable.web2_orion_pro_pult_unknown
                            }
                            orionPoint.startsWith("READER") -> {
                                R.drawable.web2_orion_pro_reader_s2000_kdl_unknown
                            }
                            else -> {
                                R.drawable.web2_orion_pro_unknown
                            }
                        }
                    } else {
                        R.drawable.web2_obj
                    }

                // The drawable is only used with safe calls, so a null result leaves just the
                // coloured circles and label.
                mapDrawable =
                    ContextCompat.getDrawable(context, iconResId)

                val textWidth = labelPaint.measureText(item.name)
                val textHeight = itemFontSizeMap
                // The width fits the larger of the label and the icon circle, plus marginM. For
                // example, a 100px label with sizeMs 48 and marginM 16 gives 116.
                val bgWidth = max(textWidth, sizeMs.toFloat()) + marginM
                // The height stacks the icon circle, the text line and two marginS gaps.
                val bgHeight = textHeight + sizeMs + 2*marginS

                bitmap = Bitmap.createBitmap(bgWidth.toInt(), bgHeight.toInt(), Bitmap.Config.ARGB_8888)

                val canvas = Canvas(bitmap)

                val shapePaint = Paint()
                // The outer circle uses stateColor passed through Colorify.setA with 0.67, and a
                // stateColor circle smaller by marginS is drawn over it, so a ring shows around
                // the icon.
                shapePaint.color = Colorify.setA(stateColor, .67f)
                canvas.drawCircle(bgWidth/2, sizeMs/2f, sizeMs/2f, shapePaint)
                shapePaint.color = stateColor
                canvas.drawCircle(bgWidth/2, sizeMs/2f, sizeMs/2f - marginS, shapePaint)
                val icRect = Rect(0,  0, sizeMs, sizeMs)
                // Moves the icon square to the horizontal centre, then insets it by marginS to fit
                // inside the inner circle.
                icRect.offset(((bgWidth - sizeMs)/2).toInt(), 0)
                icRect.inset(marginS, marginS)
                mapDrawable?.bounds = icRect
                mapDrawable?.draw(canvas)

                shapePaint.color = Colorify.setA(stateColor, .67f)
                // The label background runs from marginS above the text line to the bottom edge,
                // with corners of radius sizeS. The text baseline sits marginS above the bottom.
                canvas.drawRoundRect(RectF(0f, bgHeight - textHeight - marginS, bgWidth, bgHeight), sizeS.toFloat(), sizeS.toFloat(), shapePaint)
                canvas.drawText(item.name, bgWidth/2, bgHeight - marginS, labelPaint)

            }
            else -> {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
        }
        // Every branch assigns `bitmap`, so the descriptor is never built from a missing image.
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<BaseClusterItem>, markerOptions: MarkerOptions) {
        // Sets the icon of a new cluster marker before it is added to the map.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(renderClusterBitmap(cluster)))
    }

    override fun onBeforeClusterItemRendered(item: BaseClusterItem, markerOptions: MarkerOptions) {
        val iconDescriptor = renderItemIcon(item)
        markerOptions.title(item.title)
        // Centres the icon on the item's position instead of using the default bottom-centre
        // anchor.
        markerOptions.anchor(.5f, .5f)
        markerOptions.icon(iconDescriptor)
    }

    override fun onClusterItemRendered(clusterItem: BaseClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        // Opens the info window of the requested item once it has a marker, then clears targetId
        // so later re-renders of that item do not open it again.
        if (clusterItem?.id == targetId) {
            marker?.showInfoWindow()
            targetId = ""
        }
    }

    override fun onClusterUpdated(cluster: Cluster<BaseClusterItem>, marker: Marker) {
        super.onClusterUpdated(cluster, marker)
        // Redraws the cluster icon when an existing cluster marker is reused, because its count
        // and states may have changed.
        val clusterBitmap = renderClusterBitmap(cluster)
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(clusterBitmap))
    }

    /**
     * Redraws one item's icon from the current state maps. When getMarker gives no marker, nothing
     * happens here, and the new state is used the next time the item is rendered.
     */
    fun updateItem(clusterItem: BaseClusterItem) {
        val marker = getMarker(clusterItem)
        val iconDescriptor = renderItemIcon(clusterItem)
        marker?.setIcon(iconDescriptor)
    }

    override fun onCameraMove() {
        val zoom = map.cameraPosition.zoom
    }

    /**
     * Merges into the existing map: ids missing from the argument keep their old state. Markers
     * already on the map change only when they are rendered again or passed to updateItem.
     */
    fun setCameraStates(cameraStates: Map<String, OnlineState>) {
        this.cameraStates.putAll(cameraStates)
    }

    /**
     * Replaces the state text for one point; pair it with updateItem to redraw that marker now.
     */
    fun setPointState(id: String, state: String) {
        this.pointStates[id] = state
    }

    /**
     * Merges like setCameraStates; ids not in the argument keep their earlier state text.
     */
    fun setPointStates(pointStates: Map<String, String>) {
        this.pointStates.putAll(pointStates)
    }
}
