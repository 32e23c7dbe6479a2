/*
 * Switch lookup table over CharClass ordinals, assigning case numbers 1 to 5 to UPPER, LOWER,
 * MIXED, PUNCT and DIGIT, in that order.
 */
package unnamed;

public abstract class CharClassOrdinals {
    public static final int[] $SwitchMap$unnamed$CharClass = new int[CharClass.values().length];

    static {
        // Each assignment sits in its own try, so a constant absent from CharClass at run time
        // skips only that entry. Its slot stays 0, which sends a switch to its default branch.
        try {
            $SwitchMap$unnamed$CharClass[CharClass.UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CharClass[CharClass.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CharClass[CharClass.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CharClass[CharClass.PUNCT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CharClass[CharClass.DIGIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
