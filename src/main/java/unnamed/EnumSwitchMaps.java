/*
 * Builds two lookup tables, indexed by ordinal, that turn LetterChoice and ShiftableLetterChoice
 * constants into case numbers: A, B and C map to 1, 2 and 3 in both, and SHIFT maps to 4. Each
 * table is sized from values().length, and unset slots stay 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LetterChoice = new int[LetterChoice.values().length];
    public static final int[] $SwitchMap$unnamed$ShiftableLetterChoice;

    static {
        // Each store catches NoSuchFieldError, so a constant absent at run time leaves its slot at
        // 0 without stopping the remaining stores.
        try {
            $SwitchMap$unnamed$LetterChoice[LetterChoice.A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LetterChoice[LetterChoice.B.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LetterChoice[LetterChoice.C.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ShiftableLetterChoice = new int[ShiftableLetterChoice.values().length];
        try {
            $SwitchMap$unnamed$ShiftableLetterChoice[ShiftableLetterChoice.A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ShiftableLetterChoice[ShiftableLetterChoice.B.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ShiftableLetterChoice[ShiftableLetterChoice.C.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ShiftableLetterChoice[ShiftableLetterChoice.SHIFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
