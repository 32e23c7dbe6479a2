package unnamed

// Written from its caller (Filters in DashboardView): the time the date picker opens at when the
// period's bound is unset.
object TimeUtils {
    fun now(): Long = System.currentTimeMillis()
}
