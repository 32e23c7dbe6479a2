/*
 * Three static int arrays, each indexed by an enum's ordinal, map selected constants to case
 * numbers 1 to 4. All three are filled once when the class loads. Each array is sized from
 * values().length at that moment, so it matches the enum actually present at run time.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfl;
import com.google.android.gms.internal.measurement.zzs;

/**
 * Ordinal lookup tables for switches over measurement enums.
 */
public abstract class MeasurementSwitchMaps {
    /**
     * This array is allocated in its field initializer, which runs before the static block writes
     * into it.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zzd = new int[zzfl.zza.zzd.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zze;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs;

    static {
        // Each store is guarded on its own: if a constant is missing at run time, NoSuchFieldError
        // leaves that slot at 0 and the remaining entries are still filled. Code switching on
        // these arrays therefore sees 0 for any ordinal not listed here.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zzd[zzfl.zza.zzd.DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zzd[zzfl.zza.zzd.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zze = new int[zzfl.zza.zze.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zze[zzfl.zza.zze.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zze[zzfl.zza.zze.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zze[zzfl.zza.zze.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfl$zza$zze[zzfl.zza.zze.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
