/*
 * Takes a Long timestamp, builds a user-defined FilterInterval from it and the current interval,
 * and passes that to onChange. When which is 0, the timestamp replaces the begin and the current
 * end is kept; any other value replaces the end and keeps the begin. The result is always Unit.
 */
package unnamed;

import com.pelrafen.an3.model.archive.TimeInterval;
import com.pelrafen.an4.utils.FilterInterval;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserIntervalAdapter implements Function1 {
   public final int which;
   public final FilterInterval interval;
   public final Function1 onChange;

   public UserIntervalAdapter(FilterInterval interval, Function1 onChange, int which) {
      this.which = which;
      this.interval = interval;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object timestampNs) {
      TimeInterval newRange;
      FilterInterval.USERDEFINED newInterval;
      switch (this.which) {
         case 0:
            // The cast fails if the argument is not a Long.
            newRange = new TimeInterval((Long)timestampNs, this.interval.timeInterval().getEnd());
            newInterval = new FilterInterval.USERDEFINED(newRange);
            this.onChange.invoke(newInterval);
            return Unit.INSTANCE;
         default:
            newRange = new TimeInterval(this.interval.timeInterval().getBegin(), (Long)timestampNs);
            newInterval = new FilterInterval.USERDEFINED(newRange);
            this.onChange.invoke(newInterval);
            return Unit.INSTANCE;
      }
   }
}
