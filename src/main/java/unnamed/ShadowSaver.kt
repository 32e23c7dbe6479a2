/*
 * Saver that turns a Shadow into a list in a fixed order: color, then offset, then blur radius.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save

internal object ShadowSaver : Function2<SaverScope, Shadow, List<Any?>> {
    override fun invoke(
        p1: SaverScope,
        p2: Shadow
    ): List<Any?> {
        val list = arrayListOf<Any?>()
        // A restorer must read the entries back in this same order, using the matching color and
        // offset savers.
        list.add(save(p2.color, Color.Companion.Saver, p1))
        list.add(save(p2.offset, Offset.Companion.Saver, p1))
        // The blur radius is a plain Float, so it is stored without a specific saver.
        list.add(save(p2.blurRadius))
        return list
    }
}
