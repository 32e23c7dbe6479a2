package unnamed;

/**
 * Mutable name, value and detail strings added to BaseRecord, with no logic.
 */
public final class NamedValue extends BaseRecord {
    public String name;
    public String value;
    public String detail;
}
