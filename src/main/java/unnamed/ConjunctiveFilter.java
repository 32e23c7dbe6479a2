/*
 * Combines two JUnit filters so that a test runs only when both accept it; the description joins
 * both with " and ".
 */
package unnamed;

import org.junit.runner.Description;
import org.junit.runner.manipulation.Filter;

public final class ConjunctiveFilter extends Filter {
    public final Filter first;
    public final Filter second;

    public ConjunctiveFilter(Filter filter, Filter filter2) {
        this.first = filter;
        this.second = filter2;
    }

    @Override // org.junit.runner.manipulation.Filter
    public final String describe() {
        return this.first.describe() + " and " + this.second.describe();
    }

    @Override // org.junit.runner.manipulation.Filter
    public final boolean shouldRun(Description description) {
        // The second filter is not consulted when the first rejects the test.
        return this.first.shouldRun(description) && this.second.shouldRun(description);
    }
}
