package unnamed;

/**
 * Small arithmetic and string helpers that the compiled code calls out of line, written from this
 * project's callers.
 */
public final class MathInterpolation {
    private MathInterpolation() {
    }

    /** Scales the distance of value from base and adds offset: (value - base) * scale + offset. */
    public static float interpolate(float value, float base, float scale, float offset) {
        return (value - base) * scale + offset;
    }

    /** first + separator + second. */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
