/*
 * Runs a property query as a Callable, choosing by kind between the conditional-property query and
 * the user-property query. Each branch first calls O() on the service's a field. It then calls the
 * query on zzf() with the three strings in order and returns that query's result.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhs;

import java.util.concurrent.Callable;

public final class MeasurementQueryCallable implements Callable {
    public final int kind;
    public final String first;
    public final String second;
    public final String third;
    public final zzhs service;

    public MeasurementQueryCallable(zzhs service, String first, String second, String third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.service = service;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 0 and 2 run the conditional-property query. Kind 1 and every other value run the
        // user-property query, so kind 7, for example, queries user properties.
        switch (this.kind) {
            case 0:
                zzhs target = this.service;
                target.a.O();
                return target.a.zzf().queryConditionalProperties(this.first, this.second, this.third);
            case 1:
                zzhs target2 = this.service;
                target2.a.O();
                return target2.a.zzf().queryUserProperties(this.first, this.second, this.third);
            case 2:
                zzhs target3 = this.service;
                target3.a.O();
                return target3.a.zzf().queryConditionalProperties(this.first, this.second, this.third);
            default:
                zzhs target4 = this.service;
                target4.a.O();
                return target4.a.zzf().queryUserProperties(this.first, this.second, this.third);
        }
    }
}
