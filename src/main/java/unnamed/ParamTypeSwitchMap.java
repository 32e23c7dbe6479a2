/*
 * Maps ParamType ordinals to case numbers 1 to 3 for VALUE, PARAM_NAME and PARAM_VALUE; because
 * the array is sized by values(), any other constant maps to 0.
 */
package unnamed;

public abstract class ParamTypeSwitchMap {
         public static final int[] $SwitchMap$unnamed$ParamType = new int[ParamType.values().length];
         static {
            // Each entry is set in its own try, so a constant missing at run time only leaves its
            // own slot at 0.
            try {
               $SwitchMap$unnamed$ParamType[ParamType.VALUE.ordinal()] = 1;
            }
            catch (NoSuchFieldError noSuchFieldError) {
            }
            try {
               $SwitchMap$unnamed$ParamType[ParamType.PARAM_NAME.ordinal()] = 2;
            }
            catch (NoSuchFieldError noSuchFieldError) {
            }
            try {
               $SwitchMap$unnamed$ParamType[ParamType.PARAM_VALUE.ordinal()] = 3;
            }
            catch (NoSuchFieldError noSuchFieldError) {
            }
         }
}
