/*
 * Adapter for the consent info update success callback; it calls
 * ConsentManager.onConsentRequestSuccess with the stored manager.
 */
package app.premium;

public final class ConsentSuccessListener implements ff.c_2.b_2 {
    public final ConsentManager consentManager;

    public ConsentSuccessListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager.onConsentRequestSuccess(this.consentManager);
    }
}
