/*
 * Decides whether the consent form is shown and when, using the flags that ConsentManager sets. If
 * ads can already be requested, prepareConsentForm calls the skip callback. If the manager has
 * finished, it shows the form at once. Otherwise it polls through posts to the activity's decor
 * view, waiting longer before each check. Polling shows the form if preparation succeeds or times
 * out, and calls skip if preparation fails. Every form outcome, error or not, ends in
 * onConsentFormDismissed.
 */
package app.premium

import android.app.Activity
import app.logging.Logger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

internal class ConsentFormUseCase(private val prepareConsentFormUseCase: ConsentManager) {
    /**
     * The SDK shows the form only when it judges one is required; its callback always goes to
     * logConsentFormOutcome.
     */
    private fun showConsentForm(activity: Activity, consentInformation: ConsentInformation, onConsentFormDismissed: Function0<Unit>) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            logConsentFormOutcome(consentInformation, onConsentFormDismissed, formError)
        }
    }

    fun prepareConsentForm(activity: Activity, onConsentFormSkipped: Function0<Unit>, onConsentFormDismissed: Function0<Unit>) {
        // Reuses the ConsentInformation the manager fetched. If loadConsentForm has not set it,
        // the SDK instance for this activity is used instead.
        val consentInformation = prepareConsentFormUseCase.consentForm ?: UserMessagingPlatform.getConsentInformation(activity)

        // If consent already obtained, skip showing form
        if (consentInformation.canRequestAds()) {
            Logger.info("Consent already obtained from previous session")
            onConsentFormSkipped.invoke()
            return
        }
        // Here a failed request still leads to an attempt to show the form. A failure seen while
        // polling leads to skip instead.
        if (prepareConsentFormUseCase.consentObtained || prepareConsentFormUseCase.requestFailed) {
            showConsentForm(activity, consentInformation, onConsentFormDismissed)
        } else {
            Logger.info("Consent form preparation still in progress, waiting...")
            // If the manager never started a request, neither flag changes, so polling runs until
            // it times out.
            postConsentFormCheck(activity, consentInformation, onConsentFormSkipped, onConsentFormDismissed)
        }
    }

    /**
     * Attempt n waits 100·2ⁿ ms for n from 0 to 4, and 1900 ms for attempt 5. Only the first call
     * uses the default attempt of 0.
     */
    private fun postConsentFormCheck(activity: Activity, consentInformation: ConsentInformation, onConsentFormSkipped: Function0<Unit>, onConsentFormDismissed: Function0<Unit>, attempt: Int = 0) {
        // Run checks at increasing intervals starting at 100ms
        val delay = when (attempt) {
            0 -> 100L // First attempt: quick check
            1 -> 200L
            2 -> 400L
            3 -> 800L
            4 -> 1600L
            else -> 1900L // Cap at ~2s per check
        }

        // Limit maximum attempts to prevent endless checking
        val maxAttempts = 6
        // Worked timing: attempts 0 to 5 wait 100+200+400+800+1600+1900 = 5000 ms in total. The
        // call with attempt 6 shows the form with no further delay.
        if (attempt >= maxAttempts) {
            Logger.warn("Consent form preparation timed out after $maxAttempts attempts, proceeding anyway")
            showConsentForm(activity, consentInformation, onConsentFormDismissed)
            return
        }

        // Post the next check on the activity's decor view
        val decorView = activity.window.decorView
        // The posted lambda captures the activity and both callbacks, and runs the check on the
        // view's UI thread.
        decorView.postDelayed({
            checkConsentFormAttempt(this, attempt, activity, consentInformation, onConsentFormDismissed, onConsentFormSkipped, maxAttempts)
        }, delay)
    }

    companion object {
        /**
         * The form error is only logged, not rethrown. The consent status is logged but does not
         * change which callback runs.
         */
        private fun logConsentFormOutcome(consentInformation: ConsentInformation, onConsentFormDismissed: Function0<Unit>, formError: FormError?) {
            // Handle error if any
            if (formError != null) {
                val formattedException = Exception(formError.message + " - Code " + formError.errorCode)
                Logger.error(formattedException, "Error showing consent form")
            }

            // Check if we can show ads now - if consent is granted, proceed
            if (consentInformation.canRequestAds()) {
                Logger.info("Consent obtained, ads can be requested")
            } else {
                Logger.info("Cannot request ads - consent status: " + consentInformation.consentStatus)
            }

            // Note: we proceed regardless of consent status
            onConsentFormDismissed.invoke()
        }

        /**
         * Checks consentObtained before requestFailed, so if both are set, the form is shown.
         */
        private fun checkConsentFormAttempt(
            consentFormUseCase: ConsentFormUseCase,
            attempt: Int,
            activity: Activity,
            consentInformation: ConsentInformation,
            onConsentFormDismissed: Function0<Unit>,
            onConsentFormSkipped: Function0<Unit>,
            maxAttempts: Int
        ) {
            if (consentFormUseCase.prepareConsentFormUseCase.consentObtained) {
                Logger.info("Consent form preparation completed after ${(attempt + 1)} attempts")
                consentFormUseCase.showConsentForm(activity, consentInformation, onConsentFormDismissed)
            } else if (consentFormUseCase.prepareConsentFormUseCase.requestFailed) {
                Logger.warn("Consent form preparation failed, proceeding without consent form")
                // Failure seen while polling skips the form.
                onConsentFormSkipped.invoke()
            } else {
                Logger.info("Still waiting for consent form preparation, attempt ${(attempt + 1)}/$maxAttempts")
                // Each pending check schedules the next one with attempt+1, so the chain is
                // bounded by maxAttempts.
                consentFormUseCase.postConsentFormCheck(activity, consentInformation, onConsentFormSkipped, onConsentFormDismissed, attempt + 1)
            }
        }
    }
}
