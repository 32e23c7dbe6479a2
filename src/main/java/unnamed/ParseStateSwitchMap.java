/*
 * Lookup table that turns each ParseState ordinal into a case number from 1 to 6 for switch
 * statements, and any slot not set stays 0. Each entry sits in its own try, so a NoSuchFieldError
 * for a constant missing at run time skips only that entry and the rest still fill.
 */
package unnamed;

public abstract class ParseStateSwitchMap {
   public static final int[] $SwitchMap$unnamed$ParseState = new int[ParseState.values().length];

   static {
      try {
         $SwitchMap$unnamed$ParseState[ParseState.PRE_DATA.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ParseState[ParseState.DATA.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ParseState[ParseState.WHITE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ParseState[ParseState.QUOTE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ParseState[ParseState.SLOSH.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ParseState[ParseState.POST_DATA.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

   }
}
