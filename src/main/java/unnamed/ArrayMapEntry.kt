/*
 * Exposes one slot of two parallel arrays as a mutable map entry; setValue writes straight into
 * the values array and returns what was there before.
 */
package unnamed

class ArrayMapEntry(
    private val index: Int,
    private val keys: Array<Any?>,
    private val values: Array<Any?>,
) : MutableMap.MutableEntry<Any?, Any?> {
    override val key: Any?
        get() = keys[index]

    override val value: Any?
        get() = values[index]

    override fun setValue(newValue: Any?): Any? {
        val old = values[index]
        values[index] = newValue
        return old
    }
}
