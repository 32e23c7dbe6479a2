/*
 * One two-argument function object that, depending on an integer switch, acts as a comparator for
 * stream infos, cameras, points or camera containers, maps a camera item to its id, or serves as a
 * callback that only checks its argument types and returns Unit or false. Every branch casts its
 * arguments, so arguments of the wrong type for the chosen switch throw ClassCastException. The
 * comparator branches that cast to nullable stream infos then force non-null with !!, so a null
 * argument throws NullPointerException.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

import com.pelrafen.an3.api.axxonnext.AxxonNextConfiguration
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an3.model.Sorting
import com.pelrafen.an3.model.VideoStreamInfo
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import com.pelrafen.an4.ui.dashboards.common.Point
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.multicam.CameraItem

import timber.log.Timber

// switchId selects which of the bundled comparators or callbacks this instance performs.
class CameraComparatorFactory(private val switchId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any switchId outside 0 to 14, negatives included, falls to comparing cameras by id with
        // CameraSortFunctions.
        when (switchId) {
            // Branches 0, 1 and 3 run the same VideoStreamInfo comparison.
            0 -> {
                val first = p1 as VideoStreamInfo?
                val second = p2 as VideoStreamInfo?
                return VideoStreamInfo.compare(first!!, second!!)
            }

            1 -> {
                val first = p1 as VideoStreamInfo?
                val second = p2 as VideoStreamInfo?
                return VideoStreamInfo.compare(first!!, second!!)
            }

            2 -> {
                val first = p1 as Camera
                val second = p2 as Camera
                return AxxonNextConfiguration.compareStrings(
                    first.id,
                    second.id
                )
            }

            3 -> {
                val first = p1 as VideoStreamInfo?
                val second = p2 as VideoStreamInfo?
                return VideoStreamInfo.compare(first!!, second!!)
            }

            4 -> {
                val first = p1 as Point
                val second = p2 as Point
                // Numeric order when both x values parse, text order otherwise
                return try {
                    // For example, x values converting to 10 and 9 give 1, so the point with 10
                    // sorts after the one with 9.
                    first.x.toInt() - second.x.toInt()
                } catch (e: Exception) {
                    first.x.compareTo(second.x)
                }
            }

            // Branches 5 to 11 and 14 do nothing beyond their type casts, except that 9 also logs;
            // 8 and 14 return false and the others return Unit.
            5 -> {
                p1 as Offset
                p2 as Offset
                return Unit
            }

            6 -> {
                p1 as Boolean
                p2 as Boolean
                return Unit
            }

            7 -> {
                p1 as Rect
                p2 as Rect
                return Unit
            }

            8 -> {
                p1 as Action
                p2 as AlarmEvent
                return false
            }

            9 -> {
                val first = p1 as Float
                val second = p2 as Float
                Timber.d("on move decart: $first, $second")
                return Unit
            }

            10 -> {
                p1 as Float
                p2 as Float
                return Unit
            }

            11 -> {
                p1 as Float
                p2 as Float
                return Unit
            }

            12 -> {
                // The Int argument is only type-checked; the result depends on the item alone.
                p1 as Int
                val item = p2 as CameraItem
                return item.cameraId
            }

            13 -> {
                val first = p1 as CamerasContainer
                val second = p2 as CamerasContainer
                return Sorting.smartCompareNames(first.name, second.name)
            }

            14 -> {
                p1 as Action
                p2 as AlarmEvent
                return false
            }

            else -> return CameraSortFunctions.compareById(p1 as Camera, p2 as Camera)
        }
    }
}
