/*
 * Decides which country tier a device belongs to by matching each tier's ISO code list against the
 * locale, network and SIM country. A locale match and a network match each add 40 and a SIM match
 * adds 20, so a tier can score at most 100. The tier with the highest score wins when that score
 * is above zero. Otherwise a locale of region 419 maps to tier 3, and any other result is logged
 * as an error and returned as unknown.
 */
package app.country

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.log.Logger

object CountryTierResolver {

    /**
     * Both sides are uppercased, so matching ignores case. For example, if the locale and SIM
     * match but the network does not, the score is 40 + 20 = 60.
     */
    private fun scoreCountryMatch(context: Context, isoCodes: List<String>): Int {
        val target = isoCodes.map { it.uppercase() }.toSet()
        var score = 0

        val localeCountry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.country
        }
        if (target.contains(localeCountry.uppercase())) {
            score += 40
            Logger.info("Locale country: $localeCountry")
        }

        // A null TelephonyManager or null ISO values skip those checks, so a device without
        // telephony data scores at most 40 per tier.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val networkCountryIso = tm?.networkCountryIso
        networkCountryIso?.uppercase()?.let {
            if (target.contains(it)) {
                score += 40
                Logger.info("Network country: $networkCountryIso")
            }
        }

        val simCountryIso = tm?.simCountryIso
        simCountryIso?.uppercase()?.let {
            if (target.contains(it)) {
                score += 20
                Logger.info("SIM country: $simCountryIso")
            }
        }

        return score
    }

    fun resolveCountryTier(context: Context): CountryTier {
        // Only the ISO codes take part in matching; country names are dropped here.
        val tier1Names = CountryCodes.getTier1Countries().map { it.isoCode }
        val tier2Names = CountryCodes.getTier2Countries().map { it.isoCode }
        val tier3Names = CountryCodes.getTier3Countries().map { it.isoCode }

        val scores = mapOf(
            CountryTier.TIER1 to scoreCountryMatch(context, tier1Names),
            CountryTier.TIER2 to scoreCountryMatch(context, tier2Names),
            CountryTier.TIER3 to scoreCountryMatch(context, tier3Names)
        )
        // The map always holds three entries, so the null branch is not reached here. On a tie,
        // maxByOrNull keeps the first entry in insertion order, so TIER1 beats TIER2 and TIER2
        // beats TIER3.
        val (bestTier, bestScore) = scores.maxByOrNull { it.value } ?: run {
            Logger.error(IllegalStateException("Unknown country tier. No scores found."), "Country tier calculation error")
            return CountryTier.UNKNOWN
        }
        
        Logger.info("Country tier scores: $scores, best: $bestTier ($bestScore)")
        
        // A best score of zero means no signal matched any tier list, so the fallback below runs.
        if (bestScore > 0) {
            return bestTier
        }

        // Fallback
        val localeCountry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.country
        }
        
        // UN M49 region code for Latin America and the Caribbean.
        if (localeCountry == "419") {
            Logger.warn("Locale country is 419 (Latin America & Caribbean). Defaulting to Tier 3.")
            return CountryTier.TIER3
        }

        // These values are read again only so the error report shows which locale, network and SIM
        // values matched no tier.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val debugInfo = "Locale: $localeCountry, Network: ${tm?.networkCountryIso}, SIM: ${tm?.simCountryIso}"
        Logger.error(IllegalStateException("Unknown country tier. Country not in any tier list. $debugInfo"), "Country tier calculation error")
        
        return CountryTier.UNKNOWN
    }
}
