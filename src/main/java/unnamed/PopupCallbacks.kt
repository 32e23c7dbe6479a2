/*
 * Implements several unrelated callback interfaces in one class, with most members returning fixed
 * defaults or forwarding to a single platform or library call. The kind value is read only by
 * toString. Popup work goes to the View and WindowManager, and log lines go to standard output
 * with a prefix. The camera methods report no exposure compensation, no qualities and no dynamic
 * ranges, while three profile and quality lookups hand this object to VideoProfilesResolver.
 */
package unnamed

import android.app.Application
import android.graphics.Rect
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.video.Quality
import androidx.camera.video.VideoCapabilities
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy
import androidx.compose.ui.window.PopupLayoutHelper
import androidx.recyclerview.widget.StableIdStorage.StableIdLookup

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.zas
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbs

import io.ktor.client.plugins.logging.Logger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks

class PopupCallbacks(
    private val kind: Int
) : PopupLayoutHelper, ExposureState, Logger, StableIdLookup, SharingStarted, TypeCheckingProcedureCallbacks,
    VideoCapabilities, zas, zzbs {

    override fun getWindowVisibleDisplayFrame(
        view: View,
        outRect: Rect
    ) {
        return view.getWindowVisibleDisplayFrame(outRect)
    }

    /**
     * The body is empty, so no gesture exclusion areas are set.
     */
    override fun setGestureExclusionRects(
        view: View,
        width: Int,
        height: Int
    ) {
    }

    /**
     * Returns -1 for every id passed in.
     */
    override fun localToGlobal(localId: Long): Long = -1L

    override fun updateViewLayout(
        windowManager: WindowManager,
        popupView: View,
        params: ViewGroup.LayoutParams
    ) {
        windowManager.updateViewLayout(popupView, params)
    }

    /**
     * A 0..0 range, together with unsupported compensation and a zero step, describes a camera
     * with no exposure compensation.
     */
    override fun getExposureCompensationRange(): Range<Int> = Range.create(0, 0)

    override fun isExposureCompensationSupported(): Boolean = false

    override fun getExposureCompensationStep(): Rational = Rational.ZERO

    override fun getExposureCompensationIndex(): Int = 0

    override fun log(
        message: String
    ) {
        // Example: log("GET /a") prints HttpClient: GET /a.
        val msg = "HttpClient: $message"

        println(msg)
    }

    /**
     * Kind 9 gives NULL_VALUE and kind 5 gives SharingStarted.Lazily; any other kind falls back to
     * the default class-and-hash text.
     */
    override fun toString(): String = when (kind) {
        9 -> "NULL_VALUE"
        5 -> "SharingStarted.Lazily"
        else -> super.toString()
    }

    override fun assertEqualTypeConstructors(
        first: TypeConstructor,
        second: TypeConstructor
    ): Boolean {

        // Returns the equals result, so a mismatch comes back as false.
        return first == second
    }

    override fun isQualitySupported(
        quality: Quality,
        dynamicRange: DynamicRange
    ): Boolean {

        return false
    }

    override fun findHighestSupportedEncoderProfilesFor(
        size: Size,
        dynamicRange: DynamicRange
    ): VideoValidatedEncoderProfilesProxy? {

        // Delegates with this object as the capabilities to search; the two lookups below do the
        // same.
        return VideoProfilesResolver.findHighestSupportedEncoderProfilesFor(this, size, dynamicRange)
    }

    override fun getSupportedQualities(
        dynamicRange: DynamicRange
    ): List<Quality?> {

        // Builds a new empty list on each call, so a caller adding to it does not affect later
        // calls.
        return arrayListOf()
    }

    override fun findHighestSupportedQualityFor(
        size: Size,
        dynamicRange: DynamicRange
    ): Quality? {

        return VideoProfilesResolver.findHighestSupportedQualityFor(this, size, dynamicRange)
    }

    override fun getProfiles(
        quality: Quality,
        dynamicRange: DynamicRange
    ): VideoValidatedEncoderProfilesProxy? {

        return VideoProfilesResolver.getProfiles(this, quality, dynamicRange)
    }

    override fun getSupportedDynamicRanges(): Set<DynamicRange?> {

        return hashSetOf()
    }

    @Throws(ApiException::class, RecaptchaException::class)
    override fun zza(
        activity: Application,
        receiver: String
    ): Task<RecaptchaTasksClient> {

        // Returns the pending task from Recaptcha.getTasksClient for the given application and
        // string.
        return Recaptcha.getTasksClient(activity, receiver)
    }

    // Starts sharing once the first subscriber appears and never stops afterwards.
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {

        // The flag makes START emit at most once: counts 0, 1, 0, 2 yield a single START at 1, and
        // the drop back to 0 yields nothing.
        var started = false
        subscriptionCount.collect {

            if (it > 0 && !started) {
                started = true
                emit(SharingCommand.START)
            }
        }
    }
}
