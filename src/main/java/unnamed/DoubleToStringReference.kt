/*
 * Holds one shared function reference that turns a Double into its string form.
 */
package unnamed

private class DoubleToStringReference {
    companion object {
        val DOUBLE_TO_STRING = Double::toString
    }
}
