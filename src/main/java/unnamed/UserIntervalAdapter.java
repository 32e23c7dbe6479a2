package unnamed;

import com.pelrafen.an3.model.archive.TimeInterval;
import com.pelrafen.an4.utils.FilterInterval;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates one end of a user-defined interval: which 0 sets the begin to the received timestamp,
 * any other value sets the end. The other end is read from interval at call time, and onChange
 * gets a new USERDEFINED filter. The argument must be a Long.
 */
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
      Unit result;
      TimeInterval start;
      FilterInterval.USERDEFINED it;
      switch (this.which) {
         case 0:
            start = new TimeInterval((Long)timestampNs, this.interval.timeInterval().getEnd());
            it = new FilterInterval.USERDEFINED(start);
            this.onChange.invoke(it);
            result = Unit.INSTANCE;
            return result;
         default:
            start = new TimeInterval(this.interval.timeInterval().getBegin(), (Long)timestampNs);
            it = new FilterInterval.USERDEFINED(start);
            this.onChange.invoke(it);
            result = Unit.INSTANCE;
            return result;
      }
   }
}
