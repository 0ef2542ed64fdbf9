package app.ads

import features.Feature

/**
 * enabledForFlavor has no default. The feature defaults to null.
 */
data class WakeyFeature(
  val feature: Feature? = null,
  val enabledForFlavor: Boolean,
  val isBehindPaywall: Boolean = false
) {
  /** On when this flavor ships the feature. */
  val isEnabled: Boolean
    get() = enabledForFlavor
}
