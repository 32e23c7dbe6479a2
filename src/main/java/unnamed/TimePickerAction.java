/*
 * Zero-argument Kotlin function bound to a TimePickerState that performs one picker action chosen
 * by kind and returns Unit. Kinds 0 and 5 and unlisted values switch to the minute screen, and
 * kind 6 switches to the hour screen. Kinds 1 and 3 convert the selected time to AM, and kinds 2
 * and 4 convert it to PM.
 */
package unnamed;

import com.pelrafen.an4.utils.pickers.time.ClockScreen;
import com.pelrafen.an4.utils.pickers.time.TimePickerState;
import com.vanpra.composematerialdialogs.datetime.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class TimePickerAction implements Function0 {
  public final int kind;
  public final TimePickerState state;

  public TimePickerAction(TimePickerState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public Object invoke() {
    switch (this.kind) {
      case 0:
        ClockScreen clockScreen = ClockScreen.Minute;
        this.state.setCurrentScreen(clockScreen);
        return Unit.INSTANCE;
      case 1:
        // The converted time is clamped into the state's time range, so the result can be a range
        // bound instead of the exact converted time. For example, with a range that ends before
        // noon, a PM conversion is pulled back to the range's upper end.
        this.state.setSelectedTime(RangesKt.coerceIn(ExtensionsKt.toAM(this.state.getSelectedTime()), this.state.getTimeRange()));
        return Unit.INSTANCE;
      case 2:
        this.state.setSelectedTime(RangesKt.coerceIn(ExtensionsKt.toPM(this.state.getSelectedTime()), this.state.getTimeRange()));
        return Unit.INSTANCE;
      case 3:
        this.state.setSelectedTime(RangesKt.coerceIn(ExtensionsKt.toAM(this.state.getSelectedTime()), this.state.getTimeRange()));
        return Unit.INSTANCE;
      case 4:
        this.state.setSelectedTime(RangesKt.coerceIn(ExtensionsKt.toPM(this.state.getSelectedTime()), this.state.getTimeRange()));
        return Unit.INSTANCE;
      case 5:
        ClockScreen clockScreen2 = ClockScreen.Minute;
        this.state.setCurrentScreen(clockScreen2);
        return Unit.INSTANCE;
      case 6:
        ClockScreen clockScreen3 = ClockScreen.Hour;
        this.state.setCurrentScreen(clockScreen3);
        return Unit.INSTANCE;
      default:
        ClockScreen clockScreen4 = ClockScreen.Minute;
        this.state.setCurrentScreen(clockScreen4);
        return Unit.INSTANCE;
    }
  }
}
