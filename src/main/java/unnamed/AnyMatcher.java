package unnamed;

import java.util.Iterator;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Matcher;

/**
 * With shortcut true this acts as any-of, with false as all-of; an empty iterable yields
 * !shortcut.
 */
public abstract class AnyMatcher extends BaseMatcher {

    public final Iterable matchers;

    public AnyMatcher(Iterable iterable) {
        this.matchers = iterable;
    }

    // Returns shortcut as soon as one matcher's result equals it, otherwise its negation.
    public boolean matches(Object object, boolean shortcut) {
        Iterator it = this.matchers.iterator();
        while (it.hasNext()) {
            if (((Matcher) it.next()).matches(object) == shortcut) {
                return shortcut;
            }
        }
        // Reached when no matcher gave shortcut, including when there are no matchers.
        return !shortcut;
    }
}
