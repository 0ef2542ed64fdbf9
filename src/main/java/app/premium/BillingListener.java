/*
 * Callback adapter: when its a method fires with an error value, it passes that error, the stored
 * consentInformation and the stored callback to ConsentFormUseCase.handleConsentFormDismissed.
 */
package app.premium;

public final class BillingListener implements ff.b_2.a_2 {
    public final ff.c_2 consentInformation;
    public final kotlin.jvm.functions.Function0 callback;

    public BillingListener(ff.c_2 consentInformation, kotlin.jvm.functions.Function0 callback) {
        this.consentInformation = consentInformation;
        this.callback = callback;
    }

    @Override
    public final void a(ff.e_2 error) {
        ConsentFormUseCase.handleConsentFormDismissed(this.consentInformation, this.callback, error);
    }
}
