/*
 * Keeps only the JUnit test whose Description equals the one given at construction, along with
 * every suite that contains it.
 */
package unnamed;

import java.util.Iterator;

import org.junit.runner.Description;
import org.junit.runner.manipulation.Filter;

public final class SingleMethodFilter extends Filter {
    public final Description description;

    public SingleMethodFilter(Description description) {
        this.description = description;
    }

    @Override
    public final String describe() {
        return PathAndComposeHelpers.concatStrings("Method ", this.description.getDisplayName());
    }

    @Override
    public final boolean shouldRun(Description description) {
        // A leaf runs only on an exact match; a suite runs if any descendant matches, so a suite
        // with no children is filtered out.
        if (description.isTest()) {
            return this.description.equals(description);
        }
        Iterator it = description.getChildren().iterator();
        while (it.hasNext()) {
            if (shouldRun((Description) it.next())) {
                return true;
            }
        }
        return false;
    }
}
