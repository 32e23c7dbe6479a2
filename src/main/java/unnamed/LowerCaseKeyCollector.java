/*
 * BiConsumer over name-to-Integer pairs that lower-cases each name in the given locale and puts it
 * into target only the first time that lower-cased form appears. seenKeys is the shared record
 * that decides duplicates, so "May" then "MAY" keeps only the value paired with "May".
 */
package unnamed;

import j$.util.function.BiConsumer$_CC;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.time.FastDateParser;

public final class LowerCaseKeyCollector implements BiConsumer {
    public final Locale locale;
    public final TreeSet seenKeys;
    public final Map target;

    public LowerCaseKeyCollector(Locale locale, TreeSet seenKeys, HashMap target) {
        this.locale = locale;
        this.seenKeys = seenKeys;
        this.target = target;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        String str = (String) obj;
        Integer value = (Integer) obj2;
        Locale locale2 = FastDateParser.p;
        String lowerCase = str.toLowerCase(this.locale);
        if (this.seenKeys.add(lowerCase)) {
            this.target.put(lowerCase, value);
        }
    }
}
