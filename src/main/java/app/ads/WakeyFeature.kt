package app.ads

import app.feature.Feature

/**
 * enabledForFlavor has no default. The private feature defaults to null.
 */
data class WakeyFeature(
  private val feature: Feature? = null,
  val enabledForFlavor: Boolean,
  val isBehindPaywall: Boolean = false
)
