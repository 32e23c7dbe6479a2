/*
 * Holds a bar click listener that ignores the clicked bar's data.
 */
package unnamed

import com.himanshoe.charty.bar.model.BarData

private val NoOpBarClickListener = { _: BarData -> }
