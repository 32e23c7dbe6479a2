package unnamed;

/**
 * String building helpers that the compiled code calls out of line (mostly for toString), written
 * from this project's callers.
 */
public final class BracketedStringAppender {
    private BracketedStringAppender() {
    }

    /** prefix + value + suffix. */
    public static String append(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends the class name and suffix to sb and returns the whole text. */
    public static String appendClassName(Class<?> type, StringBuilder sb, String suffix) {
        sb.append(type.getName());
        sb.append(suffix);
        return sb.toString();
    }

    /** prefix + value. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
