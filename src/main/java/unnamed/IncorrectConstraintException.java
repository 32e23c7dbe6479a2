/*
 * A checked exception carrying a list of violations, whose text is the class name followed by the
 * list's own toString().
 */
package unnamed;

import java.util.ArrayList;

public final class IncorrectConstraintException extends Exception {
    public final ArrayList violations;

    public IncorrectConstraintException(ArrayList vi) {
        this.violations = vi;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        return "IncorrectConstraintException: " + this.violations.toString();
    }
}
