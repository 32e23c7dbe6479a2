/*
 * Holds the arguments of one of two date picker composables so Compose can call it again as a
 * restart lambda. Each public constructor fixes mode and stores its arguments in the shared
 * fields, and invoke casts the untyped ones back before calling the composable for that mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerContent
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.Month
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

/**
 * Restart lambda of the date picker content (mode 0) or of a single month (mode 1);
 * [content], [model] and [range] hold the arguments that differ between the two calls.
 */
public class DatePickerLambda2 private constructor(
  val mode: Int,
  val onChange: (Long?) -> Unit,
  val selectedMillis: Long,
  val selectedDate: Long?,
  val formatter: DatePickerFormatter,
  val dates: SelectableDates,
  val colors: DatePickerColors,
  val changedFlags: Int,
  val content: Any?,
  val model: Any?,
  val range: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
  /**
   * Mode 1 mapping: modifier becomes selectedMillis, monthBackgroundColor becomes selectedDate,
   * rangeSelectionInfo goes to model and onDateLongClick to range, and invoke casts each of these
   * back for Month.
   */
  constructor(
    monthState: CalendarMonth,
    onChange: (Long?) -> Unit,
    modifier: Long,
    monthBackgroundColor: Long?,
    rangeSelectionInfo: Long?,
    onDateLongClick: SelectedRangeInfo,
    onYearClick: DatePickerFormatter,
    onMonthClick: SelectableDates,
    colors: DatePickerColors,
    changed: Int
  ) : this(
    mode = 1,
    onChange = onChange,
    selectedMillis = modifier,
    selectedDate = monthBackgroundColor,
    formatter = onYearClick,
    dates = onMonthClick,
    colors = colors,
    changedFlags = changed,
    content = monthState,
    model = rangeSelectionInfo,
    range = onDateLongClick
  )
  /**
   * Mode 0 mapping: yearRange becomes selectedMillis, displayedMonthMillis becomes selectedDate,
   * title goes to content, headline to model and showModeToggle to range.
   */
  constructor(
    displayedMonthMillis: Long?,
    yearRange: Long,
    onDateSelected: ((Long?) -> Unit),
    title: Function1<*, *>,
    headline: CalendarModel,
    showModeToggle: IntRange,
    monthBackgroundColor: DatePickerFormatter,
    forwardIcon: SelectableDates,
    colors: DatePickerColors,
    changed: Int
  ) : this(
    mode = 0,
    onChange = onDateSelected,
    selectedMillis = yearRange,
    selectedDate = displayedMonthMillis,
    formatter = monthBackgroundColor,
    dates = forwardIcon,
    colors = colors,
    changedFlags = changed,
    content = title,
    model = headline,
    range = showModeToggle
  )
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composerArg: Any?, changedArg: Any?) {
    val composer = composerArg as Composer
    val dates = dates
    val colors = colors
    // Any mode other than 0 takes the Month branch, so only the two values set by the constructors
    // keep the casts below consistent.
    if (mode != 0) {
      Month(
        (content as CalendarMonth),
        onChange,
        selectedMillis,
        selectedDate,
        (model as Long?),
        (range as SelectedRangeInfo),
        formatter,
        dates,
        colors,
        composer,
        updateChangedFlags(changedFlags or 0x1)
      )
      // Before this return, the lowest bit of the stored flags is set and updateChangedFlags
      // adjusts the result; the changedArg passed by the caller is not used.
      return
    }
    // The first two arguments go in as selectedDate then selectedMillis, the reverse of their
    // order in the Month call.
    DatePickerContent(
      selectedDate,
      selectedMillis,
      onChange,
      (content as (Any?) -> Unit),
      (model as CalendarModel),
      (range as IntRange),
      formatter,
      dates,
      colors,
      composer,
      updateChangedFlags(changedFlags or 0x1)
    )
  }
}
