/*
 * Returns the scroll state's current value for kind 0, and its maximum otherwise, as a Float.
 */
package unnamed

class SliderRangeLambda(
    private val sliderState: SliderState2,
    private val kind: Int
) : Function0<Float> {

    override fun invoke(): Float =
        if (kind == 0) this.sliderState.scrollState.value.toFloat() else this.sliderState.scrollState.maxValue.toFloat()
}
