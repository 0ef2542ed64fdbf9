package app.ads2

import android.content.Context
import features.Feature
import app.logging.Logger
import app.util.requireApp
import com.google.android.ump.UserMessagingPlatform

/**
 * Checks run in order: the remote ads flag, then the RemoveAds entitlement, then UMP consent. The
 * first one that fails returns false.
 */
fun canShowAds(context: Context): Boolean {
    if (!requireApp(context).remoteConfigHolder.adsEnabledFlag) {
        return false
    }
    if (requireApp(context).featureHolder.isUnlocked(Feature.RemoveAds)) {
        return false
    }
    return try {

        // Check consent
        val consentManager = UserMessagingPlatform.getConsentInformation(context)
        if (!consentManager.canRequestAds()) {
            Logger.debug("Cannot show ad - user consent not obtained")
            return false
        }
        return true
    } catch (e: Exception) {
        // Any exception from the consent lookup counts as not allowed to show ads.
        Logger.error(e, "Error checking consent status")
        false
    }
}
