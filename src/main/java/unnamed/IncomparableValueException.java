package unnamed;

/**
 * Indicates that a value could not be compared.
 */
public final class IncomparableValueException extends ClassCastException {
  /**
   * Extends ClassCastException, so existing catches of that type also catch this. The offending
   * value is kept.
   */
  public final Object value;

  public IncomparableValueException(Object value) {
    super(BracketedStringAppender.concat(value, "Cannot compare value: "));
    this.value = value;
  }

  private static final long serialVersionUID = 0;
}
