/*
 * Runs a small action chosen by kind on a captured MutableState. Most kinds write true or false
 * straight into the state, or pass the state and a fixed value to a helper in EventViewsKt,
 * HorisontalSlidingLayoutKt, LinkButtonKt or MulticamViewKt. Kinds 12 and 13 flip a boolean by
 * reading it through one helper and writing the negation through another. Kind 25 is a query
 * rather than an action, and any kind not listed falls to the default, which writes false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelrafen.an4.ui.dashboards.widgets.link_button.LinkButtonKt;
import com.pelrafen.an4.ui.login.LoginViewKt;
import com.pelrafen.an4.ui.multicam.MulticamViewKt;
import com.pelrafen.an4.ui.utils.events.EventViewsKt;
import com.pelrafen.an4.ui.utils.sliders.HorisontalSlidingLayoutKt;
import com.pelrafen.an4.ui.utils.sliders.SlidingPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiActionLambda implements Function0 {
    public final MutableState state;
    /**
     * Selects the branch; several values behave alike, e.g. 14 through 19 each write false, and 22
     * through 24 each call the same helper with false.
     */
    public final int kind;

    public UiActionLambda(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventViewsKt._access$FilterDirections$lambda$76(this.state, false);
                return Unit.INSTANCE;
            case 1:
                EventViewsKt._access$FilterRange$lambda$100(this.state, false);
                return Unit.INSTANCE;
            case 2:
                EventViewsKt._access$FilterSize$lambda$110(this.state, false);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 and 4 call the same helper, passing true and false respectively.
                EventViewsKt._access$FilterTimeInterval$lambda$136(this.state, true);
                return Unit.INSTANCE;
            case 4:
                EventViewsKt._access$FilterTimeInterval$lambda$136(this.state, false);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 6 pass SlidingPosition.Expanded and SlidingPosition.Collapsed to the
                // same helper.
                HorisontalSlidingLayoutKt._access$PreviewHorisontalSlidingLayout$lambda$16(this.state, SlidingPosition.Expanded.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                HorisontalSlidingLayoutKt._access$PreviewHorisontalSlidingLayout$lambda$16(this.state, SlidingPosition.Collapsed.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                LinkButtonKt._access$WidgetLinkButton$lambda$2(this.state, false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                MutableState mutableState = this.state;
                // Toggle: the current value is read by one helper and its negation written by
                // another, so two calls restore the original value.
                LoginViewKt._access$CloudLoginStrait$lambda$40(mutableState, !LoginViewKt._access$CloudLoginStrait$lambda$39(mutableState));
                return Unit.INSTANCE;
            case 13:
                MutableState serverState = this.state;
                LoginViewKt._access$ServerLogin$lambda$27$lambda$13(serverState, !LoginViewKt._access$ServerLogin$lambda$27$lambda$12(serverState));
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 20:
                MulticamViewKt._access$ToolbarActions$lambda$26(this.state, false);
                return Unit.INSTANCE;
            case 21:
                MulticamViewKt._access$ToolbarActions$lambda$29(this.state, true);
                return Unit.INSTANCE;
            case 22:
                MulticamViewKt._access$ToolbarTitle$lambda$46(this.state, false);
                return Unit.INSTANCE;
            case 23:
                MulticamViewKt._access$ToolbarTitle$lambda$46(this.state, false);
                return Unit.INSTANCE;
            case 24:
                MulticamViewKt._access$ToolbarTitle$lambda$46(this.state, false);
                return Unit.INSTANCE;
            case 25:
                // Returns a Boolean instead of Unit: true when the state's String is non-empty;
                // the state must hold a String, or the cast throws ClassCastException.
                return Boolean.valueOf(((String) this.state.getValue()).length() > 0);
            case 26:
                // Clears the text to an empty string, which makes kind 25 report false for the
                // same state.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                // Reached by any kind not listed above, including negative ones.
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
