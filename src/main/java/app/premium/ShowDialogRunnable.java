/*
 * Holds everything one consent-form retry check needs, so the check can be posted as a Runnable.
 * run passes the use case, attempt number, activity, consentInformation, both callbacks and
 * maxAttempts unchanged to ConsentFormUseCase.retryConsentFormCheck.
 */
package app.premium;

import android.app.Activity;

public final class ShowDialogRunnable implements Runnable {
    public final ConsentFormUseCase useCase;
    /**
     * Fixed at construction, since every field is final; checking another attempt number needs a
     * new runnable.
     */
    public final int attempt;
    public final Activity activity;
    public final ff.c_2 consentInformation;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final kotlin.jvm.functions.Function0 onFailure;
    public final int maxAttempts;

    public ShowDialogRunnable(ConsentFormUseCase consentFormUseCase, int attempt, Activity activity, ff.c_2 consentInformation, kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function0 onFailure, int maxAttempts) {
        this.useCase = consentFormUseCase;
        this.attempt = attempt;
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public final void run() {
        ConsentFormUseCase.retryConsentFormCheck(this.useCase, this.attempt, this.activity, this.consentInformation, this.onSuccess, this.onFailure, this.maxAttempts);
    }
}
