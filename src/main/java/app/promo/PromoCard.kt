package app.promo

/** String resources of the promo card: title, message and action. */
data class PromoCard(val titleRes: Int, val messageRes: Int, val actionRes: Int)
