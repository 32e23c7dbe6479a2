/*
 * Calls the owner's dismiss for kind 0 or its optional cancel handler otherwise, and always
 * returns true.
 */
package unnamed

class DismissCallback(val owner: DialogHost, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        when(kind) {
            0 -> this.owner.onDismiss()
            else -> this.owner.onCancel?.invoke()
        }
        return true
    }
}
