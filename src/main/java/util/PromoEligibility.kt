package util

/**
 * Who sees the new-alarm button's "Unlimited" promo label. The rules are not in the tree, so no
 * one matches them.
 */
object PromoEligibility {
    fun matchesPrimaryRule(): Boolean = false

    fun matchesSecondaryRule(): Boolean = false
}
