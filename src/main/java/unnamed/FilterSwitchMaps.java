/*
 * Fills arrays once, when the class loads, that map each constant of two measurement filter enums
 * from its ordinal to a small fixed case number. A switch can then index an array by ordinal and
 * branch on the stored number. The comparison operators get 1 to 4 and the string match types get
 * 1 to 6.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfg;

// Ordinal lookup tables for switches over the measurement filter enums.
public abstract class FilterSwitchMaps {
    /**
     * Sized from values().length, so every ordinal of the enum is a valid index. A constant that
     * is given no entry stays 0.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzd$zza = new int[zzfg.zzd.zza.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzf$zzb;

    static {
        // Each assignment has its own try. If a constant is missing at run time, NoSuchFieldError
        // affects only that one entry, its slot stays 0, and the other entries are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzd$zza[zzfg.zzd.zza.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzd$zza[zzfg.zzd.zza.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzd$zza[zzfg.zzd.zza.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            // For example, whatever ordinal BETWEEN has, that slot holds 4, so a switch reading 4
            // takes the BETWEEN branch.
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzd$zza[zzfg.zzd.zza.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // Created here instead of at its declaration, after the comparison table has been filled.
        // It uses the same ordinal-to-case scheme.
        $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzf$zzb = new int[zzfg.zzf.zzb.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzf$zzb[zzfg.zzf.zzb.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzf$zzb[zzfg.zzf.zzb.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzf$zzb[zzfg.zzf.zzb.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzf$zzb[zzfg.zzf.zzb.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzf$zzb[zzfg.zzf.zzb.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfg$zzf$zzb[zzfg.zzf.zzb.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError unused10) {
        }
    }
}
