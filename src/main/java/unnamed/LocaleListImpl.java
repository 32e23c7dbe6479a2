/*
 * Immutable list of locales with later duplicates dropped. The constructor builds the locale array
 * and the language-tag string once, so toLanguageTags, size, get and indexOf only read them, and
 * equals and hashCode depend on locale order. getFirstMatch takes requested language tags and
 * returns the earliest of these locales that any tag matches, falling back to the first locale.
 */
package unnamed;

import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

public final class LocaleListImpl implements LocaleListHelper {
    /**
     * These are the en-XA and ar-XB pseudo-locales; getFirstMatch lets them match only by full
     * equality, never by a shared language.
     */
    public static final Locale PSEUDO_AR;
    public static final Locale PSEUDO_EN;
    public final String languageTags;
    public final Locale[] locales;
    public static final Locale[] EMPTY = new Locale[0];

    static {
        PSEUDO_EN = new Locale("en", "XA");
        PSEUDO_AR = new Locale("ar", "XB");
        LocaleListCompat.a("en-Latn");
    }

    public LocaleListImpl(Locale... localeArr) {
        // Empty input shares the static EMPTY array and an empty tag string instead of allocating
        // new ones.
        if (localeArr.length != 0) {
            ArrayList arrayList = new ArrayList();
            HashSet hashSet = new HashSet();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < localeArr.length; i++) {
                Locale locale = localeArr[i];
                // A null element aborts construction with a NullPointerException whose message is
                // built from its index.
                if (locale == null) {
                    throw new NullPointerException(StringConcat.intBetween(i, "list[", "] is null"));
                }
                // Later duplicates are skipped and the first occurrence keeps its position, e.g.
                // [fr, en_US, fr] stores [fr, en_US].
                if (!hashSet.contains(locale)) {
                    // Each kept locale is cloned, so the stored array holds its own Locale
                    // instances.
                    Locale locale2 = (Locale) locale.clone();
                    arrayList.add(locale2);
                    // Each tag is the language plus an optional "-" and country, with tags joined
                    // by commas: [en_US, fr] gives "en-US,fr". Script and variant are left out.
                    sb.append(locale2.getLanguage());
                    String country = locale2.getCountry();
                    if (country != null && !country.isEmpty()) {
                        sb.append('-');
                        sb.append(locale2.getCountry());
                    }
                    if (i < localeArr.length - 1) {
                        sb.append(',');
                    }
                    hashSet.add(locale2);
                }
            }
            this.locales = (Locale[]) arrayList.toArray(new Locale[0]);
            this.languageTags = sb.toString();
            return;
        }
        this.locales = EMPTY;
        this.languageTags = "";
    }

    @Override
    public final int indexOf(Locale locale) {
        int i = 0;
        while (true) {
            Locale[] localeArr = this.locales;
            if (i >= localeArr.length) {
                return -1;
            }
            if (localeArr[i].equals(locale)) {
                return i;
            }
            i++;
        }
    }

    @Override
    public final String toLanguageTags() {
        return this.languageTags;
    }

    @Override
    public final Object getPlatformList() {
        return null;
    }

    @Override
    public final Locale getFirstMatch(String[] strArr) {
        Collection asList = Arrays.asList(strArr);
        Locale[] localeArr = this.locales;
        int length = localeArr.length;
        int i = 0;
        // A single-locale list returns that locale without inspecting the tags.
        if (length != 1) {
            // With an empty list, i becomes -1 and the method returns null.
            if (localeArr.length != 0) {
                // bestIndex tracks the lowest locale position matched by any tag;
                // Integer.MAX_VALUE means no match yet.
                int bestIndex = Integer.MAX_VALUE;
                for (String tag : (Collection<String>) asList) {
                    Locale desired = LocaleListCompat.a(tag);
                    int index = 0;
                    // Scans the locales in order for the first one this tag matches, leaving index
                    // at Integer.MAX_VALUE if none does.
                    while (true) {
                        if (index >= localeArr.length) {
                            index = Integer.MAX_VALUE;
                            break;
                        }
                        Locale supported = localeArr[index];
                        int matches;
                        // Equal locales match. Otherwise the languages must agree and neither side
                        // may be a pseudo-locale. If the tag then carries a script, the locale's
                        // script must be the same; if not, the tag's country must be empty or
                        // equal the locale's. E.g. with no scripts reported, tag "en" matches
                        // en_GB but tag "en-US" does not.
                        if (!desired.equals(supported)) {
                            if (desired.getLanguage().equals(supported.getLanguage())) {
                                Locale pseudoEn = PSEUDO_EN;
                                if (!pseudoEn.equals(desired)) {
                                    Locale pseudoAr = PSEUDO_AR;
                                    if (!pseudoAr.equals(desired) && !pseudoEn.equals(supported) && !pseudoAr.equals(supported)) {
                                        String desiredScript = LocaleScriptHelper.getScript(desired);
                                        boolean empty = desiredScript.isEmpty();
                                        String supportedScript = "";
                                        if (empty) {
                                            desiredScript = "";
                                        }
                                        if (!desiredScript.isEmpty()) {
                                            String script = LocaleScriptHelper.getScript(supported);
                                            if (!script.isEmpty()) {
                                                supportedScript = script;
                                            }
                                            matches = desiredScript.equals(supportedScript) ? 1 : 0;
                                        } else {
                                            String country = desired.getCountry();
                                            if (country.isEmpty() || country.equals(supported.getCountry())) {
                                                matches = 1;
                                            } else {
                                                matches = 0;
                                            }
                                        }
                                    } else {
                                        matches = 0;
                                    }
                                } else {
                                    matches = 0;
                                }
                            } else {
                                matches = 0;
                            }
                        } else {
                            matches = 1;
                        }
                        if (matches > 0) {
                            break;
                        }
                        index++;
                    }
                    // A match at position 0 cannot be beaten, so the first locale is returned at
                    // once and the remaining tags are not checked.
                    if (index == 0) {
                        return i == -1 ? null : localeArr[i];
                    }
                    if (index < bestIndex) {
                        bestIndex = index;
                    }
                }
                // If no tag matched, or strArr was empty, i stays 0 and the first locale is
                // returned as the fallback. E.g. locales [fr, en_GB] with tags ["de", "en"]: "de"
                // matches nothing and "en" matches index 1, so en_GB is returned.
                if (bestIndex != Integer.MAX_VALUE) {
                    i = bestIndex;
                }
            } else {
                i = -1;
            }
        }
        return i == -1 ? null : localeArr[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal only to another LocaleListImpl holding equal locales in the same order, so [en,
        // fr] and [fr, en] differ.
        if (!(obj instanceof LocaleListImpl)) {
            return false;
        }
        Locale[] localeArr = ((LocaleListImpl) obj).locales;
        Locale[] localeArr2 = this.locales;
        if (localeArr2.length != localeArr.length) {
            return false;
        }
        for (int i = 0; i < localeArr2.length; i++) {
            if (!localeArr2[i].equals(localeArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Locale get(int i) {
        // Out-of-range indexes, negative ones included, yield null instead of throwing.
        if (i >= 0) {
            Locale[] localeArr = this.locales;
            if (i < localeArr.length) {
                return localeArr[i];
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Order-sensitive fold over the locales with multiplier 31, starting at 1, consistent with
        // equals; an empty list hashes to 1.
        int i = 1;
        for (Locale locale : this.locales) {
            i = (i * 31) + locale.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.locales.length == 0;
    }

    @Override
    public final int size() {
        return this.locales.length;
    }

    @Override
    public final String toString() {
        // Wraps the locales' own toString forms, joined by commas, in brackets, e.g. [en_US,fr];
        // unlike toLanguageTags, this uses underscores.
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        int i = 0;
        while (true) {
            Locale[] localeArr = this.locales;
            if (i >= localeArr.length) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(localeArr[i]);
            if (i < localeArr.length - 1) {
                sb.append(',');
            }
            i++;
        }
    }
}
