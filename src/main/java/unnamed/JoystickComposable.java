/*
 * Recomposition callback that calls JoyStick2D again with every argument captured from the
 * original call, so a scope can redraw the joystick by itself. The composer comes in as the first
 * argument; the second argument is unboxed, but its value is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pelrafen.an4.ui.utils.JoystickKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class JoystickComposable implements Function2 {
   public final Modifier $modifier;
   public final Function3 $onMove;
   public final Function3 $onChange;
   public final Function0 $onStart;
   public final Function0 $onEnd;
   public final Function2 $content;
   public final long $period;
   public final boolean $enabled;
   public final long $delay;
   public final int $$changed;
   public final int $$default;

   public JoystickComposable(Modifier modifier, Function3 onMove, Function3 onChange, Function0 onStart, Function0 onEnd, Function2 content, long period, boolean enabled, long delay, int changed, int defaults) {
      this.$modifier = modifier;
      this.$onMove = onMove;
      this.$onChange = onChange;
      this.$onStart = onStart;
      this.$onEnd = onEnd;
      this.$content = content;
      this.$period = period;
      this.$enabled = enabled;
      this.$delay = delay;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The captured changed flags get their lowest bit set and pass through updateChangedFlags
      // before reuse, while the defaults mask passes through unchanged, so parameters left at
      // their defaults stay defaulted.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      JoystickKt.JoyStick2D_Fxxy9u0(this.$modifier, this.$onMove, this.$onChange, this.$onStart, this.$onEnd, this.$content, this.$period, this.$enabled, this.$delay, composer, updatedFlags, this.$$default);
      return Unit.INSTANCE;
   }
}
