package unnamed

import com.google.maps.android.compose.PolygonNode

/**
 * Sets the stroke joint type of the node's polygon.
 */
internal class PolygonStrokeJointSetter private constructor() :
  Function2<PolygonNode, Number, Unit> {

  /**
   * The number is truncated to Int because strokeJointType holds an integer joint type constant.
   */
  override fun invoke(node: PolygonNode, value: Number) {
    node.polygon.strokeJointType = value.toInt()
  }

  companion object {

    @JvmField
    val INSTANCE: PolygonStrokeJointSetter = PolygonStrokeJointSetter()
  }
}
