/*
 * Fetches UMP consent information once and publishes flags that ConsentFormUseCase polls.
 * loadConsentForm stores the ConsentInformation, then either marks consent obtained at once or
 * starts an asynchronous info update. The update's callbacks set exactly one outcome flag and
 * clear isRequesting.
 */
package app.premium

import android.app.Activity
import app.logging.Logger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentManager {
    var consentForm: ConsentInformation? = null
        private set
    private var isRequesting = false

    var consentObtained = false
        private set
    var requestFailed = false
        private set

    fun loadConsentForm(activity: Activity) {
        // Repeat calls return at once while a request is pending or after success. After a
        // failure, isRequesting is cleared, so a new request can start.
        if (isRequesting || consentObtained) {
            return
        }
        isRequesting = true
        consentForm = UserMessagingPlatform.getConsentInformation(activity)

        // Check if we can request ads
        if (consentForm?.canRequestAds() == true) {
            Logger.info("Consent already obtained from previous session")
            consentObtained = true
            isRequesting = false
            return
        }

        // Create request parameters
        val params = ConsentRequestParameters.Builder().build()
        consentForm?.requestConsentInfoUpdate(activity, params, { onConsentInfoReady() }, { error -> onConsentInfoFailed(error) })
    }

    private fun onConsentInfoReady() {
        Logger.info("Consent info update completed, form is ready to show")
        // Set whenever the info update succeeds, whether or not consent was granted.
        // ConsentFormUseCase reads it as "ready to show".
        consentObtained = true
        isRequesting = false
    }

    private fun onConsentInfoFailed(error: FormError) {
        // Codes 2 and 4 skip the log, but they still mark the request as failed below.
        when (error.errorCode) {
            // These error codes are not reported
            2, 4 -> {
            }

            else -> {
                val formattedException = Exception(error.message + " - Code " + error.errorCode)
                Logger.error(formattedException, "Failed to request consent information")
            }
        }
        requestFailed = true
        isRequesting = false
    }
}
