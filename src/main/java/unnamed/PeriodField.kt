package unnamed

// Written from its caller (Filters in DashboardView): which bound of the filter period the date
// picker edits, OFF while the picker is closed.
enum class PeriodField { OFF, FROM, TO }
