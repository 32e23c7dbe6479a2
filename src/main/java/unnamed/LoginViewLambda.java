/*
 * Composable restart callback that redraws one of two login views with the model, state and change
 * flags captured when it was created; variant 0 selects the cloud login view and any other value
 * the debug cloud view.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.login.LoginModel;
import com.pelrafen.an4.ui.login.LoginViewKt;
import com.pelrafen.an4.ui.login.LoginViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginViewLambda implements Function2 {
    public final LoginModel model;
    public final LoginViewState state;
    public final int changed;
    public final int variant;

    public LoginViewLambda(LoginModel loginModel, LoginViewState loginViewState, int changed, int variant) {
        this.variant = variant;
        this.model = loginModel;
        this.state = loginViewState;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags get their lowest bit set and pass through updateChangedFlags
                // before the view is called again, the same way in both branches.
                LoginViewKt.CloudLogin(this.model, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoginViewKt.DebugViewCloud(this.model, this.state, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
