package app.ads

import features.Feature

/**
 * enabledForFlavor has no default. The private feature defaults to null.
 */
data class WakeyFeature(
  private val feature: Feature? = null,
  val enabledForFlavor: Boolean,
  val isBehindPaywall: Boolean = false
) {
  /** On when this flavor ships the feature. */
  val isEnabled: Boolean
    get() = enabledForFlavor
}
