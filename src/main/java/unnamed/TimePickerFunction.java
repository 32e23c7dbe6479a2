/*
 * Supplies the callbacks of a 12-hour time picker through one Function1, with the arity field
 * choosing the case; every case reads or changes the shared TimePickerState. Check cases return a
 * Boolean saying whether a dial hour or minute is allowed, and write cases store a new hour or
 * minute in the selected time and return Unit. Hour writes pass through coerceIn with the state's
 * time range, but minute writes do not.
 */
package unnamed;

import com.pelrafen.an4.utils.pickers.time.TimePickerState;
import com.vanpra.composematerialdialogs.datetime.util.ExtensionsKt;

import j$.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;

public final class TimePickerFunction implements Function1 {
    public final int arity;
    public final TimePickerState state;

    public TimePickerFunction(TimePickerState state, int i) {
        this.arity = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.arity) {
            case 0:
                int intValue = (Integer) obj;
                IntProgression timeRange = this.state.hourRange();
                int first = timeRange.getFirst();
                int last = timeRange.getLast();
                // Swaps 0 and 12 before the range test, so 0 is checked as 12 and 12 as 0; AM or
                // PM is not considered here.
                if (intValue == 0) {
                    intValue = 12;
                } else if (intValue == 12) {
                    intValue = 0;
                }
                return Boolean.valueOf(first <= intValue && intValue <= last);
            case 1:
                int intValue2 = (Integer) obj;
                TimePickerState timePickerState = this.state;
                // Converts the dial hour using the current half of day: 12 becomes 0 in AM and
                // stays 12 in PM, and other PM hours gain 12, so 3 becomes 15.
                if (intValue2 == 12) {
                    intValue2 = ExtensionsKt.isAM(timePickerState.getSelectedTime()) ? 0 : 12;
                } else if (!ExtensionsKt.isAM(timePickerState.getSelectedTime())) {
                    intValue2 += 12;
                }
                LocalTime selectedTime = timePickerState.getSelectedTime();
                // withHour throws DateTimeException outside 0 to 23, so a PM input of 13 (giving
                // 25) fails before coerceIn sees it.
                timePickerState.setSelectedTime(kotlin.ranges.c.coerceIn(selectedTime.withHour(intValue2), timePickerState.getTimeRange()));
                return Unit.INSTANCE;
            case 2:
                int intValue3 = (Integer) obj;
                TimePickerState timePickerState2 = this.state;
                // Allowed minutes depend on the selected time's half of day and its hour.
                IntProgression minuteRange = timePickerState2.minuteRange(ExtensionsKt.isAM(timePickerState2.getSelectedTime()), timePickerState2.getSelectedTime().getHour());
                int first2 = minuteRange.getFirst();
                return Boolean.valueOf(intValue3 <= minuteRange.getLast() && first2 <= intValue3);
            case 3:
                int minute = (Integer) obj;
                TimePickerState timePickerState3 = this.state;
                // The minute is stored as given, without range coercion.
                timePickerState3.setSelectedTime(timePickerState3.getSelectedTime().withMinute(minute));
                return Unit.INSTANCE;
            case 4:
                int intValue4 = (Integer) obj;
                TimePickerState timePickerState4 = this.state;
                LocalTime selectedTime2 = timePickerState4.getSelectedTime();
                // Uses the same 0 and 12 swap as kind 0, with no PM shift.
                if (intValue4 == 0) {
                    intValue4 = 12;
                } else if (intValue4 == 12) {
                    intValue4 = 0;
                }
                timePickerState4.setSelectedTime(kotlin.ranges.c.coerceIn(selectedTime2.withHour(intValue4), timePickerState4.getTimeRange()));
                return Unit.INSTANCE;
            default:
                int intValue5 = (Integer) obj;
                TimePickerState timePickerState5 = this.state;
                IntProgression hourRange = timePickerState5.hourRange();
                int first3 = hourRange.getFirst();
                int last2 = hourRange.getLast();
                // In PM, 12 is added to every hour except 12, so 5 is tested as 17; in AM values
                // are tested unchanged.
                if (!ExtensionsKt.isAM(timePickerState5.getSelectedTime()) && intValue5 != 12) {
                    intValue5 += 12;
                }
                return Boolean.valueOf(first3 <= intValue5 && intValue5 <= last2);
        }
    }
}
