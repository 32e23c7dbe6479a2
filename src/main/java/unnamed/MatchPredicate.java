/*
 * A Predicate whose test depends on matchKind and compares each input with one expected string.
 * Kinds 0 to 2 match a Pair's key, kind 3 a thread's name prefix, kinds 4 and 5 parts of a Locale,
 * and kind 6 or any other value a Method's name. The composition methods ignore matchKind and
 * defer to the default Predicate behaviour.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;
import j$.util.function.Predicate$_CC;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.jetty.util.thread.ExecutorThreadPool;

public final class MatchPredicate implements Predicate
{
    /**
     * Selects both how the input is cast and what is compared; a value that does not match the
     * input's real type causes a ClassCastException in test.
     */
    public final int matchKind;
    public final String expected;
    
    public MatchPredicate(final String expected, final int matchKind) {
        this.matchKind = matchKind;
        this.expected = expected;
    }
    
    @Override
    public final Predicate and(final Predicate predicate) {
        // Every kind composes the same way, through the default and implementation, which calls
        // test on this predicate before the other.
        switch (this.matchKind) {
            default: {
                return Predicate$_CC.$default$and((Predicate<? super Object>)this, predicate);
            }
        }
    }
    
    @Override
    public final Predicate negate() {
        // Each branch returns the same default negation, so negate acts the same for every kind.
        switch (this.matchKind) {
            default: {
                return Predicate$_CC.$default$negate((Predicate<Object>)this);
            }
            case 6: {
                return Predicate$_CC.$default$negate((Predicate<Object>)this);
            }
            case 5: {
                return Predicate$_CC.$default$negate((Predicate<Object>)this);
            }
            case 4: {
                return Predicate$_CC.$default$negate((Predicate<Object>)this);
            }
            case 3: {
                return Predicate$_CC.$default$negate((Predicate<Object>)this);
            }
            case 2: {
                return Predicate$_CC.$default$negate((Predicate<Object>)this);
            }
            case 1: {
                return Predicate$_CC.$default$negate((Predicate<Object>)this);
            }
            case 0: {
                return Predicate$_CC.$default$negate((Predicate<Object>)this);
            }
        }
    }
    
    @Override
    public final Predicate or(final Predicate predicate) {
        switch (this.matchKind) {
            default: {
                return Predicate$_CC.$default$or((Predicate<? super Object>)this, predicate);
            }
        }
    }
    
    @Override
    public final boolean test(final Object o) {
        boolean matched = false;
        switch (this.matchKind) {
            // Kind 6 and any unlisted kind match a Method whose name equals expected exactly; a
            // null expected never matches here, because the call is made on the method name.
            default: {
                final Method method = (Method)o;
                final Comparator methodComparator = MethodUtils.a;
                boolean nameMatches = matched;
                if (method.getName().equals(this.expected)) {
                    nameMatches = true;
                }
                return nameMatches;
            }
            case 6: {
                final Method method = (Method)o;
                final Comparator methodComparator = MethodUtils.a;
                boolean nameMatches = matched;
                if (method.getName().equals(this.expected)) {
                    nameMatches = true;
                }
                return nameMatches;
            }
            // Kind 5 matches a language-and-country locale only: the language must equal expected,
            // the country must be non-empty and the variant empty, so en_US matches expected "en"
            // but plain en and en_US_POSIX do not.
            case 5: {
                final Locale locale = (Locale)o;
                final ConcurrentHashMap localeCache = LocaleUtils.a;
                boolean languageMatches = matched;
                // Here and in kind 4, expected is the receiver of equals, so it must not be null.
                if (this.expected.equals(locale.getLanguage())) {
                    languageMatches = matched;
                    if (!locale.getCountry().isEmpty()) {
                        languageMatches = matched;
                        if (locale.getVariant().isEmpty()) {
                            languageMatches = true;
                        }
                    }
                }
                return languageMatches;
            }
            // Kind 4 matches on country alone with no variant, so expected "US" matches en_US and
            // fr_US but not en_US_POSIX.
            case 4: {
                final Locale locale = (Locale)o;
                final ConcurrentHashMap localeCache = LocaleUtils.a;
                boolean countryMatches = matched;
                if (this.expected.equals(locale.getCountry())) {
                    countryMatches = matched;
                    if (locale.getVariant().isEmpty()) {
                        countryMatches = true;
                    }
                }
                return countryMatches;
            }
            // Kind 3 expects a map entry keyed by Thread and matches when that thread's name
            // starts with expected; an empty expected matches every thread.
            case 3: {
                final Map.Entry entry = (Map.Entry)o;
                final int threadPoolValue = ExecutorThreadPool.D;
                return ((Thread)entry.getKey()).getName().startsWith(this.expected);
            }
            // Kinds 0, 1 and 2 compare expected with the Pair's key using null-tolerant equality,
            // so a null expected matches a null key.
            case 2: {
                return StringUtils.equals((CharSequence)this.expected, (CharSequence)((Pair)o).getKey());
            }
            case 1: {
                return StringUtils.equals((CharSequence)this.expected, (CharSequence)((Pair)o).getKey());
            }
            case 0: {
                return StringUtils.equals((CharSequence)this.expected, (CharSequence)((Pair)o).getKey());
            }
        }
    }
}
