package unnamed

/**
 * Holds [value] together with the [disposer] that releases it.
 */
internal class ValueDisposer(
    val value: Any,
    val disposer: (Any) -> Unit
)
