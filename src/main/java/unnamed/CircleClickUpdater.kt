/*
 * Stores a click callback on a Compose map circle node, replacing whatever handler it held before.
 */
package unnamed

import com.google.android.gms.maps.model.Circle
import com.google.maps.android.compose.CircleNode

object CircleClickUpdater : (CircleNode, (Circle) -> Unit) -> Unit {
    override fun invoke(node: CircleNode, onClick: (Circle) -> Unit) {
        node.onCircleClick = onClick
    }
}
