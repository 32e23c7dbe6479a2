/*
 * Serves as both the failure and the success listener for fetching a reCAPTCHA token, completing
 * taskSource with a result built by RecaptchaResultBuilder. On success, the token string goes into
 * the enterprise field for kind 1 and into the plain field otherwise. On failure, kind 0 completes
 * with the "NO_RECAPTCHA" enterprise token. Other kinds complete with an empty result, unless the
 * error is an unauthorized-domain auth error, which fails the task. taskSource must be completed
 * only once, since a second setResult or setException throws IllegalStateException.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.internal.zzj;

// Completes a task with the reCAPTCHA verification data; failures mostly fall back to a result without a token.
public final class RecaptchaCallback implements OnFailureListener, OnSuccessListener {
    public final int kind;
    public final TaskCompletionSource taskSource;

    public RecaptchaCallback(int kind, TaskCompletionSource taskSource) {
        this.kind = kind;
        this.taskSource = taskSource;
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 0: {
                // A null exception message shows as "null" in the log.
                Log.e((String) "zzb", (String) ("Failed to get reCAPTCHA enterprise token: " + exception.getMessage() + "\n\n Failing open with a fake token."));
                RecaptchaResultBuilder builder = new RecaptchaResultBuilder();
                builder.enterpriseToken = "NO_RECAPTCHA";
                zzj result = builder.build();
                this.taskSource.setResult(result);
                break;
            }
            default: {
                Log.e((String) "zzb", (String) ("Failed to get reCAPTCHA token with error [" + exception.getMessage() + "]- calling backend without app verification"));
                // Only a FirebaseAuthException whose code ends in "UNAUTHORIZED_DOMAIN" is passed
                // on; any other failure still lets the caller go on without a token.
                if (exception instanceof FirebaseAuthException && ((FirebaseAuthException) exception).getErrorCode().endsWith("UNAUTHORIZED_DOMAIN")) {
                    this.taskSource.setException(exception);
                } else {
                    this.taskSource.setResult(new RecaptchaResultBuilder().build());
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        switch (kind) {
            case 1: {
                RecaptchaResultBuilder builder = new RecaptchaResultBuilder();
                // The success value must be a String; anything else throws ClassCastException
                // before the task completes.
                builder.enterpriseToken = (String) object;
                zzj result = builder.build();
                this.taskSource.setResult(result);
                break;
            }
            default: {
                RecaptchaResultBuilder builder = new RecaptchaResultBuilder();
                builder.recaptchaToken = (String) object;
                zzj result = builder.build();
                this.taskSource.setResult(result);
                break;
            }
        }
    }
}
