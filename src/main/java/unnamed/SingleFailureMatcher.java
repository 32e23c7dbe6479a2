package unnamed;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.junit.experimental.results.PrintableResult;
import org.junit.experimental.results.ResultMatchers;

public final class SingleFailureMatcher extends BaseMatcher<PrintableResult> {

    public final String expectedText;

    /** @param expectedText message to search for in a failure of
     * a {@link PrintableResult} that is being tested
     */
    public SingleFailureMatcher(String expectedText) {
        this.expectedText = expectedText;
    }

    @Override
    public boolean matches(Object item) {
        // The text may match anywhere in item.toString(). The item must not be null, and exactly
        // one failure must also be present.
        boolean textMatch = item.toString().contains(expectedText);
        return textMatch && ResultMatchers.failureCountIs(1).matches(item);
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("has single failure containing " + expectedText);
    }

}
