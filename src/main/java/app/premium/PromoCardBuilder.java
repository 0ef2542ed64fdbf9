package app.premium;

import com.quanobex.moonworshipper.R;

import kotlin.NoWhenBranchMatchedException;

import dp.u_2;

import app.promo.PromoCard;
import app.promo.ThemeColors;

public final class PromoCardBuilder {
    /**
     * Returns one of the five listed string resources, as chosen by u_2.w0 with tp.c_2.a.
     */
    private final int getPromoBenefitText() {
        return ((Number) u_2.w0(u_2.q(new Integer[]{R.string.premium_card_promotional_cta_benefit_1, R.string.premium_card_promotional_cta_benefit_2, R.string.premium_card_promotional_cta_feature_1, R.string.premium_card_promotional_cta_feature_2, R.string.premium_card_promotional_cta_default}), tp.c_2.a)).intValue();
    }

    /**
     * Null means ThemeColors.Companion.getDefault(). Only RemoveAds and WakeyPurchase are handled,
     * so a new subtype needs its own branch here or it throws o_2.
     */
    public final PromoCard createPromoCard(ThemeColors themeColors) {
        if (themeColors == null) {
            themeColors = ThemeColors.Companion.getDefault();
        }
        if (themeColors instanceof ThemeColors.RemoveAds) {
            return new PromoCard(R.string.remove_ads, getPromoBenefitText(), R.string.dialog_inAppPurchase_buyNow);
        }
        if (themeColors instanceof ThemeColors.WakeyPurchase) {
            return new PromoCard(R.string.dialog_wakeyPurchase_title, getPromoBenefitText(), R.string.dialog_inAppPurchase_buyNow);
        }
        throw new NoWhenBranchMatchedException();
    }
}
