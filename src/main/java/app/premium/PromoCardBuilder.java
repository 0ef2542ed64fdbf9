/*
 * Builds a PromoCard of three string resource ids from a ThemeColors variant. The first id depends
 * on the variant. The second is drawn at random from five promotional strings on each call, so
 * repeated cards can differ. The third is the buy-now string in both branches.
 */
package app.premium;

import com.quanobex.moonworshipper.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import app.promo.PromoCard;
import app.promo.ThemeColors;

public final class PromoCardBuilder {
    /**
     * Returns one of the five listed string resources, as chosen by CollectionsKt.random with Random.Default.
     */
    private final int getPromoBenefitText() {
        return ((Number) CollectionsKt.random(CollectionsKt.listOf(new Integer[]{R.string.premium_card_promotional_cta_benefit_1, R.string.premium_card_promotional_cta_benefit_2, R.string.premium_card_promotional_cta_feature_1, R.string.premium_card_promotional_cta_feature_2, R.string.premium_card_promotional_cta_default}), Random.Default)).intValue();
    }

    public final PromoCard createPromoCard(ThemeColors themeColors) {
        // A null argument falls back to ThemeColors.Companion.getDefault(), so the default variant
        // decides the card.
        if (themeColors == null) {
            themeColors = ThemeColors.Companion.getDefault();
        }
        if (themeColors instanceof ThemeColors.RemoveAds) {
            return new PromoCard(R.string.remove_ads, getPromoBenefitText(), R.string.dialog_inAppPurchase_buyNow);
        }
        if (themeColors instanceof ThemeColors.WakeyPurchase) {
            return new PromoCard(R.string.dialog_wakeyPurchase_title, getPromoBenefitText(), R.string.dialog_inAppPurchase_buyNow);
        }
        // Reached only for a ThemeColors that is neither RemoveAds nor WakeyPurchase.
        throw new NoWhenBranchMatchedException();
    }
}
