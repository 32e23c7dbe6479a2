/*
 * A click handler that copies the URL, email and password from a Login into a LoginModel and then
 * sets a MutableState to false. The mode fixed at construction picks the target: 0 writes the
 * cloud fields, and any other value writes the direct fields.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelrafen.an4.ui.login.Login;
import com.pelrafen.an4.ui.login.LoginModel;
import com.pelrafen.an4.ui.login.LoginViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginAction implements Function0<Unit> {
    public final int mode;
    public final LoginModel model;
    public final Login login;
    public final MutableState state;

    public LoginAction(final LoginModel model, final Login login, final MutableState state, int mode) {
        this.mode = mode;
        this.model = model;
        this.login = login;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                model.setCloudUrl(login.getUrl());
                model.setUserCloud(login.getEmail());
                model.setPaswCloud(login.getPassw());
                // In both branches the state is reset only after all three model fields have been
                // written.
                state.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                model.setUrlDirect(login.getUrl());
                model.setUserDirect(login.getEmail());
                model.setPaswDirect(login.getPassw());
                state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
