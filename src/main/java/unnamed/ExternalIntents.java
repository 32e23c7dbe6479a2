/*
 * Starts an outside activity when invoked as a Kotlin Function0, with kind choosing the action: 0
 * opens a custom-scheme link into an authenticator app, 1 opens this app's system settings page,
 * and any other value opens a store link built from a string resource. Each branch returns Unit.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.phrase.Phrase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExternalIntents implements Function0 {
    public final Context context;
    public final int kind;

    public ExternalIntents(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                // If no installed app handles the scheme, the ActivityNotFoundException is
                // swallowed and the action does nothing.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("microsoft-authenticator://activateMfa")));
                } catch (ActivityNotFoundException e) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = this.context;
                // The package URI built from this app's own package name points the settings
                // screen at this app.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                int appInPlayMarketURLblank = com.pelrafen.an4.R.string.appInPlayMarketURLblank;
                Context context = this.context;
                // The template's app_id placeholder is filled with a fixed id before the text is
                // parsed as a URI. This branch does not catch ActivityNotFoundException.
                Uri parse = Uri.parse(Phrase.from(context, appInPlayMarketURLblank).putOptional("app_id", "com.example.app").format().toString());
                context.startActivity(new Intent("android.intent.action.VIEW", parse));
                return Unit.INSTANCE;
            }
        }
    }
}
