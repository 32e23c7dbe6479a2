/*
 * Adapts the AxxonNext telemetry API to ClientApi.Telemetry for one PTZ camera at a time. init
 * picks that camera's PTZ config from the map given at construction and stores it with its id and
 * the speed. sessionRequest then obtains a session id, and sessionUpdating yields a flow that
 * sends keep-alives for it. Each capability accessor returns an object that forwards to
 * telemetryApi using the ptzId and sessionId current at call time, or null when the stored config
 * lacks the feature. Focus, iris, zoom and pan/tilt moves go through TelemetryActionWrapper with a
 * start action that carries the value and a finish action that sends zero.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.common.TelemetryActionWrapper
import com.pelrafen.an3.api.common.TelemetryDimension
import com.pelrafen.an3.api.common.TelemetryMoveMode
import com.pelrafen.an3.api.util.Constants
import com.pelrafen.an3.api.util.tickerFlow
import com.pelrafen.an3.model.axxonnext.CameraList
import java.util.logging.Logger
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * ptzConfigs is keyed by camera id. hasTelemetry only checks for a key in it, and init only picks
 * from it, so cameras missing from the map cannot be initialised.
 */
class AxxonNextTelemetry(
    private val telemetryApi: AxxonNextApi.TelemetryNext,
    private val ptzConfigs: Map<String, CameraList.Ptz>,
) : ClientApi.Telemetry {
    companion object {
        internal val logger = Logger.getLogger(AxxonNextTelemetry::class.java.name)

        /**
         * Проверка поддержки движения
         */
        private fun CameraList.PtzFeature.supportsAnyMove() =
            isRelative || isAbsolute || isContinous
    }

    /**
     * Fixed at 1 and passed as the second argument to sessionAcquire in sessionRequest.
     */
    private val sessionType: Int = 1

    // ptz
    internal val api get() = telemetryApi

    /**
     * Stays empty until init runs, and also stays empty if the chosen config has a null id. Every
     * command sends whatever value it holds.
     */
    internal var ptzId = ""

    // сессия в рамках которой действуют PTZ команды
    internal var sessionId = -1

    private val job: CompletableJob = Job()

    /**
     * Starts as a default config, so accessors called before init test that default's flags. init
     * replaces it, and objects already returned read the new value because they refer to this
     * property.
     */
    private var ptz = CameraList.Ptz()
    /**
     * Scales only pan/tilt speeds. The default of 100 leaves x and y unchanged.
     */
    internal var speedPercent = 100f

    override val hasFreeMoving = true

    /**
     * Returns null unless the config's areaZoom flag is set. The rectangle goes to the server
     * unchanged.
     */
    override fun areaZoom(): ClientApi.Telemetry.AreaZoom? {
        return object : ClientApi.Telemetry.AreaZoom {
            override suspend fun zoomArea(x: Float, y: Float, w: Float, h: Float) {
                telemetryApi.areaZoom(
                    telemetryId = ptzId,
                    sessionId = sessionId,
                    x = x,
                    y = y,
                    w = w,
                    h = h,
                )
            }
        }.takeIf { ptz.areaZoom }
    }

    /**
     * The availability check uses this outer dimension and accepts only focus or iris with auto
     * support. The call sends the name of the dimension passed to auto, which is a separate
     * argument.
     */
    override fun autoSetting(dimension: TelemetryDimension): ClientApi.Telemetry.AutoSetting? {
        return object : ClientApi.Telemetry.AutoSetting {
            override suspend fun auto(dimension: TelemetryDimension) {
                telemetryApi.auto(
                    telemetryId = ptzId,
                    sessionId = sessionId,
                    degree = dimension.name
                )
            }
        }.takeIf {
            (dimension == TelemetryDimension.focus && ptz.focus.isAuto)
                    || (dimension == TelemetryDimension.iris && ptz.iris.isAuto)
        }
    }

    override fun focus(): ClientApi.Telemetry.Focus? {
        return object : ClientApi.Telemetry.Focus {
            override suspend fun move(value: Float) {
                with(ptz.focus) {
                    // Picks the first supported mode in the order continuous, relative, absolute.
                    // The relative fallback applies only if the flags are all false when move
                    // runs, because takeIf below returns the object only when a flag was set.
                    val mode = if (isContinous) {
                        TelemetryMoveMode.continuous
                    } else if (isRelative) {
                        TelemetryMoveMode.relative
                    } else if (isAbsolute) {
                        TelemetryMoveMode.absolute
                    } else {
                        TelemetryMoveMode.relative
                    }
                    // Keeps two decimal places. For example, 0.456 becomes 45.6, rounds to 46, and
                    // ends as 0.46.
                    val percent = (value * 100).roundToInt() / 100f

                    // The finish action resends the same mode with value 0. What start() does with
                    // the two actions in each mode is decided inside TelemetryActionWrapper.
                    TelemetryActionWrapper(
                        mode = mode,
                        actionStart = {
                            telemetryApi.moveDOF(
                                telemetryId = ptzId,
                                session_id = sessionId,
                                mode = mode.name,
                                action = TelemetryDimension.focus.name,
                                value = percent
                            )
                        },
                        actionFinish = {
                            telemetryApi.moveDOF(
                                telemetryId = ptzId,
                                session_id = sessionId,
                                mode = mode.name,
                                action = TelemetryDimension.focus.name,
                                value = 0f
                            )
                        }
                    ).also { it.start() }
                }
            }
        }.takeIf { ptz.focus.supportsAnyMove() }
    }

    /**
     * Recomputed on each read from the current config. The result is empty if move is null or no
     * move flag is set, and otherwise lists modes in the order continuous, relative, absolute.
     */
    override val moveModes: List<TelemetryMoveMode> get() {
        val modes = mutableListOf<TelemetryMoveMode>()

        if (ptz.move?.isContinous == true) modes.add(TelemetryMoveMode.continuous)
        if (ptz.move?.isRelative == true) modes.add(TelemetryMoveMode.relative)
        if (ptz.move?.isAbsolute == true) modes.add(TelemetryMoveMode.absolute)

        return modes
    }

    override fun hasTelemetry(cameraId: String): Boolean {
        return ptzConfigs.containsKey(cameraId)
    }

    /**
     * Must run before sessionRequest and the commands, since they all read ptzId. An unknown
     * camera id throws before any state changes, so the previous camera stays selected.
     */
    override fun init(cameraId: String, speedPercent: Int) {
        if (!hasTelemetry(cameraId)) {
            throw Exception("camera has no telemetry")
        }

        this.speedPercent = speedPercent.toFloat()
        // The key was checked just above and the map's values are non-null, so the assertion
        // cannot fail here.
        ptz = ptzConfigs.get(key = cameraId)!!
        ptzId = ptz.id ?: ""
    }

    /**
     * Works like focus, but reads the iris flags and sends the iris action name.
     */
    override fun iris(): ClientApi.Telemetry.Iris? {
        return object : ClientApi.Telemetry.Iris {
            override suspend fun move(value: Float) {
                with(ptz.iris) {
                    val mode = if (isContinous) {
                        TelemetryMoveMode.continuous
                    } else if (isRelative) {
                        TelemetryMoveMode.relative
                    } else if (isAbsolute) {
                        TelemetryMoveMode.absolute
                    } else {
                        TelemetryMoveMode.relative
                    }
                    val percent = (value * 100).roundToInt() / 100f

                    TelemetryActionWrapper(
                        mode = mode,
                        actionStart = {
                            telemetryApi.moveDOF(
                                telemetryId = ptzId,
                                session_id = sessionId,
                                mode = mode.name,
                                action = TelemetryDimension.iris.name,
                                value = percent
                            )
                        },
                        actionFinish = {
                            telemetryApi.moveDOF(
                                telemetryId = ptzId,
                                session_id = sessionId,
                                mode = mode.name,
                                action = TelemetryDimension.iris.name,
                                value = 0f
                            )
                        }
                    ).also { it.start() }
                }
            }
        }.takeIf { ptz.iris.supportsAnyMove() }
    }

    /**
     * Returns null unless pointMove is set. The coordinates go through unchanged.
     */
    override fun moveToPoint(): ClientApi.Telemetry.MoveToPoint? {
        return object : ClientApi.Telemetry.MoveToPoint {
            override suspend fun moveToPoint(x: Float, y: Float) {
                telemetryApi.moveToPoint(
                    telemetryId = ptzId,
                    sessionId = sessionId,
                    x = x,
                    y = y,
                )
            }
        }.takeIf { ptz.pointMove }
    }

    override fun panTilt(): ClientApi.Telemetry.PanTilt? {
        return object : ClientApi.Telemetry.PanTilt {
            override suspend fun movePanTilt(mode: TelemetryMoveMode, x: Float, y: Float) {
                // Scales by speedPercent. For example, with speedPercent 50 and x 0.8, pan is 50 *
                // 0.8 / 100 = 0.4.
                val xSpeed = speedPercent * x / 100
                val ySpeed = speedPercent * y / 100

                // Unlike focus, iris and zoom, the caller chooses the mode here, and it is not
                // checked against moveModes.
                TelemetryActionWrapper(
                    mode = mode,
                    actionStart = {
                        telemetryApi.movePanTilt(
                            telemetryId = ptzId,
                            sessionId = sessionId,
                            mode = mode.name,
                            pan = xSpeed,
                            tilt = ySpeed
                        )
                    },
                    actionFinish = {
                        telemetryApi.movePanTilt(
                            telemetryId = ptzId,
                            sessionId = sessionId,
                            mode = mode.name,
                            pan = 0f,
                            tilt = 0f
                        )
                    }
                ).also { it.start() }
            }
        }.takeIf { ptz.move.supportsAnyMove() }
    }

    /**
     * No capability check is made. It uses the current sessionId, which is -1 until sessionRequest
     * succeeds.
     */
    override suspend fun presetGo(presetId: Int) {
        telemetryApi.presetGo(
            telemetryId = ptzId,
            session_id = sessionId,
            presetId = presetId
        )
    }

    /**
     * Always returns an object, unlike the other accessors, so preset support is never reported as
     * absent.
     */
    override fun presetManagement(): ClientApi.Telemetry.PresetManagement {
        return object : ClientApi.Telemetry.PresetManagement {
            override suspend fun presetRemove(presetId: Int) {
                telemetryApi.presetRemove(
                    telemetryId = ptzId,
                    session_id = sessionId,
                    presetId = presetId,
                )
            }

            override suspend fun presetSet(presetId: Int, label: String) {
                telemetryApi.presetSet(
                    telemetryId = ptzId,
                    session_id = sessionId,
                    presetId = presetId,
                    label = label,
                )
            }
        }
    }

    /**
     * Only the ptz id is sent, so this works without a session.
     */
    override suspend fun presets(): Map<Int, String?> {
        return telemetryApi.presetInfo(telemetryId = ptzId)
    }

    /**
     * Overwrites sessionId with the value returned by the server. It must follow init so that
     * sessionAcquire receives the right ptzId.
     */
    override suspend fun sessionRequest() {
        sessionId = telemetryApi.sessionAcquire(ptzId, sessionType).sessionId
    }

    /**
     * The keep-alive timeout in seconds is passed as both tickerFlow arguments. Keep-alives are
     * sent only while the returned flow is collected, each one using the sessionId current at that
     * moment.
     */
    override fun sessionUpdating(): Flow<Unit> {
        return tickerFlow(
            Constants.Timeouts.telemetrySessionKeepAlive.toDuration(DurationUnit.SECONDS),
            Constants.Timeouts.telemetrySessionKeepAlive.toDuration(DurationUnit.SECONDS),
        )
            .onEach {
                telemetryApi.sessionKeepalive(
                    telemetryId = ptzId,
                    sessionId = sessionId
                )
            }
    }

    /**
     * Works like focus, but reads the zoom flags and sends the zoom action name.
     */
    override fun zoom(): ClientApi.Telemetry.Zoom? {
        return object : ClientApi.Telemetry.Zoom {
            override suspend fun move(value: Float) {
                with(ptz.zoom) {
                    val mode = if (isContinous) {
                        TelemetryMoveMode.continuous
                    } else if (isRelative) {
                        TelemetryMoveMode.relative
                    } else if (isAbsolute) {
                        TelemetryMoveMode.absolute
                    } else {
                        TelemetryMoveMode.relative
                    }
                    val percent = (value * 100).roundToInt() / 100f

                    TelemetryActionWrapper(
                        mode = mode,
                        actionStart = {
                            telemetryApi.moveDOF(
                                telemetryId = ptzId,
                                session_id = sessionId,
                                mode = mode.name,
                                action = TelemetryDimension.zoom.name,
                                value = percent
                            )
                        },
                        actionFinish = {
                            telemetryApi.moveDOF(
                                telemetryId = ptzId,
                                session_id = sessionId,
                                mode = mode.name,
                                action = TelemetryDimension.zoom.name,
                                value = 0f
                            )
                        }
                    ).also { it.start() }
                }
            }
        }.takeIf { ptz.zoom.supportsAnyMove() }
    }
}
