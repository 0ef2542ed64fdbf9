/*
 * Adapter for the consent info update failure callback; it passes the received error and the
 * stored ConsentManager to ConsentManager.onConsentRequestError.
 */
package app.premium;

public final class ConsentFailureListener implements ff.c_2.a_2 {
    public final ConsentManager consentManager;

    public ConsentFailureListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentInfoUpdateFailure(ff.e_2 error) {
        ConsentManager.onConsentRequestError(this.consentManager, error);
    }
}
