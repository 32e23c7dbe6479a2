/*
 * Evaluates audience filter conditions against numbers and strings and returns three-valued
 * results. TRUE or FALSE means the filter could be evaluated; null means it was incomplete,
 * malformed or of an unknown type, so callers must treat null as undetermined rather than false. A
 * long is checked through the decimal comparison with zero tolerance. A result can be inverted
 * afterwards, with null preserved. Subclasses describe the concrete filter through the abstract
 * type methods.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfg;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zznt;

import j$.util.DesugarCollections;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    /**
     * These cache slots start null; nothing in this class fills or reads them.
     */
    public Boolean cachedBooleanValue;
    public Boolean contextCachedBooleanValue;
    public Long cachedLongValue;
    public Long contextCachedLongValue;
    public final String filterName;
    public final int index;

    public abstract int getType();

    public abstract boolean isNumeric();

    public abstract boolean isStringFilter();

    public AudienceFilter(String str, int i) {
        this.filterName = str;
        this.index = i;
    }

    /**
     * Returns null unless the filter has a known comparison type and every operand that type needs
     * is present and parses as a BigDecimal. BETWEEN needs both bounds; every other type needs the
     * single comparison value.
     */
    public static Boolean compareDecimal(BigDecimal value, zzfg.zzd numberFilter, double d) {
        BigDecimal lowerBound;
        BigDecimal upperBound;
        BigDecimal operand;
        Preconditions.checkNotNull(numberFilter);
        if (numberFilter.zzh() && numberFilter.zza() != zzfg.zzd.zza.UNKNOWN_COMPARISON_TYPE) {
            zzfg.zzd.zza between = zzfg.zzd.zza.BETWEEN;
            if (numberFilter.zza() == between) {
                if (!numberFilter.zzl() || !numberFilter.zzk()) {
                    return null;
                }
            } else if (!numberFilter.zzi()) {
                return null;
            }
            zzfg.zzd.zza comparisonType = numberFilter.zza();
            if (numberFilter.zza() == between) {
                // Both bounds must pass zznt.D and parse, or the result is null. The parsed bounds
                // are not reordered, so a lower bound above the upper bound makes every value
                // fail.
                if (!zznt.D(numberFilter.zzf())) {
                    return null;
                }
                if (!zznt.D(numberFilter.zze())) {
                    return null;
                }
                try {
                    lowerBound = new BigDecimal(numberFilter.zzf());
                    upperBound = new BigDecimal(numberFilter.zze());
                    operand = null;
                } catch (NumberFormatException unused) {
                    return null;
                }
            } else if (!zznt.D(numberFilter.zzd())) {
                return null;
            } else {
                try {
                    operand = new BigDecimal(numberFilter.zzd());
                    lowerBound = null;
                    upperBound = null;
                } catch (NumberFormatException unused2) {
                    return null;
                }
            }
            if (comparisonType == between) {
                if (lowerBound == null) {
                    return null;
                }
            } else if (operand == null) {
                return null;
            }
            switch (comparisonType) {
                case LESS_THAN:
                    if (operand != null) {
                        return Boolean.valueOf(value.compareTo(operand) < 0);
                    }
                    break;
                case GREATER_THAN:
                    if (operand != null) {
                        return Boolean.valueOf(value.compareTo(operand) > 0);
                    }
                    break;
                case EQUAL:
                    if (operand != null) {
                        // A non-zero tolerance d turns EQUAL into an open band of 2d on each side.
                        // With operand 10 and d 0.5 the band runs from 9 to 11, exclusive, so 10.9
                        // matches but 11 does not. A zero d asks for exact numeric equality, so
                        // 1.0 equals 1.00.
                        if (d != 0.0d) {
                            // Equal within twice the given tolerance
                            return Boolean.valueOf(value.compareTo(operand.subtract(new BigDecimal(d).multiply(new BigDecimal(2)))) > 0
                                    && value.compareTo(operand.add(new BigDecimal(d).multiply(new BigDecimal(2)))) < 0);
                        }
                        return Boolean.valueOf(value.compareTo(operand) == 0);
                    }
                    break;
                case BETWEEN:
                    if (lowerBound == null) {
                        return null;
                    }
                    // Both ends are inclusive: with bounds 1 and 5, the values 1 and 5 match and
                    // 5.01 does not.
                    return Boolean.valueOf(value.compareTo(lowerBound) >= 0 && value.compareTo(upperBound) <= 0);
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns null for a null string, an incomplete or unknown filter, an empty IN_LIST or an
     * invalid regular expression. Otherwise the chosen match type gives TRUE or FALSE.
     */
    public static Boolean matchString(String str, zzfg.zzf stringFilter, zzgb logger) {
        List<String> list;
        String expected;
        String pattern;
        Preconditions.checkNotNull(stringFilter);
        if (str == null) {
            return null;
        }
        if (stringFilter.zzj() && stringFilter.zzb() != zzfg.zzf.zzb.UNKNOWN_MATCH_TYPE) {
            if (stringFilter.zzb() == zzfg.zzf.zzb.IN_LIST) {
                if (stringFilter.zza() == 0) {
                    return null;
                }
            } else if (!stringFilter.zzi()) {
                return null;
            }
            zzfg.zzf.zzb matchType = stringFilter.zzb();
            boolean caseSensitive = stringFilter.zzg();
            // For case-insensitive matching, the expected text (except for REGEXP and IN_LIST) and
            // every list value are uppercased with the English locale, and so is the subject
            // below, again except for REGEXP. A REGEXP keeps its case and relies on
            // case-insensitive flags instead. So a case-insensitive BEGINS_WITH with expected "ab"
            // matches "ABc", because AB starts ABC.
            if (!caseSensitive && matchType != zzfg.zzf.zzb.REGEXP && matchType != zzfg.zzf.zzb.IN_LIST) {
                expected = stringFilter.zze().toUpperCase(Locale.ENGLISH);
            } else {
                expected = stringFilter.zze();
            }
            if (stringFilter.zza() == 0) {
                list = null;
            } else {
                List<String> values = stringFilter.zzf();
                if (!caseSensitive) {
                    ArrayList arrayList = new ArrayList(values.size());
                    for (String item : values) {
                        arrayList.add(item.toUpperCase(Locale.ENGLISH));
                    }
                    list = DesugarCollections.unmodifiableList(arrayList);
                } else {
                    list = values;
                }
            }
            if (matchType == zzfg.zzf.zzb.REGEXP) {
                pattern = expected;
            } else {
                pattern = null;
            }
            // IN_LIST needs a non-empty list; every other type needs the expected text.
            if (matchType != zzfg.zzf.zzb.IN_LIST ? expected != null : list != null && !list.isEmpty()) {
                String subject = (caseSensitive || matchType == zzfg.zzf.zzb.REGEXP) ? str : str.toUpperCase(Locale.ENGLISH);
                switch (matchType) {
                    case REGEXP:
                        if (pattern == null) {
                            return null;
                        }
                        // 66 = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
                        int flags = caseSensitive ? 0 : 66;
                        try {
                            return Boolean.valueOf(Pattern.compile(pattern, flags).matcher(subject).matches());
                        } catch (PatternSyntaxException unused) {
                            // A bad pattern is reported through the logger, when one is given, and
                            // yields null instead of an exception.
                            if (logger != null) {
                                logger.zzu().zza("Invalid regular expression in REGEXP audience filter. expression", pattern);
                            }
                            return null;
                        }
                    case BEGINS_WITH:
                        return Boolean.valueOf(subject.startsWith(expected));
                    case ENDS_WITH:
                        return Boolean.valueOf(subject.endsWith(expected));
                    case PARTIAL:
                        return Boolean.valueOf(subject.contains(expected));
                    case EXACT:
                        return Boolean.valueOf(subject.equals(expected));
                    case IN_LIST:
                        if (list == null) {
                            return null;
                        }
                        return Boolean.valueOf(list.contains(subject));
                    default:
                        return null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * The long is compared exactly, with zero tolerance; a NumberFormatException from the
     * comparison becomes null.
     */
    public static Boolean compareLong(long j, zzfg.zzd numberFilter) {
        try {
            return compareDecimal(new BigDecimal(j), numberFilter, 0.0d);
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Null stays null. Otherwise the result is flipped when the flag is true, so TRUE with true
     * gives FALSE, and TRUE with false stays TRUE.
     */
    public static Boolean invertResult(Boolean bool, boolean z) {
        if (bool == null) {
            return null;
        }
        return Boolean.valueOf(bool.booleanValue() != z);
    }
}
