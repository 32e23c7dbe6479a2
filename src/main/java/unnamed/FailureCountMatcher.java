/*
 * Hamcrest matcher that accepts a PrintableResult whose failure count equals the expected number.
 * With 2 expected, it describes itself as has 2 failures and rejects a result with 1.
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.TypeSafeMatcher;
import org.junit.experimental.results.PrintableResult;

public final class FailureCountMatcher extends TypeSafeMatcher {
    public final int expectedFailures;

    public FailureCountMatcher(int expectedFailures) {
        this.expectedFailures = expectedFailures;
    }

    @Override
    public final void describeTo(Description description) {
        description.appendText("has " + this.expectedFailures + " failures");
    }

    @Override
    public final boolean matchesSafely(Object item) {
        return ((PrintableResult) item).failureCount() == this.expectedFailures;
    }
}
