/*
 * Maps each ClosingState ordinal to a fixed label, 1 for SUBSUMED through 6 for OPEN, so code that
 * switches on these labels does not depend on the enum's ordinal order; slots not listed here stay
 * 0.
 */
package unnamed;

public abstract class CloseStatusSwitchMap {
   public static final int[] $SwitchMap$unnamed$ClosingState = new int[ClosingState.values().length];

   static {
      // Each entry has its own try, so a constant absent at run time raises NoSuchFieldError for
      // that line alone and leaves just its slot at 0.
      try {
         $SwitchMap$unnamed$ClosingState[ClosingState.SUBSUMED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$ClosingState[ClosingState.WILL_CREATE_VALUE_AND_CLOSER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$ClosingState[ClosingState.WILL_CLOSE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$ClosingState[ClosingState.CLOSING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$ClosingState[ClosingState.CLOSED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$ClosingState[ClosingState.OPEN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
