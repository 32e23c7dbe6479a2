/*
 * Drives pan, tilt, zoom and presets for one camera through the telemetry API, with the camera
 * picked by init, which must run before any move or preset call because those dereference
 * cameraEntity. Continuous zoom and pan scale a float into a speed with getSpeed and send a named
 * direction inside a relative TelemetryActionWrapper. Area zoom, point moves and presets call the
 * API directly. Features returning null are unsupported, and no session work is done.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.common.TelemetryActionWrapper
import com.pelrafen.an3.api.common.TelemetryDimension
import com.pelrafen.an3.api.common.TelemetryMoveMode
import com.pelrafen.an3.model.intellect.Entity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

class IntellectTelemetry(
    internal val telemetryApi: IntellectApi.TelemetryIntl,
    private val objectsOwner: ObjectsOwner
) : ClientApi.Telemetry {

    /**
     * Set by init and null until then; every command path except presets() uses !! on it.
     */
    internal var cameraEntity: Entity? = null
    private var speedPercent: Int = 100

    override val hasFreeMoving: Boolean
        get() = false

    override val moveModes: List<TelemetryMoveMode>
        get() = mutableListOf(TelemetryMoveMode.relative)

    override suspend fun sessionRequest() {
    }

    override fun sessionUpdating(): Flow<Unit> {
        // Never emits: the flow just suspends until its collector is cancelled.
        return flow { while (true) delay(Long.MAX_VALUE) }
    }

    override fun hasTelemetry(cameraId: String): Boolean {
        // True only when a matching camera has a non-null telemetryId; an unknown id yields false.
        return objectsOwner.objects.find { it.id == cameraId }?.telemetryId != null
    }

    override fun init(cameraId: String, speedPercent: Int) {
        // first throws NoSuchElementException when no object has this id.
        cameraEntity = objectsOwner.objects.first { it.id == cameraId }
        this.speedPercent = speedPercent
    }

    private suspend fun command(entity: Entity?, speed: Int, direction: String) {
        telemetryApi.command(entity!!.extId, entity.telemetryId, speed, direction)
    }

    //
    //  ZOOM
    //

    override fun autoSetting(dimension: TelemetryDimension): ClientApi.Telemetry.AutoSetting? {
        return null
    }

    override fun focus(): ClientApi.Telemetry.Focus? {
        return null
    }

    /**
     * Example: speedPercent 50 and value 0.3 give ceil(0.5*0.3*10)=ceil(1.5)=2; abs comes after
     * ceil, so -0.3 gives ceil(-1.5)=-1, then 1.
     */
    private fun getSpeed(value: Float) = abs(ceil(speedPercent / 100f * value * MAX_SPEED)).toInt()

    override fun zoom(): ClientApi.Telemetry.Zoom? {
        return object : ClientApi.Telemetry.Zoom {
            override suspend fun move(value: Float) {
                val speed = getSpeed(value)
                // Zero counts as ZOOM_OUT, with speed 0.
                val direction = if (value > 0) "ZOOM_IN" else "ZOOM_OUT"
                TelemetryActionWrapper(
                    TelemetryMoveMode.relative,
                    { command(cameraEntity, speed, direction) },
                    {}
                ).start()
            }
        }
    }

    override fun areaZoom(): ClientApi.Telemetry.AreaZoom? {
        return object : ClientApi.Telemetry.AreaZoom {
            override suspend fun zoomArea(x: Float, y: Float, w: Float, h: Float) {
                telemetryApi.areaZoom(
                    cameraEntity!!.extId,
                    cameraEntity!!.telemetryId,
                    1,
                    x, y, w, h
                )
            }
        }
    }

    override fun iris(): ClientApi.Telemetry.Iris? {
        return null
    }

    //
    //  MOVE
    //

    override fun panTilt(): ClientApi.Telemetry.PanTilt? {
        return object : ClientApi.Telemetry.PanTilt {
            override suspend fun movePanTilt(mode: TelemetryMoveMode, x: Float, y: Float) {
                val absX = abs(x)
                val absY = abs(y)
                // Speed follows the larger axis magnitude; for example x=0.2, y=-0.6 gives
                // getSpeed(0.6).
                val speed = getSpeed(max(absX, absY))
                // The dominant axis picks the direction; when |x| equals |y| no branch wins and
                // the direction is empty.
                val direction = when {
                    x > 0f && x > absY -> "RIGHT"
                    x < 0f && -x > absY -> "LEFT"
                    y > 0f && y > absX -> "UP"
                    y < x && -y > absX -> "DOWN"
                    else -> ""
                }
                TelemetryActionWrapper(
                    TelemetryMoveMode.relative,
                    { command(cameraEntity, speed, direction) },
                    {}
                ).start()
            }
        }
    }

    override fun moveToPoint(): ClientApi.Telemetry.MoveToPoint? {
        return object : ClientApi.Telemetry.MoveToPoint {
            override suspend fun moveToPoint(x: Float, y: Float) {
                telemetryApi.moveToPoint(
                    cameraEntity!!.extId,
                    cameraEntity!!.telemetryId,
                    1,
                    x, y
                )
            }
        }
    }

    //
    //  ПРОГРАММИРОВАНИЕ
    //

    override fun presetManagement(): ClientApi.Telemetry.PresetManagement? {
        return null
    }

    override suspend fun presets(): Map<Int, String> {
        // associate keeps the last name for a repeated id; with no camera chosen the map is empty.
        return cameraEntity?.presets?.associate {
            it.id.toInt() to it.name
        } ?: emptyMap()
    }

    override suspend fun presetGo(presetId: Int) {
        telemetryApi.presetGo(
            cameraEntity!!.extId,
            cameraEntity!!.telemetryId,
            speedPercent,
            presetId
        )
    }

    /**
     * Supplies the entity list on each lookup, so hasTelemetry and init see its current contents.
     */
    interface ObjectsOwner {
        val objects: List<Entity>
    }

    companion object {
        private const val MAX_SPEED = 10
    }
}
